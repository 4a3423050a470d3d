package com.velvevo.l10n.scanmeth.properties;

import com.velvevo.l10n.IL10nMethod;

/** Échappement d'une valeur de fichier properties, en ASCII ou en UTF-8. */
public class PropertiesMethod implements IL10nMethod {

  protected final String  fCode;
  protected final boolean fUtf8;

  /** Méthode "properties", en ASCII. */
  public PropertiesMethod() {
    this("properties", false);
  }

  /**
   * @param pCode
   *          code de la méthode.
   * @param pUtf8
   *          true si le fichier est en UTF-8 : les caractères non ASCII sont gardés.
   */
  public PropertiesMethod(String pCode, boolean pUtf8) {
    fCode = pCode;
    fUtf8 = pUtf8;
  }

  public String getCode() {
    return fCode;
  }

  public String escape(String pText) {
    StringBuilder vOut = new StringBuilder();
    // The backslash goes first so the added escapes are not doubled. Only the value is written,
    // after the separator, so "=", ":", "#" and "!" stay literal.
    for (char vChar : pText.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t").toCharArray()) {
      vOut.append(vChar > 0x7E && !fUtf8 ? String.format("\\u%04X", (int) vChar) : String.valueOf(vChar));
    }
    return vOut.toString();
  }

}
