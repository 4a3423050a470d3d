/*
 * Percent-encodes text as UTF-8 for use in a URL.
 */
package com.velvevo.l10n.scanmeth.inline.methods;

import com.velvevo.l10n.IL10nMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Échappement d'un texte dans une url, en UTF-8. */
public class UrlMethod implements IL10nMethod {

  public String getCode() {
    return "url";
  }

  public String escape(String pText) {
    try {
      // URLEncoder turns spaces into +, so they are rewritten as %20; a literal + was already
      // encoded as %2B.
      return URLEncoder.encode(pText, "UTF-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

}
