/*
 * Holds the values of the listed parameters that are not fixed ParamsEnum fields and, as a table
 * model, shows only those marked as set. paramValues, paramDeleted and paramError are parallel
 * arrays indexed by position in paramNames, and names are looked up by display name. Whoever
 * changes paramDeleted directly must call updateParamDeletedCount before the table reads its row
 * count.
 */
package com.ralvinix.omcfg.rfpcfg;

import com.ralvinix.omilib.DataRecord;
import com.ralvinix.omilibgui.ConfiguratorTableModel;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

//
// Die weiteren (nicht fixen) Parameter eines RFPs; als Tabellenmodell zeigt es die gesetzten Parameter.
//
public class ParameterDb
 extends ConfiguratorTableModel
{
 private static final long serialVersionUID = 1L;

 // Anzeigenamen aller weiteren Parameter der Parameterliste
 public static final String[] paramNames;
 public static final int paramCount;

 static
 {
  Vector<String> names = new Vector<>();
  for (ConfigRow configRow : ConfigReader.allParameters)
  {
   try {
    // valueOf throws for every name that is not a ParamsEnum constant, so only those parameters
    // reach the catch and get a slot.
    ParamsEnum.valueOf(configRow.getName());
   } catch (IllegalArgumentException e) {
    names.add(configRow.getDisplayName());
   }
  }
  paramNames = names.toArray(new String[0]);
  paramCount = paramNames.length;
 }

 // Werte je Parameter; paramDeleted = auf diesem RFP nicht gesetzt
 public String[] paramValues = new String[paramCount];
 public boolean[] paramDeleted = new boolean[paramCount];
 public boolean[] paramError = new boolean[paramCount];
 private int paramDeletedCount = 0;

// -------------------------------------------------------------------------------------------------------------------

 // Konstruktor: noch kein Parameter gesetzt
 public ParameterDb()
 {
  super("Name", "Value");
  // All slots start unset, so a new record shows no rows.
  Arrays.fill(paramDeleted, true);
  updateParamDeletedCount();
 }

// -------------------------------------------------------------------------------------------------------------------

 // zähle die nicht gesetzten Parameter
 public void updateParamDeletedCount()
 {
  paramDeletedCount = 0;
  for (int c = 0; c < paramCount; c++)
  {
   if (paramDeleted[c])
    paramDeletedCount++;
  }
 }

// -------------------------------------------------------------------------------------------------------------------

 @Override
 public int getRowCount()
 {
  return paramCount - paramDeletedCount;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Index des Parameters in einer Tabellenzeile
 private int getParamIndex(int row)
 {
  // Walks to the row-th set slot, stepping past unset ones. With paramDeleted {true, false, true,
  // false}, row 0 stops at c = 1 and row 1 goes from c = 2 to c = 3, returning 3. The row must be
  // below getRowCount(), or the walk runs past the array.
  int c = -1;
  for (int r = 0; r <= row; r++)
  {
   c++;
   while (paramDeleted[c])
    c++;
  }
  return c;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Tabellenzeile: Feld 1 = Name, Feld 2 = Wert
 @Override
 public DataRecord getRecord(int row)
 {
  int c = getParamIndex(row);
  DataRecord rec = new DataRecord(3);
  rec.setField(1, paramNames[c]);
  rec.setField(2, paramValues[c]);
  return rec;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Index des Parameters zum Anzeigenamen (-1, wenn keiner passt)
 private static int getNameIndex(String name)
 {
  return Arrays.asList(paramNames).indexOf(name);
 }

// -------------------------------------------------------------------------------------------------------------------

 // Renderer, der fehlerhafte Parameter rot zeigt
 public TableCellRenderer getTableCellRenderer()
 {
  return new DefaultTableCellRenderer()
  {
   private static final long serialVersionUID = 1L;

   @Override
   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
   {
    // The renderer's setBackground also stores the colour for unselected cells, so it is cleared
    // before each cell; otherwise pink would stay on every later cell.
    setBackground(null);
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (paramError[getParamIndex(row)])
     setBackground(Color.PINK);
    return this;
   }
  };
 }

// -------------------------------------------------------------------------------------------------------------------

 // setze einen Parameter (noch ohne Wert)
 public void addParameter(String name)
 {
  int c = getNameIndex(name);
  // An unknown or already set name does nothing, so an existing value is kept; a newly set slot
  // starts with a null value.
  if (c >= 0 && paramDeleted[c])
  {
   paramDeleted[c] = false;
   paramValues[c] = null;
   updateParamDeletedCount();
  }
 }

// -------------------------------------------------------------------------------------------------------------------

 // entferne einen Parameter (true, wenn er gesetzt war)
 public boolean removeParameter(String name)
 {
  int c = getNameIndex(name);
  if (c < 0 || paramDeleted[c])
   return false;

  paramDeleted[c] = true;
  updateParamDeletedCount();
  return true;
 }

// -------------------------------------------------------------------------------------------------------------------

 public void setParamValue(String name, String value)
 {
  int c = getNameIndex(name);
  // This also writes to an unset slot, but a later addParameter for that name clears the value to
  // null, so the parameter must be set first.
  if (c >= 0)
   paramValues[c] = value;
 }

// -------------------------------------------------------------------------------------------------------------------

 public String getParamValue(String name)
 {
  int c = getNameIndex(name);
  // Unknown names give null, just as a set parameter without a value does.
  if (c < 0)
   return null;
  return paramValues[c];
 }
}
// -------------------------------------------------------------------------------------------------------------------
