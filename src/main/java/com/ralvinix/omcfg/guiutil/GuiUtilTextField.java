package com.ralvinix.omcfg.guiutil;

import com.ralvinix.style.RalvinixCommon;

import javax.swing.JTextField;

/**
 * Text field that may show the text for differing values of several records.
 */
public class GuiUtilTextField extends JTextField
{
    private static final long serialVersionUID = 1L;

    /** True when the field shows a value of its own, not the text for differing values. */
    public boolean isNotTristate()
    {
        // Compares the exact text, so a user who types the marker text also counts as differing
        // values.
        return !RalvinixCommon.RalvinixTriStateText.equals(getText());
    }
}
