package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement d'un littéral xpath entre guillemets, dans un attribut xsl. */
public class XpathStrDQMethod implements IL10nMethod {

  public String getCode() {
    return "xpathStrDQ";
  }

  public String escape(String pText) {
    // The XML escapes suit the attribute. Doubling '"' is the XPath escape inside a double-quoted
    // literal.
    return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "\"\"");
  }

}
