/*
 * Supplies fixed production data: a version string, a flag for whether a production appendix is
 * set, and the licence agreement text. getEula first tries a classpath resource looked up relative
 * to the given class. Only when that resource is absent does it fall back to a file on disk,
 * decoded as ISO-8859-1. Read failures are logged through UtilSpy and leave the result null.
 */
package com.ralvinix.omcfg.util;

import com.ralvinix.omcfg.GuiCommon;
import com.ralvinix.util.UtilSpy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Access to static production information.   
 */
public class UtilProdInfo
{
    /** Software version string. */
    private static String version = "SIP-DECT " + "8.3SP3-HF01HG25";
    /** Appendix production. */
    private static String prodType = "";
    
    public static String getVersion()
    {
        return version;
    }
    
    public static boolean isPrivateProduction()
    {
        // prodType starts empty and is not assigned anywhere in this class, so as shown this
        // returns false.
        if (prodType.length() > 0)
        {
            return true;
        }
        return false;
    }

    
    /** Read end user licence agreement (eula) file. */
    public static String getEula(Class<?> jarClass)
    {
        String ret = null;
        // getResourceAsStream returns null when the resource is not found, which selects the
        // file-system fallback below.
        InputStream ins = jarClass.getResourceAsStream(GuiCommon.PathEulaJarPackage);

        if (ins != null)
        {
            try
            {
                ret = UtilConvert.Stream2String(ins);
            }
            catch (IOException e)
            {
                UtilSpy.spyError(UtilSpy.SpyIdEnum.GUI_GEN_INFO, UtilProdInfo.class, "Reading file '" + GuiCommon.PathEulaJarPackage + "' failed");
            }
        }
        else
        {
            File fi = new File(GuiCommon.PathReadmeFileSystem);
            // File.length() is 0 both for an empty file and for one that does not exist, so either
            // case reaches the "not found" log in the else branch.
            if (fi.length() > 0)
            {
                // read with defined size, do not read as text file because the latin characters are coded wrongly!
                int size = (int)fi.length();
                // One char per byte fits because ISO-8859-1 maps every byte to exactly one char,
                // so a 1200-byte file needs a 1200-char buffer.
                char[] cha = new char[size];
                FileInputStream ins2 = null;
                try 
                {
                    ins2 = new FileInputStream(fi);
                    InputStreamReader isr = new InputStreamReader(ins2, Charset.forName("ISO-8859-1"));
                    isr.read(cha, 0, size);
                    isr.close();

                    ret = new String(cha);
                }
                catch (FileNotFoundException e)
                {
                    UtilSpy.spyError(UtilSpy.SpyIdEnum.GUI_GEN_INFO, UtilProdInfo.class, "File '" + GuiCommon.PathReadmeFileSystem + "' not found");
                }
                catch (IOException e)
                {
                    UtilSpy.spyError(UtilSpy.SpyIdEnum.GUI_GEN_INFO, UtilProdInfo.class, "Reading file '" + GuiCommon.PathReadmeFileSystem + "' failed");
                }
            }
            else
            {
                UtilSpy.spyError(UtilSpy.SpyIdEnum.GUI_GEN_INFO, UtilProdInfo.class, "File '" + GuiCommon.PathReadmeFileSystem + "' not found");
            }
        }

        // Null when neither the resource nor the file could be read.
        return(ret);
    }
}
