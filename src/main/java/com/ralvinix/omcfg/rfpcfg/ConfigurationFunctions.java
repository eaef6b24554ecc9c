/*
 * Checks a parameter value against the type its row in the parameter list gives. The reason for a
 * failure goes into a static string that the next check clears, so callers read
 * getParamErrorString() right after checkParam.
 */
package com.ralvinix.omcfg.rfpcfg;

import com.ralvinix.style.RalvinixCommon;

import java.util.List;

//
// Prüfung der Parameterwerte nach ihrem Typ aus der Parameterliste.
//
public class ConfigurationFunctions
{
 // Parameter, die eine lokale Konfiguration braucht
 private static final List<String> localConfigParams = List.of("ip", "subnet", "ommip1", "siaddr", "boot_file");

 private static String paramErrorString = "";

// -------------------------------------------------------------------------------------------------------------------

 // prüfe einen Wert (Parameter nach Name oder Anzeigename); bei Fehler steht der Grund in getParamErrorString()
 public static boolean checkParam(String name, String value, boolean isGlobalConfig, boolean isOptional)
 {
  paramErrorString = "";
  ConfigRow configRow = ConfigReader.getParamFromConfig(name, true);
  if (value == null)
   value = "";

  // Parameters not in the list and the text shown for differing values are accepted without a
  // check.
  if (configRow == null || value.equals(RalvinixCommon.RalvinixTriStateText))
   return true;

  if (value.isEmpty())
  {
   // An empty value fails only for the five local-configuration parameters on a local,
   // non-optional check: an empty "ip" with both flags false gives ": missing".
   if (!isGlobalConfig && !isOptional && localConfigParams.contains(configRow.getName()))
   {
    paramErrorString = ": missing";
    return false;
   }
   return true;
  }

  switch (configRow.getType())
  {
   case ConfigRow.TYPE_BOOL:
    if (!value.equals("1") && !value.equals("0"))
     paramErrorString = ": must be 1 or 0";
    break;
   case ConfigRow.TYPE_IP:
    if (!value.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)"))
     paramErrorString = ": invalid IP address";
    break;
   case ConfigRow.TYPE_NUMBER:
    if (!value.matches("\\d{1,9}"))
     paramErrorString = ": not a number";
    break;
   default:
    break;
  }
  return paramErrorString.isEmpty();
 }

// -------------------------------------------------------------------------------------------------------------------

 // Grund des letzten Fehlers, an den Anzeigenamen anzuhängen
 public static String getParamErrorString()
 {
  return paramErrorString;
 }
}
// -------------------------------------------------------------------------------------------------------------------
