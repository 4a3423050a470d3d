package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement d'un texte dans un CDATA xml. */
public class XmlCdataMethod implements IL10nMethod {

  public String getCode() {
    return "xmlCdata";
  }

  public String escape(String pText) {
    // The text is split into two sections. "a]]>b" becomes "a]]]]><![CDATA[>b", with "]]" and ">"
    // in separate sections.
    return pText.replace("]]>", "]]]]><![CDATA[>");
  }

}
