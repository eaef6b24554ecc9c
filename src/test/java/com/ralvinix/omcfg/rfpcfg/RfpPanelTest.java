/*
 * Drives an RfpPanel built from two fresh RfpRecords the way a user would, by selecting table
 * rows, typing into the detail panel's fields and clicking its buttons, then checks the table
 * cells, record fields, extra-parameter table and console text. The fields are set up again for
 * each test, since JUnit makes a new instance per test method. Selecting rows is what shows and
 * fills the detail panel, so each test selects before it edits, and OK or Cancel hides the panel
 * again. The helpers below wrap selection, record lookup, header text, console text and the
 * parameter editor's button sequences.
 */
package com.ralvinix.omcfg.rfpcfg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvinix.omcfg.GuiInfoConsole;
import com.ralvinix.omcfg.rfpcfg.RfpRecord.ConfigChangedEnum;
import com.ralvinix.omcfg.rfpcfg.RfpRecord.LocalConfigEnum;
import com.ralvinix.omilibgui.ConfiguratorTable;
import com.ralvinix.omilibgui.ConfiguratorTableModel;
import com.ralvinix.style.RalvinixCommon;
import com.ralvinix.style.RalvinixTristateCheckbox;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

/** The RFP list and its detail panel as GuiMain joins them. */
class RfpPanelTest
{
    private static final String MAC1 = "00:30:42:00:00:01";
    private static final String MAC2 = "00:30:42:00:00:02";

    private final RfpPanel panel = new RfpPanel(new RfpRecord[] {new RfpRecord(MAC1), new RfpRecord(MAC2)});
    private final RfpDetailPanel detail = panel.rfpDetailPanel;
    /**
     * The parameter table sits in a scroll pane that is the first component of the tabOther tab;
     * the casts fail if that layout changes.
     */
    private final ConfiguratorTable paramTable =
        (ConfiguratorTable)((JScrollPane)detail.tabOther.getComponent(0)).getViewport().getView();

    private void select(int first, int last)
    {
        // Clearing first makes the selection change even when the same rows are picked again after
        // OK or Cancel, so the detail panel is refilled.
        panel.rfpTable.clearSelection();
        panel.rfpTable.setRowSelectionInterval(first, last);
    }

    private RfpRecord record(int row)
    {
        return (RfpRecord)((ConfiguratorTableModel)panel.rfpTable.getModel()).getRecord(row);
    }

    private String header()
    {
        // The header label is expected to be the detail panel's first component.
        return ((JLabel)detail.getComponent(0)).getText();
    }

    private static String console()
    {
        // Each call builds a new GuiInfoConsole, so the assertions that use it rely on a new
        // console showing the text written so far.
        return ((JTextArea)new GuiInfoConsole().getViewport().getView()).getText();
    }

    /** The first RFP gets a local config, the TFTP fields left empty. */
    private void applyLocalConfigToFirst()
    {
        select(0, 0);
        detail.checkBoxUseLocalConfig.doClick();
        detail.textFieldIpAddress.setText("10.1.0.11");
        detail.textFieldNetMask.setText("255.255.0.0");
        detail.textFieldOmm1.setText("10.1.0.2");
        detail.buttonOK.doClick();
    }

    private void newParam(String name)
    {
        // Picking a name and clicking the new button adds that parameter to the table and loads it
        // into the value editor.
        detail.cbNewParamNames.setSelectedItem(name);
        detail.buttonNewParam.doClick();
    }

    private void setParam(String name, String value)
    {
        // The value only reaches the table when the change button is clicked after it is typed.
        newParam(name);
        detail.textFieldParamValue.setText(value);
        detail.buttonChangeParamValue.doClick();
    }

    @Test
    void listsOneRfpPerMacAddress()
    {
        // Column 1 holds the MAC and column 0 the change state; the detail panel stays hidden
        // until a row is selected.
        assertEquals(2, panel.rfpTable.getRowCount());
        assertEquals(MAC1, panel.rfpTable.getValueAt(0, 1));
        assertEquals(MAC2, panel.rfpTable.getValueAt(1, 1));
        assertEquals(ConfigChangedEnum.UNCHANGED, panel.rfpTable.getValueAt(0, 0));
        assertFalse(detail.isVisible());
    }

    @Test
    void okStoresLocalConfigOfOneRfp()
    {
        select(0, 0);
        assertTrue(detail.isVisible());
        assertEquals("Detail Data " + MAC1, header());
        applyLocalConfigToFirst();

        assertFalse(detail.isVisible());
        assertEquals(ConfigChangedEnum.CHANGED, panel.rfpTable.getValueAt(0, 0));
        assertEquals(LocalConfigEnum.CONFIG_YES, panel.rfpTable.getValueAt(0, 2));
        assertEquals("10.1.0.11", panel.rfpTable.getValueAt(0, 3));
        assertEquals("10.1.0.2", panel.rfpTable.getValueAt(0, 4));
        // The two fields left empty in the form are not stored empty; the record holds these
        // values after OK.
        assertEquals("0.0.0.0", record(0).getField(9));
        assertEquals("unused", record(0).getField(10));
        // The second RFP is not touched by OK on the first.
        assertEquals(ConfigChangedEnum.UNCHANGED, panel.rfpTable.getValueAt(1, 0));
    }

    @Test
    void okOnTwoRfpsStoresOnlyTheCommonValues()
    {
        applyLocalConfigToFirst();
        select(0, 1);
        assertEquals("Detail Data " + MAC1 + ", " + MAC2, header());
        // With the two RFPs differing, each differing field shows the tristate text, the IP field
        // is disabled and the checkbox is DONT_CARE.
        assertFalse(detail.textFieldIpAddress.isEnabled());
        assertEquals(RalvinixCommon.RalvinixTriStateText, detail.textFieldIpAddress.getText());
        assertEquals(RalvinixCommon.RalvinixTriStateText, detail.textFieldOmm1.getText());
        assertEquals(RalvinixTristateCheckbox.DONT_CARE, detail.checkBoxUseLocalConfig.getState());

        // Only the typed syslog port is written to both records; fields still showing the tristate
        // text keep each record's own value, so row 0 keeps its local config and row 1 stays empty
        // with CONFIG_NO.
        detail.textFieldSyslogPort.setText("514");
        detail.buttonOK.doClick();
        for (int row = 0; row < 2; row++)
        {
            assertEquals("514", record(row).getField(12));
            assertEquals(ConfigChangedEnum.CHANGED, record(row).getField(1));
        }
        assertEquals("10.1.0.11", record(0).getField(4));
        assertEquals("10.1.0.2", record(0).getField(7));
        assertEquals(LocalConfigEnum.CONFIG_YES, record(0).getField(3));
        assertEquals("", record(1).getField(4));
        assertEquals("", record(1).getField(7));
        assertEquals(LocalConfigEnum.CONFIG_NO, record(1).getField(3));
    }

    @Test
    void okWithWrongInputReportsAndMarksUntilCorrected()
    {
        select(0, 0);
        Color normal = detail.textFieldIpAddress.getBackground();
        detail.checkBoxUseLocalConfig.doClick();
        detail.textFieldIpAddress.setText("10.1.0.300");
        detail.textFieldOmm1.setText("10.1.0.2");
        detail.textFieldOmm2.setText("10.1.0.2");
        // Two faults at once: an IP octet of 300 and the same address for both OMMs.
        detail.buttonOK.doClick();

        // A failed OK keeps the panel open, stores nothing and colours each faulty field pink.
        assertTrue(detail.isVisible());
        assertEquals(ConfigChangedEnum.UNCHANGED, panel.rfpTable.getValueAt(0, 0));
        assertEquals("", panel.rfpTable.getValueAt(0, 3));
        assertTrue(console().contains("Errors : IP Address: invalid IP address, "));
        assertTrue(console().contains("same address used for OMM and 2nd OMM"));
        assertEquals(Color.PINK, detail.textFieldIpAddress.getBackground());
        assertEquals(Color.PINK, detail.textFieldOmm1.getBackground());
        assertEquals(Color.PINK, detail.textFieldOmm2.getBackground());

        // With local config on, an empty IP is reported as missing rather than invalid.
        detail.textFieldIpAddress.setText("");
        detail.buttonOK.doClick();
        assertTrue(console().contains("IP Address: missing"));

        detail.textFieldIpAddress.setText("10.1.0.11");
        detail.textFieldNetMask.setText("255.255.0.0");
        // Clearing the second OMM removes the duplicate address, so this OK succeeds, closes the
        // panel and restores the normal colour.
        detail.textFieldOmm2.setText("");
        detail.buttonOK.doClick();
        assertFalse(detail.isVisible());
        assertEquals(normal, detail.textFieldIpAddress.getBackground());
        assertEquals("10.1.0.11", panel.rfpTable.getValueAt(0, 3));
    }

    @Test
    void cancelDropsTypedValuesAndMarks()
    {
        select(0, 0);
        Color normal = detail.textFieldIpAddress.getBackground();
        detail.textFieldIpAddress.setText("10.1.0.300");
        setParam("VLAN ID", "12");
        // This OK fails on the bad IP, so the panel is still open for Cancel.
        detail.buttonOK.doClick();
        detail.buttonCancel.doClick();
        assertFalse(detail.isVisible());
        assertEquals(normal, detail.textFieldIpAddress.getBackground());

        // Reselecting shows the stored values, not the typed ones, and the unsaved parameter is
        // gone.
        select(0, 0);
        assertEquals("", detail.textFieldIpAddress.getText());
        assertEquals(0, paramTable.getRowCount());
        detail.buttonOK.doClick();
        // OK with nothing changed leaves the record UNCHANGED.
        assertEquals(ConfigChangedEnum.UNCHANGED, panel.rfpTable.getValueAt(0, 0));
    }

    @Test
    void resetEmptiesAllFields()
    {
        applyLocalConfigToFirst();
        select(0, 0);
        setParam("VLAN ID", "12");
        detail.buttonResetConfig.doClick();

        // Every ParamsEnum entry that has a text field must be empty after reset.
        for (ParamsEnum param : ParamsEnum.values())
        {
            if (param.textField != null)
            {
                assertEquals("", param.textField.getText(), param.name());
            }
        }
        assertEquals(RalvinixTristateCheckbox.NOT_SELECTED, detail.checkBoxUseLocalConfig.getState());
        // Reset blanks the parameter's value but keeps its row.
        assertEquals("", paramTable.getValueAt(0, 1));
    }

    @Test
    void newAddsOnlyThePickedExtraParameter()
    {
        select(0, 0);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < detail.cbNewParamNames.getItemCount(); i++)
        {
            items.add(detail.cbNewParamNames.getItemAt(i));
        }
        // The names offered and their order; a test editing this list must change this assertion.
        assertEquals(List.of("NTP server address", "VLAN ID", "Location", "Core dump"), items);

        // A null pick adds nothing.
        newParam(null);
        assertEquals(0, paramTable.getRowCount());
        newParam("VLAN ID");
        assertEquals(1, paramTable.getRowCount());
        assertEquals("VLAN ID", detail.textFieldParamName.getText());
        assertTrue(detail.textFieldParamValue.isVisible());
        // Core dump takes a boolean, so its editor swaps the text field for the checkbox.
        newParam("Core dump");
        assertEquals(2, paramTable.getRowCount());
        assertTrue(detail.checkBoxParamValueBool.isVisible());
        assertFalse(detail.textFieldParamValue.isVisible());
    }

    @Test
    void selectChangeAndRemoveParameter()
    {
        select(0, 0);
        setParam("VLAN ID", "12");
        newParam("Core dump");
        // Checking the box and clicking change stores the value as "1".
        detail.checkBoxParamValueBool.doClick();
        detail.buttonChangeParamValue.doClick();
        assertEquals("12", paramTable.getValueAt(0, 1));
        assertEquals("1", paramTable.getValueAt(1, 1));

        // Selecting a table row loads its name and value back into the editor.
        paramTable.setRowSelectionInterval(0, 0);
        assertEquals("VLAN ID", detail.textFieldParamName.getText());
        assertEquals("12", detail.textFieldParamValue.getText());
        paramTable.setRowSelectionInterval(1, 1);
        assertEquals(RalvinixTristateCheckbox.SELECTED, detail.checkBoxParamValueBool.getState());
        detail.checkBoxParamValueBool.doClick();
        detail.buttonChangeParamValue.doClick();
        // Reselecting the row shows that unchecking stored the cleared state.
        paramTable.setRowSelectionInterval(1, 1);
        assertEquals(RalvinixTristateCheckbox.NOT_SELECTED, detail.checkBoxParamValueBool.getState());

        // Remove deletes the selected Core dump row and clears the name of the parameter being
        // edited.
        detail.buttonRemoveParam.doClick();
        assertEquals(1, paramTable.getRowCount());
        assertEquals("VLAN ID", paramTable.getValueAt(0, 0));
        assertEquals("", detail.actualParamName);
    }

    @Test
    void okStoresParametersOfEachRfp()
    {
        select(0, 0);
        setParam("VLAN ID", "12");
        setParam("Location", "Lab");
        detail.buttonOK.doClick();
        select(1, 1);
        // VLAN ID differs between the RFPs while Location is the same on both.
        setParam("VLAN ID", "20");
        setParam("Location", "Lab");
        detail.buttonOK.doClick();
        assertEquals(ConfigChangedEnum.CHANGED, record(1).getField(1));
        select(1, 1);
        // Row 1 is Location here, so only the second RFP loses it.
        paramTable.setRowSelectionInterval(1, 1);
        detail.buttonRemoveParam.doClick();
        detail.buttonOK.doClick();

        // Location is set on one RFP only: OK without touching it leaves it so
        select(0, 1);
        assertEquals(RalvinixCommon.RalvinixTriStateText, paramTable.getValueAt(1, 1));
        detail.buttonOK.doClick();
        select(1, 1);
        // The second RFP still has only VLAN ID after the joint OK.
        assertEquals(1, paramTable.getRowCount());

        select(0, 1);
        // VLAN ID differs, so it shows the tristate text; Location is in row 1 because the first
        // RFP still has it.
        assertEquals(RalvinixCommon.RalvinixTriStateText, paramTable.getValueAt(0, 1));
        paramTable.setRowSelectionInterval(1, 1);
        detail.buttonRemoveParam.doClick();
        // Removing Location with both selected removes it from both without touching the differing
        // VLAN IDs.
        detail.buttonOK.doClick();

        select(0, 0);
        assertEquals(1, paramTable.getRowCount());
        assertEquals("12", paramTable.getValueAt(0, 1));
        select(1, 1);
        assertEquals("20", paramTable.getValueAt(0, 1));
    }

    @Test
    void wrongParameterValueIsReportedAndNotStored()
    {
        select(0, 0);
        // An unparsable NTP address fails the address check on OK.
        setParam("NTP server address", "abc");
        detail.buttonOK.doClick();

        assertTrue(detail.isVisible());
        assertTrue(console().contains("Errors : NTP server address: invalid IP address"));
        // The bad row is rendered pink in the parameter table.
        assertEquals(Color.PINK, paramTable.prepareRenderer(paramTable.getCellRenderer(0, 0), 0, 0).getBackground());
        assertEquals(ConfigChangedEnum.UNCHANGED, record(0).getField(1));
        // Slot 0 of paramDeleted stays set, as on a new record, so the rejected parameter is not
        // stored.
        assertTrue(record(0).paramDb.paramDeleted[0]);
    }
}
