/*
 * Lists the fixed RFP parameters, each with the RfpRecord field it lives in, from 3 to 14.
 * ParameterDb leaves these names out of its extra parameters.
 */
package com.ralvinix.omcfg.rfpcfg;

import com.ralvinix.omcfg.guiutil.GuiUtilTextField;

//
// Die fixen Parameter eines RFPs mit ihrem Feld im RfpRecord und ihrem Eingabefeld im Detail-Panel.
//
public enum ParamsEnum
{
 use_local_cfg(3),
 ip(4),
 subnet(5),
 router(6),
 ommip1(7),
 ommip2(8),
 siaddr(9),
 boot_file(10),
 syslgip(11),
 syslgport(12),
 dns(13),
 tftp(14);

 public final int dbIdx;
 /**
  * Each constant is a single shared instance, so the last setTextField call for it wins.
  */
 public GuiUtilTextField textField = null;

// -------------------------------------------------------------------------------------------------------------------

 private ParamsEnum(int dbIdx)
 {
  this.dbIdx = dbIdx;
 }

// -------------------------------------------------------------------------------------------------------------------

 public void setTextField(GuiUtilTextField textField)
 {
  this.textField = textField;
 }
}
// -------------------------------------------------------------------------------------------------------------------
