package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement html d'un texte dans un string html. */
public class HtmlStrMethod implements IL10nMethod {

  public String getCode() {
    return "htmlStr";
  }

  public String escape(String pText) {
    // "&" goes first. Both quote kinds are escaped, so either attribute quoting holds.
    return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }

}
