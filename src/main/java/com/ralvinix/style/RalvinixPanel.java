package com.ralvinix.style;

import javax.swing.JPanel;

/**
 * Panel in the Ralvinix look.
 */
public class RalvinixPanel extends JPanel
{
    /**
     * Fixed so that serialised forms stay compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
