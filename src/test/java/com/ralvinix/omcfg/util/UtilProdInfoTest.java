/*
 * Checks that UtilProdInfo.getEula returns the licence text found through the class passed in, and
 * that when nothing is found it returns null and reports the missing file on standard error.
 */
package com.ralvinix.omcfg.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Reading the EULA. */
class UtilProdInfoTest
{
    @Test
    void eulaComesFromTheJar()
    {
        assertTrue(UtilProdInfo.getEula(UtilProdInfo.class).startsWith("OM Configurator - End User Licence Agreement"));
    }

    @Test
    void missingEulaFileIsReported()
    {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard error is redirected to a buffer to capture the report and restored in finally,
        // so later tests still print to the real stream even if the assertion fails.
        System.setErr(new PrintStream(out, true));
        try
        {
            assertNull(UtilProdInfo.getEula(String.class));
        }
        finally
        {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("File 'eula.txt' not found"));
    }
}
