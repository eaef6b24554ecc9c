package com.ralvinix.style;

import javax.swing.JComboBox;

/**
 * Combo box of texts in the Ralvinix look.
 */
public class RalvinixComboBox extends JComboBox<String>
{
    /**
     * Fixed so that serialised forms stay compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
