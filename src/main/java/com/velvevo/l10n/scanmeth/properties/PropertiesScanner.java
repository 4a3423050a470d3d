package com.velvevo.l10n.scanmeth.properties;

import com.velvevo.l10n.IL10nFormat;
import com.velvevo.l10n.IL10nScanner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Scanneur ISO-8859-1 des fichiers properties : remplace la valeur de chaque entrée dont la clé a une valeur. */
public class PropertiesScanner implements IL10nScanner {

  // indent, key (escaped chars kept), separator with its spaces, then the value with its continuation lines
  static protected final Pattern ENTRY = Pattern.compile("(?m)^([ \\t\\f]*)((?:\\\\.|[^\\s=:#!\\\\])(?:\\\\.|[^\\s=:\\\\])*)([ \\t\\f]*[=:]?[ \\t\\f]*)((?:[^\\\\\\r\\n]|\\\\.|\\\\\\r?\\n)*)");

  /** @return l'encodage des fichiers lus et écrits. */
  protected Charset getCharset() {
    return StandardCharsets.ISO_8859_1;
  }

  public byte[] scan(IL10nFormat pFormat, byte[] pContent, Map<String, String> pValues) {
    Matcher vMatcher = ENTRY.matcher(new String(pContent, getCharset()));
    StringBuffer vOut = new StringBuffer();
    while (vMatcher.find()) {
      // Group 2 is the raw key with its escapes kept, so an escaped key must be given escaped.
      // Comment lines never match because a key cannot start with "#" or "!".
      String vValue = pValues.get(vMatcher.group(2));
      if (vValue != null) {
        // Indent, key and separator are kept. The value is replaced along with its continuation
        // lines, so "c\told \\\n  more" becomes "c\tN".
        vMatcher.appendReplacement(vOut, "$1$2$3");
        vOut.append(pFormat.getMethod().escape(vValue));
      }
    }
    // The String is re-encoded with the charset it was decoded with, so unchanged bytes
    // round-trip.
    return vMatcher.appendTail(vOut).toString().getBytes(getCharset());
  }

}
