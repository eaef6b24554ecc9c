/*
 * Shows the RFP records in a table with a detail panel for the selected ones below it. The table
 * model reads straight from rfpArr, so replacing entries and firing a data change is how updates
 * reach the screen. Selection changes refill and show the detail panel, a click reopens it after
 * hideRfpDetails, and the preferred size is fixed while the panel is still visible.
 */
package com.ralvinix.omcfg.rfpcfg;

import com.ralvinix.omilib.DataRecord;
import com.ralvinix.omilibgui.ConfiguratorTable;
import com.ralvinix.omilibgui.ConfiguratorTableEventInterface;
import com.ralvinix.omilibgui.ConfiguratorTableModel;
import com.ralvinix.style.RalvinixPanel;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

//
// Liste der RFPs; darunter das Detail-Panel für die ausgewählten RFPs.
//
public class RfpPanel
 extends RalvinixPanel
 implements ConfiguratorTableEventInterface
{
 private static final long serialVersionUID = 1L;

 private RfpRecord[] rfpArr;
 ConfiguratorTable rfpTable;
 RfpDetailPanel rfpDetailPanel;

// -------------------------------------------------------------------------------------------------------------------

 // Konstruktor
 public RfpPanel(RfpRecord[] rfps)
 {
  rfpArr = rfps;
  setLayout(new BorderLayout());

  rfpTable = new ConfiguratorTable(new ConfiguratorTableModel("Changed", "MAC address", "Local config", "IP address", "OMM address")
   {
    private static final long serialVersionUID = 1L;

    @Override
    public int getRowCount()
    {
     return rfpArr.length;
    }

    @Override
    public DataRecord getRecord(int row)
    {
     return rfpArr[row];
    }
   });
  // The five columns show record fields 1 (changed), 2 (MAC), 3 (local config), 4 (IP) and 7
  // (OMM), in the order of the header names above.
  int columnArr[] = {1, 2, 3, 4, 7};
  rfpTable.setColumnArr(columnArr, columnArr.length);
  rfpTable.registerEventListener(this);
  add(new JScrollPane(rfpTable), BorderLayout.CENTER);

  rfpDetailPanel = new RfpDetailPanel(this);
  add(rfpDetailPanel, BorderLayout.SOUTH);

  // Platz für das Detail-Panel vorsehen, dann verbergen
  setPreferredSize(getPreferredSize());
  rfpDetailPanel.setVisible(false);
 }

// -------------------------------------------------------------------------------------------------------------------

 // zeige die ausgewählten RFPs im Detail-Panel
 private void showRfpDetails()
 {
  // Selected view rows are used directly as rfpArr indexes, matching the model's getRecord.
  int[] rows = rfpTable.getSelectedRows();
  RfpRecord[] selected = new RfpRecord[rows.length];
  for (int i = 0; i < rows.length; i++)
   selected[i] = rfpArr[rows[i]];

  rfpDetailPanel.setDetailData(selected);
  rfpDetailPanel.setVisible(true);
  revalidate();
 }

// -------------------------------------------------------------------------------------------------------------------

 // ersetze die RFPs mit gleicher MAC-Adresse und zeige die Liste neu
 public void updateRfpData(RfpRecord[] newData)
 {
  for (RfpRecord newRec : newData)
  {
   for (int i = 0; i < rfpArr.length; i++)
   {
    // Matches on field 2, the MAC address. Every entry with that MAC is replaced, and a new record
    // whose MAC is not listed is dropped.
    if (rfpArr[i].getField(2).equals(newRec.getField(2)))
     rfpArr[i] = newRec;
   }
  }
  ((ConfiguratorTableModel)rfpTable.getModel()).fireTableDataChanged();
 }

// -------------------------------------------------------------------------------------------------------------------

 public void hideRfpDetails()
 {
  rfpDetailPanel.setVisible(false);
  revalidate();
 }

// -------------------------------------------------------------------------------------------------------------------

 // Tabelle: ein Klick öffnet das verborgene Detail-Panel wieder (die Auswahl hat es schon gefüllt)
 @Override
 public void processTableMouseClick(DataRecord dataRec)
 {
  if (!rfpDetailPanel.isVisible())
   showRfpDetails();
 }

 @Override
 public void processTableMouseDoubleClick(DataRecord dataRec)
 {
  // A double click acts as a single click.
  processTableMouseClick(dataRec);
 }

 @Override
 public void processTableSelectionChanged(DataRecord dataRec)
 {
  // The table reports a selection change only once it settles and only while a row is selected, so
  // the detail panel never gets an empty array from here.
  showRfpDetails();
 }
}
// -------------------------------------------------------------------------------------------------------------------
