package com.ralvinix.style;

import javax.swing.JLabel;

/**
 * Label in the Ralvinix look.
 */
public class RalvinixLabel extends JLabel
{
    /**
     * Fixed so that serialised forms stay compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
