package com.velvevo.l10n.scanmeth.properties;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Scanneur des fichiers properties en UTF-8. */
public class PropertiesUtf8Scanner extends PropertiesScanner {

  @Override
  protected Charset getCharset() {
    // The pattern is the same, but reading and writing use UTF-8. Pair this with a method that
    // keeps non-ASCII chars.
    return StandardCharsets.UTF_8;
  }

}
