package com.ralvinix.omcfg.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Conversions between data forms.
 */
public class UtilConvert
{
    /** Read the whole stream as ISO-8859-1 text and close it. */
    public static String Stream2String(InputStream ins) throws IOException
    {
        // try-with-resources closes the stream even when reading fails.
        try (ins)
        {
            // ISO-8859-1 maps each byte to one char, so any input decodes without error.
            return new String(ins.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
