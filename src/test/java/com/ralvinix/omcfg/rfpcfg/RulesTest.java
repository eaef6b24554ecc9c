/*
 * Checks the rules that the detail panel relies on: ConfigurationFunctions.checkParam on each kind
 * of value together with the error text it leaves behind, UtilMisc.getRecordsFieldObject merging a
 * field across records, and RfpRecord change tracking through clone and commitChanges.
 */
package com.ralvinix.omcfg.rfpcfg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvinix.omcfg.util.UtilMisc;
import com.ralvinix.omilib.DataRecord;
import com.ralvinix.style.RalvinixCommon;

import org.junit.jupiter.api.Test;

/** The checks and record rules that the detail jobs rest on. */
class RulesTest
{
    /**
     * The error string is read right after each call and is "" after a pass, so it describes only
     * the latest check.
     */
    private static void assertCheck(boolean ok, String error, String name, String value, boolean isGlobalConfig)
    {
        assertEquals(ok, ConfigurationFunctions.checkParam(name, value, isGlobalConfig, false), name + "=" + value);
        assertEquals(error, ConfigurationFunctions.getParamErrorString());
    }

    @Test
    void checkParamByType()
    {
        // Both display names and short keys choose the check; the tristate text passes even when
        // isGlobalConfig is false.
        assertCheck(true, "", "ip", "10.1.0.255", true);
        assertCheck(false, ": invalid IP address", "NTP server address", "10.1.0.256", true);
        assertCheck(false, ": invalid IP address", "ommip1", "10.1.0", true);
        assertCheck(true, "", "syslgport", "514", true);
        assertCheck(false, ": not a number", "VLAN ID", "5a", true);
        assertCheck(true, "", "Core dump", "0", true);
        assertCheck(false, ": must be 1 or 0", "coredump", "yes", true);
        assertCheck(true, "", "boot_file", "any text", true);
        assertCheck(true, "", "ip", RalvinixCommon.RalvinixTriStateText, false);
    }

    @Test
    void localConfigNeedsItsParameters()
    {
        // With isGlobalConfig false, an empty or null ip or boot_file is missing while router may
        // stay empty; the last argument set to true lets an empty ip pass.
        assertCheck(false, ": missing", "ip", "", false);
        assertCheck(false, ": missing", "boot_file", null, false);
        assertCheck(true, "", "ip", "", true);
        assertCheck(true, "", "router", "", false);
        assertTrue(ConfigurationFunctions.checkParam("ip", "", false, true));
    }

    @Test
    void recordsFieldShowsCommonValueOrTristateText()
    {
        RfpRecord rec1 = new RfpRecord("m1");
        RfpRecord rec2 = new RfpRecord("m2");
        // Equal values give that value, differing values give the tristate text and a single
        // record gives its own value.
        assertEquals("", UtilMisc.getRecordsFieldObject(new DataRecord[] {rec1, rec2}, 4));
        rec2.setField(4, "10.1.0.11");
        assertEquals(RalvinixCommon.RalvinixTriStateText, UtilMisc.getRecordsFieldObject(new DataRecord[] {rec1, rec2}, 4));
        assertEquals("10.1.0.11", UtilMisc.getRecordsFieldObject(new DataRecord[] {rec2}, 4));
    }

    @Test
    void recordChangedComparesWithLastCommit()
    {
        RfpRecord rec = new RfpRecord("m1");
        // A new but equal empty string does not count as a change, so fields are compared by
        // value.
        rec.setField(4, new String(""));
        assertFalse(rec.getRecordChanged());
        RfpRecord copy = rec.clone();
        copy.setField(4, "10.1.0.11");
        copy.paramDb.paramDeleted[0] = false;
        assertTrue(copy.getRecordChanged());
        assertFalse(rec.getRecordChanged());
        // Changes to the clone, including its paramDeleted flags, do not reach the original.
        assertTrue(rec.paramDb.paramDeleted[0]);
        copy.commitChanges();
        assertFalse(copy.getRecordChanged());
    }
}
