/*
 * Escapes text for an XPath literal between apostrophes by doubling each apostrophe; no other
 * character changes.
 */
package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement d'un littéral xpath entre apostrophes. */
public class XpathStrMethod implements IL10nMethod {

  public String getCode() {
    return "xpathStr";
  }

  public String escape(String pText) {
    return pText.replace("'", "''");
  }

}
