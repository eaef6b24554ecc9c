/*
 * Shows one or more RFP records in a tabbed detail panel, lets the user edit their fixed fields
 * and their optional extra parameters, and hands the edited copies back to the owning RfpPanel.
 * setDetailData clones the incoming records into rfpArr, merges their extra parameters into the
 * panel's own ParameterDb (a shared value, or the tristate text where records differ), and fills
 * the text fields. Each fixed text field is attached to a ParamsEnum constant, so validation,
 * write-back and reset all find the fields by iterating ParamsEnum.values(). On OK,
 * updateDataRecords validates first and only then writes the dialog values into every clone and
 * flags changed clones, after which the panel calls updateRfpData and hides itself. The "Other"
 * tab edits the merged parameter table through a name field, a value editor that is either a text
 * field or a checkbox, and Change, Remove and New buttons.
 */
package com.ralvinix.omcfg.rfpcfg;

import com.ralvinix.omcfg.GuiInfoConsole;
import com.ralvinix.omcfg.guiutil.GuiUtilDetailPanel;
import com.ralvinix.omcfg.guiutil.GuiUtilTextField;
import com.ralvinix.omcfg.guiutil.GuiUtilTristateCheckBox;
import com.ralvinix.omcfg.util.UtilErrorComp;
import com.ralvinix.omcfg.util.UtilLocale;
import com.ralvinix.omcfg.util.UtilMisc;
import com.ralvinix.omilib.DataRecord;
import com.ralvinix.omilibgui.ConfiguratorTable;
import com.ralvinix.omilibgui.ConfiguratorTableEventInterface;
import com.ralvinix.omilibgui.ConfiguratorTableModel;
import com.ralvinix.style.RalvinixButton;
import com.ralvinix.style.RalvinixComboBox;
import com.ralvinix.style.RalvinixCommon;
import com.ralvinix.style.RalvinixLabel;
import com.ralvinix.style.RalvinixPanel;
import com.ralvinix.style.RalvinixTristateCheckbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

//
// Eine Detail-Panel dient zur Anzeige von Daten, die zu einer kompletten Datenzeile gehören.
// Zu diesem Zweck enthält es eine Button-Bar und Elemente, die allgemeine Funktionen zur Anzeige von Zeilendaten kapseln.
//
public class RfpDetailPanel
 extends GuiUtilDetailPanel
 implements ConfiguratorTableEventInterface
{
 private static final long serialVersionUID = 1L;

 /**
  * Layout sizes in pixels; ITEM_DIST is the vertical step between rows, so row n sits at
  * FIRST_ITEM_POS + n * ITEM_DIST, e.g. the Router row (n = 3) at 25 + 75 = 100.
  */
 private static final int LABEL_FIELD_LEN = 140;
 private static final int ITEM_FIELD_LEN = 200;
 private static final int ITEM_DIST  = 25;


 // Group : Attribute (Buttons)
 protected RalvinixButton buttonOK = null;
 protected RalvinixButton buttonCancel = null;
 protected RalvinixButton buttonChangeParamName = null;
 protected RalvinixButton buttonChangeParamValue = null;
 protected RalvinixButton buttonNewParam = null;
 protected RalvinixButton buttonRemoveParam = null;
 protected RalvinixButton buttonResetConfig = null;
 /**
  * Name of the parameter currently shown in the edit fields of the "Other" tab; set to "" when
  * nothing is selected or after a removal.
  */
 protected String actualParamName;

 // Group : Attribute (Tristate-CheckBoxes)
 protected RalvinixLabel labelUseLocalConfig = null;
 /**
  * Its state is written to record field 3 on OK; only an enabled, SELECTED box makes
  * updateDataRecords validate for local config.
  */
 protected GuiUtilTristateCheckBox checkBoxUseLocalConfig = null;

 // Group : Attribute (MAC-Address Data Fields)
 protected GuiUtilTextField textFieldMacAddress = null;

 // Group : Attribute (IP-Address Data Fields)
 protected RalvinixLabel labelIpAddress = null;
 protected GuiUtilTextField textFieldIpAddress = null;
 protected RalvinixLabel labelNetMask = null;
 protected GuiUtilTextField textFieldNetMask = null;
 protected RalvinixLabel labelGateway = null;
 protected GuiUtilTextField textFieldGateway = null;

 // Group : Attribute (Omm Data Fields)
 protected RalvinixLabel labelOmm1 = null;
 protected GuiUtilTextField textFieldOmm1 = null;
 protected RalvinixLabel labelOmm2 = null;
 protected GuiUtilTextField textFieldOmm2 = null;
 protected RalvinixLabel labelTftp = null;
 protected GuiUtilTextField textFieldTftp = null;
 protected RalvinixLabel labelTftpFile = null;
 protected GuiUtilTextField textFieldTftpFile = null;
 protected RalvinixLabel labelSyslogSrv = null;
 protected GuiUtilTextField textFieldSyslogSrv = null;
 protected RalvinixLabel labelSyslogPort = null;
 protected GuiUtilTextField textFieldSyslogPort = null;
 protected GuiUtilTextField textFieldConfigSrv = null;
 protected GuiUtilTextField textFieldDNS = null;

 // Group : Attribute (Sonstige Parameter/Daten)
 protected RalvinixPanel tabIP = null;
 protected RalvinixPanel tabOM = null;
 protected RalvinixPanel tabCfgServers = null;
 protected RalvinixPanel tabOther = null;

 /**
  * Clones of the records passed to setDetailData; updateDataRecords edits them in place and
  * returns this same array on OK.
  */
 private RfpRecord[] rfpArr = null;
 private RfpPanel rfpPanel = null;

 // Group : Attribute (Parameter/Data Table)
 private ParameterDb paramDb = null;
 private ConfiguratorTable paramTable = null;
 protected RalvinixLabel labelParamName = null;

 /**
  * The value text field and the boolean checkbox below share the same bounds; updateTextFields
  * makes exactly one of them visible, depending on the parameter's config type.
  */
 protected GuiUtilTextField textFieldParamValue = null;
 protected GuiUtilTristateCheckBox checkBoxParamValueBool = null;

 protected GuiUtilTextField textFieldParamName = null;
 protected RalvinixComboBox cbNewParamNames = null;

 /**
  * Collects "name + error text, " fragments during one OK attempt and is reset at the start of
  * each attempt.
  */
 private String errorInfo = "";
 /**
  * Maps parameter names to their label/component pairs so errors can be marked and labels looked
  * up by the ParamsEnum name.
  */
 private UtilErrorComp utilErrorComp = new UtilErrorComp();

 // Constant Attributes
 private static final int LABEL_XPOS = 20;
 private static final int LABEL_HEIGHT = 16;
 private static final int ITEM_HEIGHT = 18;
 /**
  * 20 + 140 + 10 = 170, i.e. input fields start ten pixels right of the label column.
  */
 private static final int ITEM_XPOS = LABEL_XPOS + LABEL_FIELD_LEN + 10;

 private static final int LABEL_XPOS2 = 400;
 /**
  * Second column used on the OpenMobility tab: 400 + 140 + 10 = 550.
  */
 private static final int ITEM_XPOS2 = LABEL_XPOS2 + LABEL_FIELD_LEN + 10;

 private static final int FIRST_ITEM_POS = 25;


// -------------------------------------------------------------------------------------------------------------------

 // Konstruktor
 public RfpDetailPanel(RfpPanel panel)
 {
  super(500, 120);
  rfpPanel = panel;
  // Builds all tabs at once; getTabOther creates paramDb and paramTable, which setDetailData and
  // updateDataRecords use, so the panel is complete before any data is set.
  initialize();
 }

// -------------------------------------------------------------------------------------------------------------------

 // erzeuge die GUI-Komponenten
 private void initialize()
 {
  // weise der Reiter-Pane die vorhandenen Reiter-Panels zu
  panelTabbed.addTab("General", null, getTabIP(), null);
  panelTabbed.addTab("OpenMobility", null, getTabOM(), null);
  panelTabbed.addTab("Other", null, getTabOther(), null);

  // füge die Buttons unten hinzu (Einfügereihenfolge bestimmt Belegungsreihenfolge)
  panelButtonBar.add(getButtonOK(), null);
  panelButtonBar.add(getButtonCancel(), null);
 }

// -------------------------------------------------------------------------------------------------------------------

 // Setze ein Text-Feld aus einem Datenarray
 private void SetFieldFromRecord(GuiUtilTextField dstTextField, DataRecord[] srcRecords, int checkField)
 {
  // A null field value clears the text field instead of leaving text from the previously shown
  // record.
  String actValue = (String)UtilMisc.getRecordsFieldObject(srcRecords, checkField);
  if (actValue != null)
   dstTextField.setText(actValue);
  else
   dstTextField.setText("");
 }

// -------------------------------------------------------------------------------------------------------------------

 // Übernimm die weiteren Parameter; bei unterschiedlichen Werten wird der Tristate-Text gesetzt
 private void setExtraParamsFromMultipleRecords(RfpRecord[] srcRecords)
 {
  // For each parameter slot, compares record 0 against every other record, tracking value equality
  // and deleted-flag equality separately; srcRecords must hold at least one record.
  for (int c = 0; c < ParameterDb.paramCount; c++)
  {
   boolean equalDatas = true;
   boolean equalDeleted = true;

   String actValue = srcRecords[0].paramDb.paramValues[c];
   boolean actDeleted = srcRecords[0].paramDb.paramDeleted[c];
   for (int i = 1; i < srcRecords.length; i++)
   {
    if (actDeleted != srcRecords[i].paramDb.paramDeleted[c])
     equalDeleted = false;

    // Null-aware comparison: two nulls count as equal, a null against a non-null value counts as
    // different.
    if (actValue == null)
    {
     if (srcRecords[i].paramDb.paramValues[c] == null)
      continue;
     else
      equalDatas = false;
    }
    else
    {
     if (srcRecords[i].paramDb.paramValues[c] == null)
      equalDatas = false;
     else
     {
      if (!actValue.equals(srcRecords[i].paramDb.paramValues[c]))
       equalDatas = false;
     }
    }
   }

   // Example: values "5" and "5", both not deleted, give "5"; values "5" and "7", or equal values
   // with differing deleted flags, give the tristate text, which updateDataRecords later treats as
   // "leave each record as it is".
   if (equalDatas && equalDeleted)
   {
    paramDb.paramValues[c] = actValue;
   }
   else
   {
    paramDb.paramValues[c] = RalvinixCommon.RalvinixTriStateText;
   }

   // When the deleted flags disagree the merged slot is shown as present, so the user sees the
   // tristate entry instead of a missing row.
   if (equalDeleted)  paramDb.paramDeleted[c] = actDeleted;
   else paramDb.paramDeleted[c] = false;
  }

  // Deleted flags changed above, so the count is recomputed; the edit fields are then cleared
  // because the selected row may no longer match.
  paramDb.updateParamDeletedCount();
  updateTextFields(null);
 }

// -------------------------------------------------------------------------------------------------------------------

 // ermittle aus einem Datenarray den CheckBox-Zustand der lokalen Konfiguration
 private RalvinixTristateCheckbox.State getRecordsLocalConfigState(DataRecord[] srcRecords)
 {
  // DONT_CARE is the result whenever a value is missing or the records disagree.
  RalvinixTristateCheckbox.State retval = RalvinixTristateCheckbox.DONT_CARE;
  // Record field 3 holds the local-config enum used by the checkbox.
  RfpRecord.LocalConfigEnum actValue = (RfpRecord.LocalConfigEnum) srcRecords[0].getField(3);
  
  // erster Wert ungültig ?
  if (actValue == null)
   return retval;

  // Values other than CONFIG_YES and CONFIG_NO keep DONT_CARE, but the loop below still requires
  // all records to hold that same value.
  if (actValue == RfpRecord.LocalConfigEnum.CONFIG_YES)
   retval = RalvinixTristateCheckbox.SELECTED;
  else if (actValue == RfpRecord.LocalConfigEnum.CONFIG_NO)
   retval = RalvinixTristateCheckbox.NOT_SELECTED;

  // prüfe, ob alle Werte gleich sind
  for (int srcIdx=1; srcIdx<srcRecords.length; srcIdx++)
  {
   // Wert ungültig ?
   RfpRecord.LocalConfigEnum otherValue = (RfpRecord.LocalConfigEnum) srcRecords[srcIdx].getField(3);
   // Example: YES, YES gives SELECTED; YES, NO or YES, null gives DONT_CARE.
   if (otherValue == null)
    return RalvinixTristateCheckbox.DONT_CARE;

   // anderer Werte existiert ?
   if (otherValue != actValue)
    return RalvinixTristateCheckbox.DONT_CARE;
  }
  return retval;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Setze die (Meta-)Daten, die angezeigt werden sollen
 public void setDetailData(DataRecord[] srcRecords)
 {
  // A null array is ignored and the panel keeps its previous contents.
  if (srcRecords != null)
  {
   // Error marks and row error flags from a previous edit are cleared before new data is shown.
   utilErrorComp.clearComponents();

   for (int c = 0; c < ParameterDb.paramCount; c++)
    paramDb.paramError[c] = false;

   // The dialog edits these clones rather than the passed records; each clone is committed first,
   // and updateDataRecords later asks getRecordChanged on them to decide whether to flag a record
   // as CHANGED.
   rfpArr = new RfpRecord[srcRecords.length];

   for (int i = 0; i < srcRecords.length; i++)
   {
    rfpArr[i] = (RfpRecord) srcRecords[i].clone();
    rfpArr[i].commitChanges();
   }
   setExtraParamsFromMultipleRecords(rfpArr);
   ((ConfiguratorTableModel)paramTable.getModel()).fireTableStructureChanged();

   // Only a single record gets an editable IP address; with several records the IP field shows the
   // tristate text and is disabled, and updateDataRecords writes field 4 only when one record is
   // shown.
   if (rfpArr.length == 1)
   {
    RfpRecord theRec = rfpArr[0];
    labelHeaderBar.setText("Detail Data " + theRec.getField(2));

    SetFieldFromRecord(textFieldIpAddress, srcRecords, 4);
    textFieldIpAddress.setEnabled(true);
   }
   else
   {
    // Header names the first two records and appends ", ..." for more, e.g. three records give
    // "Detail Data A, B, ..." using field 2 of each.
    String headerLine = "Detail Data " + rfpArr[0].getField(2)
     + ", " + rfpArr[1].getField(2);

    if (rfpArr.length > 2)
     headerLine += ", ...";

    labelHeaderBar.setText(headerLine);
    textFieldIpAddress.setText(RalvinixCommon.RalvinixTriStateText);
    textFieldIpAddress.setEnabled(false);
   }

   checkBoxUseLocalConfig.setState(getRecordsLocalConfigState(srcRecords));

   // Record fields 5 to 14 map one to one onto the remaining fixed text fields; the same fields
   // are attached to ParamsEnum constants for write-back.
   SetFieldFromRecord(textFieldNetMask, srcRecords, 5);
   SetFieldFromRecord(textFieldGateway, srcRecords, 6);
   SetFieldFromRecord(textFieldOmm1, srcRecords, 7);
   SetFieldFromRecord(textFieldOmm2, srcRecords, 8);
   SetFieldFromRecord(textFieldTftp, srcRecords, 9);
   SetFieldFromRecord(textFieldTftpFile, srcRecords, 10);
   SetFieldFromRecord(textFieldSyslogSrv, srcRecords, 11);
   SetFieldFromRecord(textFieldSyslogPort, srcRecords, 12);
   SetFieldFromRecord(textFieldDNS, srcRecords, 13);
   SetFieldFromRecord(textFieldConfigSrv, srcRecords, 14);
  }
 }

// -------------------------------------------------------------------------------------------------------------------

 // Setze die (Meta-)Daten, die angezeigt werden sollen
 public void setDetailData(DataRecord srcRecord)
 {
  // Wraps the single record so both overloads share one code path.
  DataRecord[] srcRecords = new DataRecord[1];
  srcRecords[0] = srcRecord;
  setDetailData(srcRecords);
 }

// -------------------------------------------------------------------------------------------------------------------

 // Button OK
 protected RalvinixButton getButtonOK()
 {
  if (buttonOK == null)
  {
   buttonOK = new RalvinixButton();
   buttonOK.setText(UtilLocale.getString("TXT_OK"));
   buttonOK.setBounds(70, 15, 90, 25);
   buttonOK.addActionListener(new ActionListener()
    {
     @Override
     public void actionPerformed(ActionEvent e)
     {
      // A null result means validation failed and errorInfo holds the messages; the records are
      // then not passed on and the panel stays open.
      RfpRecord[] newData = updateDataRecords();
      if (newData != null)
      {
       rfpPanel.updateRfpData(newData);
       rfpPanel.hideRfpDetails();
      }
      else
      {
       GuiInfoConsole.showError("Errors : " + errorInfo);
      }
     }
    });
  }
  return buttonOK;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Button Cancel
 protected RalvinixButton getButtonCancel()
 {
  if (buttonCancel == null)
  {
   buttonCancel = new RalvinixButton();
   buttonCancel.setText(UtilLocale.getString("TXT_CANCEL"));
   buttonCancel.setBounds(230, 15, 90, 25);
   buttonCancel.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     // Cancel only clears error marks and hides the panel; edits made to rfpArr and paramDb are
     // dropped when the next setDetailData replaces them.
     utilErrorComp.clearComponents();
     rfpPanel.hideRfpDetails();
    }
   });
  }
  return buttonCancel;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Button Reset Configuration (ohne Aktion)
 protected RalvinixButton getButtonResetConfig()
 {
  // Because getTabIP assigns buttonResetConfig itself, this getter returns that button once the IP
  // tab exists and only creates this action-less one otherwise.
  if (buttonResetConfig == null)
  {
   buttonResetConfig = new RalvinixButton();
   buttonResetConfig.setText("Reset Configuration");
   buttonResetConfig.setBounds(390, 15, 90, 25);
   buttonResetConfig.addActionListener(new ActionListener()
    {
     @Override
     public void actionPerformed(ActionEvent e)
     {
     }
    });
  }
  return buttonResetConfig;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Update die RFP-Records mit den Dialog-Daten (bei Fehler return null)
 private RfpRecord[] updateDataRecords()
 {
  // ------------------------------------------------------------------
  // 1.  Schritt : Parameter-Prüfungen und Fehler-Markierungen
  // ------------------------------------------------------------------
  boolean isOk = true;
  // Global config is assumed unless the checkbox is enabled and SELECTED; NOT_SELECTED and
  // DONT_CARE both validate as global config.
  boolean isGlobalConfig = true;

  errorInfo = "";
  // Null when setDetailData has not supplied records yet.
  if (rfpArr == null)
   return null;


  // Marks from an earlier failed attempt are removed so only current errors are shown.
  utilErrorComp.clearComponents();
  for (int c = 0; c < ParameterDb.paramCount; c++)
   paramDb.paramError[c] = false;

  if (checkBoxUseLocalConfig.isEnabled() && checkBoxUseLocalConfig.getState() == GuiUtilTristateCheckBox.SELECTED)
   isGlobalConfig = false;

  
  // bei lokaler Konfig: leere TFTP-Felder mit Platzhaltern belegen
  if (!isGlobalConfig)
  {
   String tftp = ParamsEnum.siaddr.textField.getText();
   String tftpFile = ParamsEnum.boot_file.textField.getText();
   if (tftp == null)  tftp = "";
   if (tftpFile == null)  tftpFile = "";
   
   if (tftp.equals("") && tftpFile.equals(""))
   {
    ParamsEnum.siaddr.textField.setText("0.0.0.0");
    ParamsEnum.boot_file.textField.setText("unused");
   }
  }


  // 1.1 prüfe alle fixed Parameter
  for(ParamsEnum actParam : ParamsEnum.values())
  { 
   // Fields for which isNotTristate is false are neither checked here nor written back in step 2,
   // so differing values across several records stay untouched.
   if (actParam.textField != null && actParam.textField.isNotTristate())
   {
    String actValue = actParam.textField.getText();
    // The last argument is false for fixed fields and true for the optional table parameters
    // checked below.
    if (!ConfigurationFunctions.checkParam(actParam.name(), actValue, isGlobalConfig, false))
    {
     // Error text starts with the label looked up by the enum name, which works because the tabs
     // register their components in utilErrorComp under the same names.
     errorInfo += utilErrorComp.getLabelText(actParam.name()) + ConfigurationFunctions.getParamErrorString() + ", ";
     utilErrorComp.markComponent(actParam.textField);
     isOk = false;
    }
   }
  }

  // 1.2 prüfe alle optionalen/removable Parameter
  for (int c = 0; c < ParameterDb.paramCount; c++)
  {
   // Deleted slots and slots holding the tristate text are skipped; a null value is checked as "".
   if (!paramDb.paramDeleted[c])
   {
    String actValue = paramDb.paramValues[c];
    if (actValue == null) actValue = "";
    if (!actValue.equals(RalvinixCommon.RalvinixTriStateText))
    {
     if (!ConfigurationFunctions.checkParam(ParameterDb.paramNames[c], actValue, isGlobalConfig, true))
     {
      errorInfo += ParameterDb.paramNames[c] + ConfigurationFunctions.getParamErrorString() + ", ";
      paramDb.paramError[c] = true;
      isOk = false;
     }
    }
   }
  }
  
  // beide OMM-Adressen dürfen nicht gleich sein
  ParamsEnum omm1 = ParamsEnum.ommip1;
  ParamsEnum omm2 = ParamsEnum.ommip2;
  
  String ommText1 =  omm1.textField.getText();
  String ommText2 =  omm2.textField.getText();

  if (ommText1 != null 
   && ommText2 != null 
   && ommText1.equals(ommText2) 
   && !ommText1.isEmpty() 
   && !ommText1.equals(RalvinixCommon.RalvinixTriStateText))
  {
   errorInfo += "same address used for OMM and 2nd OMM, ";
   utilErrorComp.markComponent(omm1.textField);
   utilErrorComp.markComponent(omm2.textField);
   isOk = false;
  }
  
  
  // Table neu anzeigen (zeigt auch Fehler-Markierungen in der Table)
  ((ConfiguratorTableModel)paramTable.getModel()).fireTableDataChanged();
  

  // Abbruch bei Fehlern
  if (!isOk)
   return null;

  // ------------------------------------------------------------------------------
  // 2.  Schritt : Ermittle, ob Änderungen vorliegen und setze Fensterdaten in Array
  // ------------------------------------------------------------------------------
  if (rfpArr.length == 1)
  {
   String actText = textFieldIpAddress.getText();
   rfpArr[0].setField(4, actText);
  }
 
  for(int i=0; i<rfpArr.length; i++)
  {
   // Applied to every record, so all shown RFPs get the same local-config setting.
   UtilMisc.setRecordFromTristateCheckbox(rfpArr[i], checkBoxUseLocalConfig, 3);

   // Setze alle restlichen Parameter, die fix sind (nach Checkbox localConfig)
   for (ParamsEnum actParam : ParamsEnum.values())
   { 
    // ip is excluded because it was handled above for the single-record case; dbIdx gives the
    // record field each constant maps to.
    if (actParam.textField != null 
     && actParam != ParamsEnum.ip 
     && actParam.textField.isNotTristate())
    {
     String newValue = actParam.textField.getText();
     rfpArr[i].setField(actParam.dbIdx, newValue);
    }
   }
   
   // Vergleiche alte und neue Parameterwerte und markiere bei Unterschieden (oder wenn Parameter entfernt sind) den Record für den Update
   boolean changed = false;
   // getRecordChanged reflects the field writes just made, so edits to fixed fields alone mark the
   // record as changed.
   if (rfpArr[i].getRecordChanged())
    changed = true;

   // Per slot: a merged tristate value keeps the record's own value; otherwise the slot is
   // undeleted and the merged value copied. Example: merged "5" over a record value "7" sets "5"
   // and marks the record changed.
   for (int c = 0; c < ParameterDb.paramCount; c++)
   {
    if (!paramDb.paramDeleted[c])
    {
     // unterschiedlicher, unveränderter Parameter bleibt je RFP, wie er ist
     if (RalvinixCommon.RalvinixTriStateText.equals(paramDb.paramValues[c]))
      continue;

     if (rfpArr[i].paramDb.paramDeleted[c])
     {
      changed = true;
     }
     // The slot is undeleted even when the merged value is null, in which case the record keeps
     // its old value.
     rfpArr[i].paramDb.paramDeleted[c] = false;
     
     String newValue = paramDb.paramValues[c];
     if (newValue != null)
     {
      if (rfpArr[i].paramDb.paramValues[c] == null)
       changed = true;
      else if (!rfpArr[i].paramDb.paramValues[c].equals(newValue))
       changed = true;
       
      rfpArr[i].paramDb.paramValues[c] = newValue;
     }
    }
    else
    {
     // A slot deleted in the merged view is deleted in every record; it only counts as a change if
     // the record still had it.
     if (!rfpArr[i].paramDb.paramDeleted[c])
     {
      changed = true;
     }
     rfpArr[i].paramDb.paramDeleted[c] = true;
    }
   }

   if (changed)
   {
    // Field 1 is only ever set to CHANGED here; unchanged records keep whatever status they had.
    rfpArr[i].setField(1, RfpRecord.ConfigChangedEnum.CHANGED);
   }   
  }

  // The same array of clones is returned, so rfpPanel receives the edited copies.
  return rfpArr;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Panel für Reiter
 protected RalvinixPanel getTabIP()
 {
  if (tabIP == null)
  {
   // setze das Panel für den Reiter
   tabIP = new RalvinixPanel();
   // Null layout: every component is placed by the absolute setBounds values below.
   tabIP.setLayout(null);

   labelUseLocalConfig = new RalvinixLabel();
   labelUseLocalConfig.setBounds(LABEL_XPOS, FIRST_ITEM_POS, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelUseLocalConfig.setText("Use local config");
   tabIP.add(labelUseLocalConfig);

   labelIpAddress = new RalvinixLabel();
   labelIpAddress.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelIpAddress.setText("IP Address");
   tabIP.add(labelIpAddress);
 
   labelNetMask = new RalvinixLabel();
   labelNetMask.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelNetMask.setText("Net Mask");
   tabIP.add(labelNetMask);

   labelGateway = new RalvinixLabel();
   labelGateway.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelGateway.setText("Router");
   tabIP.add(labelGateway);
 
   checkBoxUseLocalConfig = new GuiUtilTristateCheckBox();
   // The checkbox sits 5 pixels left of the input column, at x = 165.
   checkBoxUseLocalConfig.setBounds(ITEM_XPOS - 5, FIRST_ITEM_POS, 20, 20);
   checkBoxUseLocalConfig.useQuestionMarkAsTristate(true);
   tabIP.add(checkBoxUseLocalConfig);
  
   textFieldIpAddress = new GuiUtilTextField();
   textFieldIpAddress.setBounds(ITEM_XPOS, FIRST_ITEM_POS + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   // Attaching the field to its ParamsEnum constant is what lets validation, write-back and reset
   // find it.
   ParamsEnum.ip.setTextField(textFieldIpAddress);
   tabIP.add(textFieldIpAddress);

   textFieldNetMask = new GuiUtilTextField();
   textFieldNetMask.setBounds(ITEM_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.subnet.setTextField(textFieldNetMask);
   tabIP.add(textFieldNetMask);

   textFieldGateway = new GuiUtilTextField();
   textFieldGateway.setBounds(ITEM_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.router.setTextField(textFieldGateway);
   tabIP.add(textFieldGateway);
 
   buttonResetConfig = new RalvinixButton();
   buttonResetConfig.setText("Reset Configuration");
   // y = 25 + 4 * 25 + 25 = 150, below the Router row at 100.
   buttonResetConfig.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST + ITEM_DIST + 25, 120, 25);
   buttonResetConfig.addActionListener(new ActionListener()
    {
     @Override
     public void actionPerformed(ActionEvent e)
     {
      // Reset sets every extra parameter value to "" but leaves the deleted flags alone; nothing
      // reaches the records until OK.
      for (int c = 0; c < ParameterDb.paramCount; c++)
       paramDb.paramValues[c] = "";
      
      ((ConfiguratorTableModel)paramTable.getModel()).fireTableStructureChanged();
      
      // alle Parameterfelder löschen
      checkBoxUseLocalConfig.setState(RalvinixTristateCheckbox.NOT_SELECTED);
      
      for(ParamsEnum actParam : ParamsEnum.values())
      { 
       // Constants whose dbIdx is 0 or that have no field attached keep their text.
       if (actParam.dbIdx != 0 && actParam.textField != null)
        actParam.textField.setText("");
      }
      
      utilErrorComp.clearComponents();
      for (int c = 0; c < ParameterDb.paramCount; c++)
       paramDb.paramError[c] = false;
     }
    });
   tabIP.add(buttonResetConfig);

   // Keys are the ParamsEnum names, matching the lookup made by getLabelText during validation.
   utilErrorComp.put(ParamsEnum.use_local_cfg.name(), labelUseLocalConfig, checkBoxUseLocalConfig);
   utilErrorComp.put(ParamsEnum.ip.name(), labelIpAddress, textFieldIpAddress);
   utilErrorComp.put(ParamsEnum.subnet.name(), labelNetMask, textFieldNetMask);
   utilErrorComp.put(ParamsEnum.router.name(), labelGateway, textFieldGateway);
  }
  return tabIP;
 }


// -------------------------------------------------------------------------------------------------------------------

 // Panel für Reiter
 protected RalvinixPanel getTabOM()
 {
  if (tabOM == null)
  {
   // setze das Panel für den Reiter
   tabOM = new RalvinixPanel();
   tabOM.setLayout(null);

   labelOmm1 = new RalvinixLabel();
   labelOmm1.setBounds(LABEL_XPOS, FIRST_ITEM_POS, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelOmm1.setText("OMM address");
   tabOM.add(labelOmm1);

   textFieldOmm1 = new GuiUtilTextField();
   textFieldOmm1.setBounds(ITEM_XPOS, FIRST_ITEM_POS, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.ommip1.setTextField(textFieldOmm1);
   tabOM.add(textFieldOmm1);

   labelOmm2 = new RalvinixLabel();
   labelOmm2.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelOmm2.setText("2nd OMM address");
   tabOM.add(labelOmm2);

   textFieldOmm2 = new GuiUtilTextField();
   textFieldOmm2.setBounds(ITEM_XPOS, FIRST_ITEM_POS + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.ommip2.setTextField(textFieldOmm2);
   tabOM.add(textFieldOmm2);
   
   labelTftp = new RalvinixLabel();
   // y = 25 + 25 + 25 = 75, the third row of this tab.
   labelTftp.setBounds(LABEL_XPOS, ITEM_DIST + FIRST_ITEM_POS + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelTftp.setText("TFTP server address"); 
   tabOM.add(labelTftp);

  
   textFieldTftp = new GuiUtilTextField();
   textFieldTftp.setBounds(ITEM_XPOS, ITEM_DIST + FIRST_ITEM_POS + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.siaddr.setTextField(textFieldTftp);
   tabOM.add(textFieldTftp);

   labelTftpFile = new RalvinixLabel();
   labelTftpFile.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelTftpFile.setText("TFTP file name");
   tabOM.add(labelTftpFile);

   textFieldTftpFile = new GuiUtilTextField();
   textFieldTftpFile.setBounds(ITEM_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.boot_file.setTextField(textFieldTftpFile);
   tabOM.add(textFieldTftpFile);

   labelSyslogSrv = new RalvinixLabel();
   labelSyslogSrv.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelSyslogSrv.setText("Syslog server address");
   tabOM.add(labelSyslogSrv);

   textFieldSyslogSrv = new GuiUtilTextField();
   textFieldSyslogSrv.setBounds(ITEM_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.syslgip.setTextField(textFieldSyslogSrv);
   tabOM.add(textFieldSyslogSrv);

   labelSyslogPort = new RalvinixLabel();
   labelSyslogPort.setBounds(LABEL_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST + ITEM_DIST + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelSyslogPort.setText("Syslog server port");
   tabOM.add(labelSyslogPort);

   textFieldSyslogPort = new GuiUtilTextField();
   textFieldSyslogPort.setBounds(ITEM_XPOS, FIRST_ITEM_POS + ITEM_DIST + ITEM_DIST + ITEM_DIST + ITEM_DIST + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.syslgport.setTextField(textFieldSyslogPort);
   tabOM.add(textFieldSyslogPort);

   // DNS and configuration server go in the second column; their labels come from the
   // configuration's display names.
   RalvinixLabel labelDNS = new RalvinixLabel();
   labelDNS.setBounds(LABEL_XPOS2, FIRST_ITEM_POS, LABEL_FIELD_LEN, LABEL_HEIGHT);
   labelDNS.setText(ConfigReader.getDisplayNameFromName("dns"));
   tabOM.add(labelDNS);

   textFieldDNS = new GuiUtilTextField();
   textFieldDNS.setBounds(ITEM_XPOS2, FIRST_ITEM_POS, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.dns.setTextField(textFieldDNS);
   tabOM.add(textFieldDNS);

   RalvinixLabel labelConfigSrv = new RalvinixLabel();
   labelConfigSrv.setBounds(LABEL_XPOS2, FIRST_ITEM_POS + ITEM_DIST, LABEL_FIELD_LEN, LABEL_HEIGHT);
   // This field is bound to ParamsEnum.tftp, which is a different constant from siaddr used by the
   // TFTP server address field.
   labelConfigSrv.setText(ConfigReader.getDisplayNameFromName("tftp"));
   tabOM.add(labelConfigSrv);

   textFieldConfigSrv = new GuiUtilTextField();
   textFieldConfigSrv.setBounds(ITEM_XPOS2, FIRST_ITEM_POS + ITEM_DIST, ITEM_FIELD_LEN, ITEM_HEIGHT);
   ParamsEnum.tftp.setTextField(textFieldConfigSrv);
   tabOM.add(textFieldConfigSrv);


   utilErrorComp.put(ParamsEnum.ommip1.name(), labelOmm1, textFieldOmm1);
   utilErrorComp.put(ParamsEnum.ommip2.name(), labelOmm2, textFieldOmm2);
   utilErrorComp.put(ParamsEnum.siaddr.name(), labelTftp, textFieldTftp);
   utilErrorComp.put(ParamsEnum.boot_file.name(), labelTftpFile, textFieldTftpFile);
   utilErrorComp.put(ParamsEnum.syslgip.name(), labelSyslogSrv, textFieldSyslogSrv);
   utilErrorComp.put(ParamsEnum.syslgport.name(), labelSyslogPort, textFieldSyslogPort);

   utilErrorComp.put(ParamsEnum.dns.name(), labelDNS, textFieldDNS);
   utilErrorComp.put(ParamsEnum.tftp.name(), labelConfigSrv, textFieldConfigSrv);
  }
  return tabOM;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Panel für Reiter
 protected RalvinixPanel getTabCfgServers()
 {
  if (tabCfgServers == null)
  {
   // setze das Panel für den Reiter
   tabCfgServers = new RalvinixPanel();
   tabCfgServers.setLayout(null);
  }
  return tabCfgServers;
 }

// -------------------------------------------------------------------------------------------------------------------

 // Panel für Reiter
 protected RalvinixPanel getTabOther()
 {
  if (tabOther == null)
  {
   // setze das Panel für den Reiter
   tabOther = new RalvinixPanel();
   tabOther.setLayout(null);

   // Tabelle für Daten-Anzeige
   paramDb = new ParameterDb();
   paramTable = new ConfiguratorTable(paramDb);
   paramTable.setDefaultRenderer(String.class, paramDb.getTableCellRenderer());
   paramTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

   // Only columns 1 and 2 are shown, the same fields updateTextFields reads as parameter name and
   // value from a clicked row.
   int columnArr[] = {1, 2};
   paramTable.setColumnArr(columnArr, columnArr.length);
   paramTable.registerEventListener(this);

   JScrollPane scrollPane = new JScrollPane();
   scrollPane.setViewportView(paramTable);
   scrollPane.setBounds(10, 10, 400, 170);
   tabOther.add(scrollPane);

   
   // Editierfeld für Parameter-Name
   textFieldParamName = new GuiUtilTextField();
   textFieldParamName.setBounds(420, 10, 180, 18);
   // The name is not typed here; it is filled by a table selection or by the New button.
   textFieldParamName.setEditable(false);
   tabOther.add(textFieldParamName);

   // Auswahl neuer Parameter (nur solche, die keine fixen Parameter sind)
   cbNewParamNames = new RalvinixComboBox();
   cbNewParamNames.setBounds(420, 118, 180, 18);
   // Editable, so a name that is not in the list can also be typed and added with New.
   cbNewParamNames.setEditable(true);

   // Lists only configuration parameters whose name is not a ParamsEnum constant: valueOf throws
   // for unknown names, and the catch adds their display name.
   for (int c = 0; c < ConfigReader.allParameters.size(); c++)
   {
    ConfigRow configRow = ConfigReader.allParameters.elementAt(c);
    String actDispName = configRow.getDisplayName();
    try {
     ParamsEnum.valueOf(configRow.getName());
    } catch (Exception e) {
     cbNewParamNames.addItem(actDispName);
    }
   }
   tabOther.add(cbNewParamNames);


   // Editierfeld für Parameter-Wert
   textFieldParamValue = new GuiUtilTextField();
   textFieldParamValue.setBounds(610, 10, 200, 18);
   tabOther.add(textFieldParamValue);

   
   // Editierfeld für Parameter-Wert als boolesches Flag
   checkBoxParamValueBool = new GuiUtilTristateCheckBox();
   // Same bounds as the value text field; updateTextFields toggles which of the two is visible.
   checkBoxParamValueBool.setBounds(610, 10, 200, 18);
   checkBoxParamValueBool.setVisible(false);
   tabOther.add(checkBoxParamValueBool);
   
   // Button zur Änderung des Wertes
   buttonChangeParamValue = new RalvinixButton();
   buttonChangeParamValue.setText("Change");
   buttonChangeParamValue.setBounds(610, 33, 90, 25);
   buttonChangeParamValue.addActionListener(new ActionListener()
   {
    @Override
    public void actionPerformed(ActionEvent e)
    {
     Object actValue = null;
     // Boolean parameters store "1" or "0"; a DONT_CARE checkbox leaves actStrValue null so
     // nothing is written. Parameters without a config entry are taken as plain text.
     String actName = textFieldParamName.getText();
     String actStrValue = null;
     
     if (actName != null)
     {
      ConfigRow configRow = ConfigReader.getParamFromConfig(actName, true);
      // Sonderfall Parameter ohne Konfigurationseintrag
      if (configRow == null)
      {
       actStrValue = textFieldParamValue.getText();
      }
      else
      {
       // Typ 1: boolescher Parameter
       if (configRow.getType() == ConfigRow.TYPE_BOOL)
       {
        if (checkBoxParamValueBool.getState() == RalvinixTristateCheckbox.SELECTED)
         actStrValue = "1";
        if (checkBoxParamValueBool.getState() == RalvinixTristateCheckbox.NOT_SELECTED)
         actStrValue = "0";
       }
       else
       {
        actStrValue = textFieldParamValue.getText();
       }
      }

      // Only a resolved value updates paramDb, followed by a table redraw.
      if (actStrValue != null)
      {
       paramDb.setParamValue(actName, actStrValue);
       ((ConfiguratorTableModel)paramTable.getModel()).fireTableDataChanged();
      }
     }
    }
   });
   tabOther.add(buttonChangeParamValue);

   // Button zum Entfernen eines Parameters
   buttonRemoveParam = new RalvinixButton();
   buttonRemoveParam.setText("Remove");
   buttonRemoveParam.setBounds(420, 33, 90, 25);
   buttonRemoveParam.addActionListener(new ActionListener()
   {
    @Override
    public void actionPerformed(ActionEvent e)
    {
     String actName = textFieldParamName.getText();
     // An empty name does nothing; the table is redrawn only when removeParameter reports success.
     if (!actName.equals("") && paramDb.removeParameter(actName))
     {
      actualParamName = "";
      ((ConfiguratorTableModel)paramTable.getModel()).fireTableDataChanged();
     }
    }
   });
   tabOther.add(buttonRemoveParam);

   // Button zum Anlegen eines neuen Parameters
   buttonNewParam = new RalvinixButton();
   buttonNewParam.setText("New");
   buttonNewParam.setBounds(610, 118, 90, 25);
   buttonNewParam.addActionListener(new ActionListener()
   {
    @Override
    public void actionPerformed(ActionEvent e)
    {
     // hole Namen aus Combobox
     String actName = (String)cbNewParamNames.getSelectedItem();
     if (actName == null)
      return;
     
     if (!actName.isEmpty())
     {
      // The value is read back after adding so updateTextFields can choose the matching editor for
      // it.
      paramDb.addParameter(actName);
      String parmValue = paramDb.getParamValue(actName);
      actualParamName = actName;
      updateTextFields(actName, parmValue);
      ((ConfiguratorTableModel)paramTable.getModel()).fireTableDataChanged();
     }
    }
   });

   tabOther.add(buttonNewParam);
   // Starts with no selection, so the value editor and the Change and Remove buttons are disabled;
   // this call needs those buttons, which is why it comes last.
   updateTextFields(null);
  }
  return tabOther;
 }

// -------------------------------------------------------------------------------------------------------------------
 
 private void updateTextFields(String actName, String parmValue)
 {
  // Shows a parameter in the edit fields and picks text field or checkbox by its config type; a
  // null name leaves the name field and the enabled states as they were.
  ConfigRow configRow = null;
  if (actName != null)
  {
   textFieldParamName.setText(actName);
   actualParamName = actName;
   configRow = ConfigReader.getParamFromConfig(actName, true);
   textFieldParamValue.setEnabled(true);
   buttonChangeParamValue.setEnabled(true);
   buttonRemoveParam.setEnabled(true);
  }
  
  // Darstellen als boolesches CheckBox-Feld ?
  if (parmValue != null)
  {
   // für manche Parameter ist configRow nicht auffindbar
   if (configRow != null)
   {
    if (configRow.getType() == ConfigRow.TYPE_BOOL)
    {
     textFieldParamValue.setVisible(false);
     checkBoxParamValueBool.setVisible(true);
     
     // "1" gives SELECTED, "0" NOT_SELECTED, and any other value, such as "" or the tristate text,
     // DONT_CARE.
     if (parmValue.equals("1"))
      checkBoxParamValueBool.setState(RalvinixTristateCheckbox.SELECTED);
     else if (parmValue.equals("0"))
        checkBoxParamValueBool.setState(RalvinixTristateCheckbox.NOT_SELECTED);
     else
      checkBoxParamValueBool.setState(RalvinixTristateCheckbox.DONT_CARE);
     
    }
    else
    {
     textFieldParamValue.setVisible(true);
     checkBoxParamValueBool.setVisible(false);
     textFieldParamValue.setText(parmValue);
    }
   }
   else
   {
    // Sonderfall für Parameter ohne Konfigurationseintrag
    textFieldParamValue.setVisible(true);
    checkBoxParamValueBool.setVisible(false);
    textFieldParamValue.setText(parmValue);
   }
  }
  else
  {
   // für manche Parameter ist configRow nicht auffindbar
   if (configRow != null)
   {   
    if (configRow.getType() == ConfigRow.TYPE_BOOL)
    {
     textFieldParamValue.setVisible(false);
     checkBoxParamValueBool.setVisible(true);
     checkBoxParamValueBool.setState(RalvinixTristateCheckbox.DONT_CARE);
    }
    else
    {
     textFieldParamValue.setVisible(true);
     checkBoxParamValueBool.setVisible(false);
     textFieldParamValue.setText("");
    }
   }
  }
 }

// -------------------------------------------------------------------------------------------------------------------

 private void updateTextFields(DataRecord dataRec )
 {
  // A null row clears the name and value and disables editing, which is the state after a new data
  // set or at startup.
  if (dataRec == null)
  {
   textFieldParamValue.setVisible(true);
   checkBoxParamValueBool.setVisible(false);
   
   textFieldParamName.setText("");
   textFieldParamValue.setText("");
   textFieldParamValue.setEnabled(false);
   buttonChangeParamValue.setEnabled(false);
   buttonRemoveParam.setEnabled(false);
   actualParamName = "";
  }
  else
  {
   // Table rows hold the parameter name in field 1 and its value in field 2.
   updateTextFields((String)dataRec.getField(1), (String)dataRec.getField(2));
  }
 }
 

// -------------------------------------------------------------------------------------------------------------------

 // Tabelle
 @Override
 public void processTableMouseClick(DataRecord dataRec)
 {
  // Click, double click and selection change all just show the chosen row in the edit fields.
  updateTextFields(dataRec);
 }

 @Override
 public void processTableMouseDoubleClick(DataRecord dataRec)
 {
  updateTextFields(dataRec);
 }

 @Override
 public void processTableSelectionChanged(DataRecord dataRec)
 {
  updateTextFields(dataRec);
 }
}
// -------------------------------------------------------------------------------------------------------------------
