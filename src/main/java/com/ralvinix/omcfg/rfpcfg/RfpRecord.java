package com.ralvinix.omcfg.rfpcfg;

import com.ralvinix.omilib.DataRecord;

//
// Die Daten eines RFPs. Felder: 1 Änderungsstatus, 2 MAC-Adresse, 3 lokale Konfiguration, 4 IP, 5 Netzmaske,
// 6 Router, 7 OMM, 8 2. OMM, 9 TFTP-Server, 10 TFTP-Datei, 11 Syslog-Server, 12 Syslog-Port, 13 DNS, 14 Konfigurationsserver
//
public class RfpRecord
 extends DataRecord
{
 public enum LocalConfigEnum
 {
  CONFIG_YES, CONFIG_NO
 }

 public enum ConfigChangedEnum
 {
  UNCHANGED, CHANGED
 }

 // weitere Parameter dieses RFPs
 public ParameterDb paramDb = new ParameterDb();

// -------------------------------------------------------------------------------------------------------------------

 // Konstruktor: unveränderter RFP mit globaler Konfiguration und leeren Feldern
 public RfpRecord(String macAddress)
 {
  // 15 fields so that indices 1 to 14 can be used; field 0 is unused.
  super(15);
  setField(1, ConfigChangedEnum.UNCHANGED);
  setField(2, macAddress);
  setField(3, LocalConfigEnum.CONFIG_NO);
  for (int i = 4; i <= 14; i++)
   setField(i, "");
  // The commit makes a new record count as unchanged.
  commitChanges();
 }

// -------------------------------------------------------------------------------------------------------------------

 // Kopie mit eigenen weiteren Parametern
 @Override
 public RfpRecord clone()
 {
  // super.clone copies the field arrays but shares paramDb, so paramDb is replaced.
  RfpRecord ret = (RfpRecord) super.clone();
  ret.paramDb = new ParameterDb();
  // Only values and set flags are copied; error flags start all false in the copy.
  ret.paramDb.paramValues = paramDb.paramValues.clone();
  ret.paramDb.paramDeleted = paramDb.paramDeleted.clone();
  ret.paramDb.updateParamDeletedCount();
  return ret;
 }
}
// -------------------------------------------------------------------------------------------------------------------
