package com.ralvinix.omilibgui;

import com.ralvinix.omilib.DataRecord;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JTable;

/**
 * Table of DataRecords that reports clicks and selection changes with the selected row's record.
 */
public class ConfiguratorTable extends JTable
{
    private static final long serialVersionUID = 1L;

    private final ConfiguratorTableModel model;

    public ConfiguratorTable(ConfiguratorTableModel model)
    {
        super(model);
        this.model = model;
    }

    /** Show the record fields columns[0] .. columns[count - 1] as the table's columns. */
    public void setColumnArr(int[] columns, int count)
    {
        // count may be below the array length to show only the first fields; the model reads
        // columnArr on every call.
        model.columnArr = Arrays.copyOf(columns, count);
        // A structure change makes the table rebuild its columns and headers.
        model.fireTableStructureChanged();
    }

    /** Report clicks and selection changes to the listener, only while a row is selected. */
    public void registerEventListener(ConfiguratorTableEventInterface listener)
    {
        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                DataRecord rec = getSelectedRecord();
                // The first click of a double click has already been reported as a single click.
                if (rec != null && e.getClickCount() == 2)
                {
                    listener.processTableMouseDoubleClick(rec);
                }
                else if (rec != null)
                {
                    listener.processTableMouseClick(rec);
                }
            }
        });
        getSelectionModel().addListSelectionListener(e ->
        {
            DataRecord rec = getSelectedRecord();
            // Skips intermediate events while the selection is being dragged. Clearing the
            // selection reports nothing.
            if (!e.getValueIsAdjusting() && rec != null)
            {
                listener.processTableSelectionChanged(rec);
            }
        });
    }

    private DataRecord getSelectedRecord()
    {
        int row = getSelectedRow();
        // Uses the first selected row; no selection gives null.
        return (row < 0) ? null : model.getRecord(row);
    }
}
