/*
 * Decodes UTF-8 content, finds entity declarations with a quoted value and rewrites the value of
 * each one whose name has an entry.
 */
package com.velvevo.l10n.scanmeth.dtdentities;

import com.velvevo.l10n.IL10nFormat;
import com.velvevo.l10n.IL10nScanner;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Scanneur UTF-8 des valeurs des entités d'une DTD : &lt;!ENTITY nom "valeur"&gt;. */
public class DtdEntitiesScanner implements IL10nScanner {

  /**
   * The name can't start with %, so parameter entities are skipped; the lookahead needs a closing
   * > but doesn't consume it.
   */
  static protected final Pattern ENTITY = Pattern.compile("(<!ENTITY\\s+([^\\s%\"']+)\\s+)(\"[^\"]*\"|'[^']*')(?=\\s*>)");

  public byte[] scan(IL10nFormat pFormat, byte[] pContent, Map<String, String> pValues) {
    Matcher vMatcher = ENTITY.matcher(new String(pContent, StandardCharsets.UTF_8));
    StringBuffer vOut = new StringBuffer();
    while (vMatcher.find()) {
      String vValue = pValues.get(vMatcher.group(2));
      if (vValue != null) {
        // Group 3, the old value in either quote kind, is dropped and written again in double
        // quotes.
        vMatcher.appendReplacement(vOut, "$1");
        vOut.append('"').append(pFormat.getMethod().escape(vValue)).append('"');
      }
    }
    return vMatcher.appendTail(vOut).toString().getBytes(StandardCharsets.UTF_8);
  }

}
