package com.ralvinix.util;

/**
 * Trace output for finding faults.
 */
public class UtilSpy
{
    /** Areas of the traces. */
    public enum SpyIdEnum
    {
        GUI_GEN_INFO
    }

    /** Write an error to standard error. */
    public static void spyError(SpyIdEnum id, Class<?> source, String text)
    {
        // One line per call: the area name, the simple name of the source class, then the text.
        System.err.println(id + " " + source.getSimpleName() + ": " + text);
    }
}
