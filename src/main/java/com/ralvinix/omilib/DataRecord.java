package com.ralvinix.omilib;

import java.util.Arrays;

/**
 * A row of data fields, accessed by index, that knows whether it was changed since the last commit.
 */
public class DataRecord implements Cloneable
{
    /** The current fields. */
    private Object[] fields;
    /** The fields at the last commit. */
    private Object[] committedFields;

    public DataRecord(int fieldCount)
    {
        fields = new Object[fieldCount];
        committedFields = new Object[fieldCount];
    }

    public Object getField(int idx)
    {
        return fields[idx];
    }

    public void setField(int idx, Object value)
    {
        fields[idx] = value;
    }

    /** Remember the current fields as unchanged. */
    public void commitChanges()
    {
        // Stored as a copy, so later setField calls show as changes.
        committedFields = fields.clone();
    }

    /** True when a field differs from the last commit. */
    public boolean getRecordChanged()
    {
        // Compares field by field with equals.
        return !Arrays.equals(fields, committedFields);
    }

    /** Copy with its own fields. */
    @Override
    public DataRecord clone()
    {
        try
        {
            DataRecord ret = (DataRecord)super.clone();
            // The arrays are copied; the field objects are shared.
            ret.fields = fields.clone();
            ret.committedFields = committedFields.clone();
            return ret;
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen, since this class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
