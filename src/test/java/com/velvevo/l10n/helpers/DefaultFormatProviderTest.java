/*
 * Drives the default providers through their static init methods and method constants: which
 * format each file name resolves to, how each format localizes sample content, and what every
 * escape method makes of one shared text. The localize helper builds the value map from
 * alternating arguments and decodes the result as UTF-8.
 */
package com.velvevo.l10n.helpers;

import static com.velvevo.l10n.helpers.DefaultFormatProvider.*;
import static org.junit.Assert.*;

import com.velvevo.l10n.IL10nFormat;
import com.velvevo.l10n.IL10nMethod;
import com.velvevo.l10n.core.Format;
import com.velvevo.l10n.scanmeth.inline.InlineScanner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Les tâches de DefaultFormatProvider, appelées comme par un utilisateur, puis les règles dont elles dépendent.
 */
public class DefaultFormatProviderTest {

  // Localizes a UTF-8 text with the values given as key, value pairs.
  static private String localize(FormatProvider pProv, String pFileName, String pText, String... pKeyValues) {
    Map<String, String> vValues = new HashMap<>();
    // Keys and values alternate, so an odd count throws at the last key.
    for (int vI = 0; vI < pKeyValues.length; vI += 2) vValues.put(pKeyValues[vI], pKeyValues[vI + 1]);
    return new String(pProv.getFormat(pFileName).localize(pText.getBytes(StandardCharsets.UTF_8), vValues), StandardCharsets.UTF_8);
  }

  @Test
  public void testAvailableInlineMethods() {
    Map<String, IL10nMethod> vMap = initDefaultAvailableInlineMethods(null);
    // Null yields a new map of 11 methods; a given map is filled and returned itself, so one
    // custom entry plus 11 makes 12.
    assertEquals(11, vMap.size());
    assertSame(METHOD_XPATHSTRDQ, vMap.get("xpathStrDQ"));
    Map<String, IL10nMethod> vMine = new HashMap<>();
    vMine.put("mine", METHOD_PROPERTIES);
    assertSame(vMine, initDefaultAvailableInlineMethods(vMine));
    assertEquals(12, vMine.size());
  }

  @Test
  public void testInlineFormats() {
    FormatProvider vProv = initDefaultInlineFormatsProvider(null);
    String[] vNames = { "a.TXT raw", "b.manifest raw", "c.Mf raw", "a.xml xmlStr", "a.XHTML xmlStr", "a.xsl xmlStr", "a.xul xmlStr", "a.rng xmlStr",
        "a.rdf xmlStr", "a.html htmlStr", "a.js jsStr", "a.JSM jsStrAscii", "a.css css" };
    // Each entry is a file name, then the expected code; the case of the extension doesn't matter,
    // as a.TXT and a.JSM show.
    for (String vName : vNames) assertEquals(vName, vName.split(" ")[1], vProv.getFormat(vName.split(" ")[0]).getCode());
    // In p.xml a plain ${k} uses xmlStr, giving &lt;b&gt;, while ${url:k} percent-encodes the
    // value to %3Cb%3E.
    assertEquals("<a t=\"&lt;b&gt;\">%3Cb%3E</a>", localize(vProv, "p.xml", "<a t=\"${k}\">${url:k}</a>", "k", "<b>"));
    FormatProvider vOwn = initDefaultInlineFormatsProvider(new FormatProvider(), new IL10nFormat.InlineIdentifiers("[[", "]]"));
    // With [[ and ]] as markers, ${k} stays as text, and jsStrAscii escapes the apostrophe and
    // turns each é into a Unicode escape.
    assertEquals("x = 'l\\'\\u00E9t\\u00E9' + '${k}'", localize(vOwn, "a.jsm", "x = '[[k]]' + '${k}'", "k", "l'été"));
  }

  @Test
  public void testPropertiesFormat() {
    IL10nFormat vFormat = initDefaultPropertiesFormatProvider(null).getFormat("msg.properties");
    Map<String, String> vValues = new HashMap<>();
    vValues.put("title", "Été");
    byte[] vOut = vFormat.localize("# café\ntitle=Old\n".getBytes(StandardCharsets.ISO_8859_1), vValues);
    // The file is read and written as ISO-8859-1, so the comment's é survives while the new
    // value's accented letters become escapes.
    assertEquals("# café\ntitle=\\u00C9t\\u00E9\n", new String(vOut, StandardCharsets.ISO_8859_1));
  }

  @Test
  public void testPropertiesUtf8Format() {
    FormatProvider vProv = initDefaultPropertiesUtf8FormatProvider(initDefaultPropertiesFormatProvider(null));
    // The UTF-8 format is the one chosen for msg.properties here, so Été is kept as is.
    assertEquals("# café\ntitle=Été\n", localize(vProv, "msg.properties", "# café\ntitle=Old\n", "title", "Été"));
    assertEquals("properties", initDefaultPropertiesFormatProvider(vProv).getFormat("a.properties").getCode());
  }

  @Test
  public void testDtdEntitiesFormat() {
    // Only title has a value: its single-quoted Old is rewritten in double quotes with & and the
    // quotes escaped, and other keeps its quotes.
    assertEquals("<!ENTITY title \"a &amp; &quot;b&quot;\">\n<!ENTITY other 'x'>",
        localize(initDefaultDtdEntitiesFormatProvider(null), "a.DTD", "<!ENTITY title 'Old'>\n<!ENTITY other 'x'>", "title", "a & \"b\""));
  }

  @Test
  public void testMethods() {
    // One text holding every character some method treats: quotes, apostrophe, é, %, backslash,
    // braces, &, newline, ]]> and tab.
    String vText = "<\"l'é% \\{}&\n]]>\t";
    assertEquals(vText, METHOD_RAW.escape(vText));
    assertEquals("&lt;&quot;l&apos;é% \\{}&amp;\n]]&gt;\t", METHOD_XMLSTR.escape(vText));
    assertEquals("&lt;&quot;l&#39;é% \\{}&amp;\n]]&gt;\t", METHOD_HTMLSTR.escape(vText));
    assertEquals("<\\\"l\\'é% \\\\{}&\\n]]>\\t", METHOD_JSSTR.escape(vText));
    assertEquals("<\\\"l\\'\\u00E9% \\\\{}&\\n]]>\\t", METHOD_JSSTRASCII.escape(vText));
    assertEquals("<\\\"l\\'é% \\\\{}&\\A ]]>\t", METHOD_CSS.escape(vText));
    assertEquals("%3C%22l%27%C3%A9%25%20%5C%7B%7D%26%0A%5D%5D%3E%09", METHOD_URL.escape(vText));
    assertEquals("&lt;\\&quot;l\\&apos;é% \\\\{{}}&amp;\\n]]&gt;\\t", METHOD_XSLATT.escape(vText));
    assertEquals("<\"l''é% \\{}&\n]]>\t", METHOD_XPATHSTR.escape(vText));
    assertEquals("&lt;\"\"l&apos;é% \\{}&amp;\n]]&gt;\t", METHOD_XPATHSTRDQ.escape(vText));
    assertEquals("<\"l'é% \\{}&\n]]]]><![CDATA[>\t", METHOD_XMLCDATA.escape(vText));
    assertEquals("<\"l'\\u00E9% \\\\{}&\\n]]>\\t", METHOD_PROPERTIES.escape(vText));
    assertEquals("<\"l'é% \\\\{}&\\n]]>\\t", METHOD_PROPERTIESUTF8.escape(vText));
    assertEquals("&lt;&quot;l'é&#37; \\{}&amp;\n]]>\t", METHOD_DTDENTITIES.escape(vText));
  }

  @Test
  public void testProviderChoice() {
    FormatProvider vProv = initDefaultInlineFormatsProvider(null);
    // Patterns must match the whole name, so notes.txt.bak and a bare css get no format.
    assertNull(vProv.getFormat("notes.txt.bak"));
    assertNull(vProv.getFormat("css"));
    IL10nFormat vHigh = new Format("high", InlineScanner.class, METHOD_RAW, null);
    IL10nFormat vLow = new Format("low", InlineScanner.class, METHOD_RAW, null);
    vProv.addFormat(vHigh, Pattern.compile(".*\\.txt"), 2);
    vProv.addFormat(vLow, PATTERN_RAW, 1);
    // For a.txt, priority 2 outranks every other match; a.mf resolves to vLow, so no earlier match
    // for it has a priority above 1.
    assertSame(vHigh, vProv.getFormat("a.txt"));
    assertSame(vLow, vProv.getFormat("a.mf"));
  }

  @Test
  public void testInlineMarkers() {
    FormatProvider vProv = initDefaultInlineFormatsProvider(null);
    // Only a full ${...} pair is a marker; keys without a value stay as written, with or without a
    // method.
    assertEquals("{k} $k $ {k} ${none} ${raw:none} <b>} &lt;b&gt;", localize(vProv, "a.html", "{k} $k $ {k} ${none} ${raw:none} ${raw:k}} ${k}", "k", "<b>"));
    IllegalArgumentException vError = assertThrows(IllegalArgumentException.class, () -> localize(vProv, "a.html", "${nope:k}", "k", "v"));
    // An unknown method code throws, and the message names that code.
    assertTrue(vError.getMessage().contains("nope"));
  }

  @Test
  public void testPropertiesLines() {
    String vIn = "# a=old\n! a=old\n\n  a = old\r\nb:old\nc\told \\\n  more\nd old\\\na=old\ne=\n";
    String vOut = "# a=old\n! a=old\n\n  a = N\r\nb:N\nc\tN\nd old\\\na=old\ne=N\n";
    // Lines starting with # or !, and blank lines, are skipped; separators and the CRLF end
    // survive; c's continuation line goes with its value; the a=old after d's trailing backslash
    // is part of d's value, so it stays.
    assertEquals(vOut, localize(initDefaultPropertiesFormatProvider(null), "a.properties", vIn, "a", "N", "b", "N", "c", "N", "e", "N"));
  }

}
