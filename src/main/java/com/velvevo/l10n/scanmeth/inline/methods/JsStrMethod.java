package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement js d'un texte dans un string js, en UTF-8 ou en ASCII. */
public class JsStrMethod implements IL10nMethod {

  protected final boolean fAscii;

  /**
   * @param pAscii
   *          true pour échapper aussi les caractères non ASCII.
   */
  public JsStrMethod(boolean pAscii) {
    fAscii = pAscii;
  }

  public String getCode() {
    return fAscii ? "jsStrAscii" : "jsStr";
  }

  public String escape(String pText) {
    StringBuilder vOut = new StringBuilder();
    // The backslash goes first so escapes added by later replacements are not doubled.
    for (char vChar : pText.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t").toCharArray()) {
      vOut.append(vChar > 0x7E && fAscii ? String.format("\\u%04X", (int) vChar) : String.valueOf(vChar));
    }
    return vOut.toString();
  }

}
