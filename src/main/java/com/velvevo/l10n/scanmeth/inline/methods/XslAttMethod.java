package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

/** Échappement js d'un texte dans un string js, dans un attribut xsl. */
public class XslAttMethod implements IL10nMethod {

  public String getCode() {
    return "xslAtt";
  }

  public String escape(String pText) {
    // The order matters: JS escaping, then XML, then braces doubled, since an XSL attribute reads
    // "{" and "}" as expression delimiters.
    return new XmlStrMethod().escape(new JsStrMethod(false).escape(pText)).replace("{", "{{").replace("}", "}}");
  }

}
