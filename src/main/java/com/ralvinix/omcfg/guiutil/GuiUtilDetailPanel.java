package com.ralvinix.omcfg.guiutil;

import com.ralvinix.style.RalvinixLabel;
import com.ralvinix.style.RalvinixPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JTabbedPane;

/**
 * Panel showing the data of whole records: header bar, tabs and a button bar.
 */
public class GuiUtilDetailPanel extends RalvinixPanel
{
    private static final long serialVersionUID = 1L;

    /** Height of the button bar; its buttons stand at y 15, 25 high. */
    private static final int BUTTON_BAR_HEIGHT = 55;

    protected RalvinixLabel labelHeaderBar = new RalvinixLabel();
    protected JTabbedPane panelTabbed = new JTabbedPane()
    {
        private static final long serialVersionUID = 1L;

        /** The tabs place their fields without layout: make each as large as its fields need. */
        @Override
        public Dimension getPreferredSize()
        {
            // Runs on every size request. Each tab gets the bottom-right corner of its furthest
            // field plus a 10 pixel margin, e.g. a field at x 20, 150 wide, gives width 180.
            for (Component tab : getComponents())
            {
                Dimension size = new Dimension();
                // Every tab must be a Container, or this cast throws.
                for (Component comp : ((Container)tab).getComponents())
                {
                    size.width = Math.max(size.width, comp.getX() + comp.getWidth() + 10);
                    size.height = Math.max(size.height, comp.getY() + comp.getHeight() + 10);
                }
                tab.setPreferredSize(size);
            }
            return super.getPreferredSize();
        }
    };
    protected RalvinixPanel panelButtonBar = new RalvinixPanel();

    public GuiUtilDetailPanel(int minWidth, int minHeight)
    {
        setLayout(new BorderLayout());
        setMinimumSize(new Dimension(minWidth, minHeight));
        add(labelHeaderBar, BorderLayout.NORTH);
        add(panelTabbed, BorderLayout.CENTER);
        // Null layout places the buttons by coordinates, so the bar needs a fixed height; width 0
        // lets BorderLayout stretch it.
        panelButtonBar.setLayout(null);
        panelButtonBar.setPreferredSize(new Dimension(0, BUTTON_BAR_HEIGHT));
        add(panelButtonBar, BorderLayout.SOUTH);
    }
}
