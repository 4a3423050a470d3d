package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement xml d'un texte dans un string xml. */
public class XmlStrMethod implements IL10nMethod {

  public String getCode() {
    return "xmlStr";
  }

  public String escape(String pText) {
    // "&" goes first so the entities added next are not escaped twice.
    return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
  }

}
