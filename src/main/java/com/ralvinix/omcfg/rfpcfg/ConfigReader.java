package com.ralvinix.omcfg.rfpcfg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

//
// Liest die Parameterliste (parameters.txt im Jar, je Zeile: Name;Anzeigename;Typ) einmal ein.
//
public class ConfigReader
{
 /**
  * Kept in file order; lookups take the first match.
  */
 public static final Vector<ConfigRow> allParameters = new Vector<>();

 /**
  * Runs once, on first use of the class. Without parameters.txt, getResourceAsStream gives null
  * and class initialisation fails.
  */
 static
 {
  try (BufferedReader reader = new BufferedReader(new InputStreamReader(
   ConfigReader.class.getResourceAsStream("parameters.txt"), StandardCharsets.UTF_8)))
  {
   String line;
   while ((line = reader.readLine()) != null)
   {
    // split drops trailing empty parts, so "a;b;" gives two parts and is skipped.
    String[] parts = line.split(";");
    // Other lines are skipped silently; a type that is not a number throws NumberFormatException.
    if (parts.length == 3)
     allParameters.add(new ConfigRow(parts[0], parts[1], Integer.parseInt(parts[2])));
   }
  }
  catch (IOException e)
  {
   throw new UncheckedIOException(e);
  }
 }

// -------------------------------------------------------------------------------------------------------------------

 // Anzeigename zum Parameternamen (der Name selbst, wenn er nicht in der Liste steht)
 public static String getDisplayNameFromName(String name)
 {
  ConfigRow configRow = getParamFromConfig(name, false);
  if (configRow == null)
   return name;
  return configRow.getDisplayName();
 }

// -------------------------------------------------------------------------------------------------------------------

 // Parameter zum Namen, mit useDisplayName auch zum Anzeigenamen (null, wenn keiner passt)
 public static ConfigRow getParamFromConfig(String name, boolean useDisplayName)
 {
  // Linear search. A name match always counts; a display-name match counts only when
  // useDisplayName is set.
  for (ConfigRow configRow : allParameters)
  {
   if (configRow.getName().equals(name) || (useDisplayName && configRow.getDisplayName().equals(name)))
    return configRow;
  }
  return null;
 }
}
// -------------------------------------------------------------------------------------------------------------------
