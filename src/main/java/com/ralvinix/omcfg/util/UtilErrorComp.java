package com.ralvinix.omcfg.util;

import com.ralvinix.style.RalvinixLabel;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Input components with their labels, for marking wrong input.
 */
public class UtilErrorComp
{
    /** Background of a marked component. */
    private static final Color ERROR_COLOR = Color.PINK;

    /** Labels by parameter name. */
    private final Map<String, RalvinixLabel> labels = new HashMap<>();
    /** Unmarked background of each component. */
    private final Map<JComponent, Color> backgrounds = new HashMap<>();

    public void put(String name, RalvinixLabel label, JComponent comp)
    {
        // A later put with the same name replaces the label.
        labels.put(name, label);
        // The background at this call is the one restored later, so register before marking.
        backgrounds.put(comp, comp.getBackground());
    }

    /** Text of the parameter's label, or the name when it has none. */
    public String getLabelText(String name)
    {
        RalvinixLabel label = labels.get(name);
        return (label != null) ? label.getText() : name;
    }

    public void markComponent(JComponent comp)
    {
        comp.setBackground(ERROR_COLOR);
    }

    /** Unmark all components. */
    public void clearComponents()
    {
        // Restores every registered component; a component marked without put stays pink.
        backgrounds.forEach(JComponent::setBackground);
    }
}
