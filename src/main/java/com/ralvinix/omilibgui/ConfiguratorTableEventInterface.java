package com.ralvinix.omilibgui;

import com.ralvinix.omilib.DataRecord;

/**
 * Receives the events of a ConfiguratorTable with the record of the selected row.
 */
public interface ConfiguratorTableEventInterface
{
    /**
     * dataRec is the record of the first selected row and is never null.
     */
    void processTableMouseClick(DataRecord dataRec);

    void processTableMouseDoubleClick(DataRecord dataRec);

    void processTableSelectionChanged(DataRecord dataRec);
}
