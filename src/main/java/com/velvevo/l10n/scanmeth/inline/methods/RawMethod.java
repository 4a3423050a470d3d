/*
 * Leaves text unchanged, so a value is inserted exactly as given.
 */
package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Flux sans aucun échappement. */
public class RawMethod implements IL10nMethod {

  public String getCode() {
    return "raw";
  }

  public String escape(String pText) {
    return pText;
  }

}
