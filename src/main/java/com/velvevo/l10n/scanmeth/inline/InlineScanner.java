/*
 * Replaces each inline marker in UTF-8 content with the escaped value of its key, using the
 * format's markers, or ${ and } when it has none. Text before the first colon names an inline
 * method; without a colon the format's own method escapes the value.
 */
package com.velvevo.l10n.scanmeth.inline;

import com.velvevo.l10n.IL10nFormat;
import com.velvevo.l10n.IL10nMethod;
import com.velvevo.l10n.IL10nScanner;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Scanneur UTF-8 des textes inline : début + clé + fin, ou début + code + ":" + clé + fin ("${" et "}" par défaut). */
public class InlineScanner implements IL10nScanner {

  public byte[] scan(IL10nFormat pFormat, byte[] pContent, Map<String, String> pValues) {
    IL10nFormat.InlineIdentifiers vIds = pFormat.getInlineIdentifiers();
    String vStart = vIds == null ? "${" : vIds.getStart();
    String vEnd = vIds == null ? "}" : vIds.getEnd();
    // Markers are matched literally and the lazy group ends at the first end marker, so ${raw:k}}
    // leaves one } behind.
    Matcher vMatcher = Pattern.compile(Pattern.quote(vStart) + "(.*?)" + Pattern.quote(vEnd)).matcher(new String(pContent, StandardCharsets.UTF_8));
    StringBuffer vOut = new StringBuffer();
    while (vMatcher.find()) {
      String vKey = vMatcher.group(1);
      IL10nMethod vMethod = pFormat.getMethod();
      int vColon = vKey.indexOf(':');
      if (vColon >= 0) {
        vMethod = pFormat.getMethod(vKey.substring(0, vColon));
        // This throws for an unknown code even when the key has no value.
        if (vMethod == null) throw new IllegalArgumentException("Méthode inconnue : " + vKey.substring(0, vColon));
        vKey = vKey.substring(vColon + 1);
      }
      String vValue = pValues.get(vKey);
      if (vValue != null) {
        vMatcher.appendReplacement(vOut, "");
        vOut.append(vMethod.escape(vValue));
      }
    }
    return vMatcher.appendTail(vOut).toString().getBytes(StandardCharsets.UTF_8);
  }

}
