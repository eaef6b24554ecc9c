package com.ralvinix.omcfg;

/**
 * Settings common to the whole program.
 */
public class GuiCommon
{
    /** End user licence agreement inside the jar. */
    public static final String PathEulaJarPackage = "/com/ralvinix/omcfg/eula.txt";
    /** End user licence agreement in the working folder, when the jar has none. */
    public static final String PathReadmeFileSystem = "eula.txt";
}
