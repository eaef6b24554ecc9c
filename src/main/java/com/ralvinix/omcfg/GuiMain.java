/*
 * Starts the program: each command-line argument becomes one RFP record with that MAC address, and
 * the window is built on the Swing event thread with the RFP list in the centre and the message
 * console below.
 */
package com.ralvinix.omcfg;

import com.ralvinix.omcfg.rfpcfg.RfpPanel;
import com.ralvinix.omcfg.rfpcfg.RfpRecord;
import com.ralvinix.omcfg.util.UtilProdInfo;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Start of the OM Configurator: lists the RFPs whose MAC addresses are given.
 */
public class GuiMain
{
    public static void main(String[] args)
    {
        // Each record starts unchanged with global configuration, and no arguments give an empty
        // table.
        RfpRecord[] rfps = new RfpRecord[args.length];
        for (int i = 0; i < args.length; i++)
        {
            rfps[i] = new RfpRecord(args[i]);
        }

        SwingUtilities.invokeLater(() ->
        {
            JFrame frame = new JFrame(UtilProdInfo.getVersion());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new RfpPanel(rfps), BorderLayout.CENTER);
            frame.add(new GuiInfoConsole(), BorderLayout.SOUTH);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
