package com.ralvinix.omcfg.util;

import com.ralvinix.omcfg.guiutil.GuiUtilTristateCheckBox;
import com.ralvinix.omcfg.rfpcfg.RfpRecord;
import com.ralvinix.omilib.DataRecord;
import com.ralvinix.style.RalvinixCommon;

import java.util.Objects;

/**
 * Helpers between records and input components.
 */
public class UtilMisc
{
    /** The field's value common to all records, or the text for differing values. */
    public static Object getRecordsFieldObject(DataRecord[] records, int field)
    {
        // records must hold at least one record; an empty array throws.
        Object value = records[0].getField(field);
        for (DataRecord rec : records)
        {
            // Objects.equals lets null fields compare as equal.
            if (!Objects.equals(value, rec.getField(field)))
            {
                return RalvinixCommon.RalvinixTriStateText;
            }
        }
        return value;
    }

    /** Store the box's state as local config yes/no; the third state leaves the field. */
    public static void setRecordFromTristateCheckbox(DataRecord rec, GuiUtilTristateCheckBox checkBox, int field)
    {
        // The third state writes nothing, so differing values on the records stay as they are.
        if (checkBox.getState() == GuiUtilTristateCheckBox.SELECTED)
        {
            rec.setField(field, RfpRecord.LocalConfigEnum.CONFIG_YES);
        }
        else if (checkBox.getState() == GuiUtilTristateCheckBox.NOT_SELECTED)
        {
            rec.setField(field, RfpRecord.LocalConfigEnum.CONFIG_NO);
        }
    }
}
