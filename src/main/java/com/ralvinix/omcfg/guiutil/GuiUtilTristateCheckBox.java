package com.ralvinix.omcfg.guiutil;

import com.ralvinix.style.RalvinixTristateCheckbox;

import javax.swing.SwingConstants;

/**
 * Tristate check box that can show its third state as "?".
 */
public class GuiUtilTristateCheckBox extends RalvinixTristateCheckbox
{
    private static final long serialVersionUID = 1L;

    private boolean questionMark = false;

    /** Show the third state as "?" on the box. */
    public void useQuestionMarkAsTristate(boolean use)
    {
        questionMark = use;
        // Centring puts the "?" over the box.
        setHorizontalTextPosition(SwingConstants.CENTER);
        // Re-applying the current state sets the text at once.
        setState(getState());
    }

    @Override
    public void setState(State state)
    {
        super.setState(state);
        // Every other state clears the text, so any other label text on this box is overwritten.
        setText((questionMark && state == DONT_CARE) ? "?" : "");
    }
}
