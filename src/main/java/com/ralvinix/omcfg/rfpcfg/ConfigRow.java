/*
 * Holds one line of the parameter list read by ConfigReader: the parameter name, the name shown to
 * the user, and a type code that ConfigurationFunctions.checkParam uses to choose its check.
 */
package com.ralvinix.omcfg.rfpcfg;

//
// Eine Zeile der Parameterliste: Name, Anzeigename und Typ eines RFP-Parameters.
//
public class ConfigRow
{
 // Typen der Parameter
 public static final int TYPE_BOOL = 1;
 /**
  * TYPE_TEXT, and any code not listed here, falls to the default branch of checkParam, so such
  * values are accepted in any form.
  */
 public static final int TYPE_TEXT = 2;
 public static final int TYPE_IP = 3;
 public static final int TYPE_NUMBER = 4;

 private String name;
 private String displayName;
 private int type;

// -------------------------------------------------------------------------------------------------------------------

 // Konstruktor
 public ConfigRow(String name, String displayName, int type)
 {
  this.name = name;
  this.displayName = displayName;
  this.type = type;
 }

// -------------------------------------------------------------------------------------------------------------------

 public String getName()
 {
  return name;
 }

// -------------------------------------------------------------------------------------------------------------------

 public String getDisplayName()
 {
  return displayName;
 }

// -------------------------------------------------------------------------------------------------------------------

 public int getType()
 {
  return type;
 }
}
// -------------------------------------------------------------------------------------------------------------------
