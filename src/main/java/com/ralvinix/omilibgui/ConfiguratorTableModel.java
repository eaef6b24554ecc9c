package com.ralvinix.omilibgui;

import com.ralvinix.omilib.DataRecord;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose rows are DataRecords; the table's column array picks the record fields shown.
 */
public abstract class ConfiguratorTableModel extends AbstractTableModel
{
    private static final long serialVersionUID = 1L;

    /** Record field of each column, set by the table. */
    int[] columnArr = new int[0];
    /** Header of each column. */
    private final String[] columnNames;

    protected ConfiguratorTableModel(String... columnNames)
    {
        this.columnNames = columnNames;
    }

    /** The record shown in a row. */
    public abstract DataRecord getRecord(int row);

    @Override
    public int getColumnCount()
    {
        return columnArr.length;
    }

    @Override
    public String getColumnName(int col)
    {
        // Needs at least as many names as columnArr has entries.
        return columnNames[col];
    }

    @Override
    public Class<?> getColumnClass(int col)
    {
        // Every column is reported as String, whatever the field holds.
        return String.class;
    }

    @Override
    public Object getValueAt(int row, int col)
    {
        // columnArr maps the column to a record field.
        return getRecord(row).getField(columnArr[col]);
    }
}
