package com.ralvinix.omcfg.util;

import java.util.ResourceBundle;

/**
 * Texts of the user interface in the user's language.
 */
public class UtilLocale
{
    /**
     * Loaded once, for the default locale; a missing bundle fails class initialisation.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.ralvinix.omcfg.util.locale");

    public static String getString(String key)
    {
        // Unknown keys throw MissingResourceException.
        return bundle.getString(key);
    }
}
