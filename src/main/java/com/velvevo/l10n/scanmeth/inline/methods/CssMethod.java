/*
 * Escapes text for a CSS string: backslash first, then both quote kinds, and each newline as the
 * \A escape followed by a space.
 */
package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement d'un texte dans un string css. */
public class CssMethod implements IL10nMethod {

  public String getCode() {
    return "css";
  }

  public String escape(String pText) {
    return pText.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\A ");
  }

}
