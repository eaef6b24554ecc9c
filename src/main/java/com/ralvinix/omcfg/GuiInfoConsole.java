package com.ralvinix.omcfg;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The main window's message area.
 */
public class GuiInfoConsole extends JScrollPane
{
    /**
     * Fixed so that serialised forms stay compatible while the class keeps its fields.
     */
    private static final long serialVersionUID = 1L;

    /** The messages, shared by the static calls. */
    private static final JTextArea textArea = new JTextArea(6, 80);

    public GuiInfoConsole()
    {
        super(textArea);
        textArea.setEditable(false);
        textArea.setLineWrap(true);
    }

    /**
     * Appends one line; as with any Swing change, call it on the event thread.
     */
    public static void showError(String text)
    {
        textArea.append(text + "\n");
    }
}
