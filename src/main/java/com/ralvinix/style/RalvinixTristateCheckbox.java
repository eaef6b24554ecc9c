package com.ralvinix.style;

import javax.swing.JCheckBox;

/**
 * Check box with a third state for "don't care" (several records that differ).
 */
public class RalvinixTristateCheckbox extends JCheckBox
{
    private static final long serialVersionUID = 1L;

    public enum State
    {
        SELECTED, NOT_SELECTED, DONT_CARE
    }

    /**
     * Aliases, so that callers can write SELECTED without the enum name.
     */
    public static final State SELECTED = State.SELECTED;
    public static final State NOT_SELECTED = State.NOT_SELECTED;
    public static final State DONT_CARE = State.DONT_CARE;

    /** True while the third state is shown. */
    private boolean dontCare = false;

    public RalvinixTristateCheckbox()
    {
        // a click leaves the third state and toggles as a normal check box
        addActionListener(e -> setState(isSelected() ? SELECTED : NOT_SELECTED));
    }

    public State getState()
    {
        // dontCare takes precedence over the selection flag.
        if (dontCare)
        {
            return DONT_CARE;
        }
        return isSelected() ? SELECTED : NOT_SELECTED;
    }

    public void setState(State state)
    {
        // DONT_CARE also unselects the box, so a click out of it always leads to SELECTED.
        dontCare = (state == DONT_CARE);
        setSelected(state == SELECTED);
    }
}
