package com.ralvinix.style;

import javax.swing.JButton;

/**
 * Button in the Ralvinix look.
 */
public class RalvinixButton extends JButton
{
    /**
     * Fixed so that serialised forms stay compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
