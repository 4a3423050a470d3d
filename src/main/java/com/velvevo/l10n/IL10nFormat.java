package com.velvevo.l10n;

import java.util.Map;

/** Format de fichier localisable : un scanneur, une méthode d'échappement et des méthodes inline. */
public interface IL10nFormat {

  /** @return le code du format. */
  String getCode();

  /** @return la méthode d'échappement du format. */
  IL10nMethod getMethod();

  /**
   * @param pCode
   *          code d'une méthode inline.
   * @return la méthode de ce code, ou null si le format n'en a pas.
   */
  IL10nMethod getMethod(String pCode);

  /** @return les identifiants des textes inline, ou null pour ceux par défaut. */
  InlineIdentifiers getInlineIdentifiers();

  /**
   * @param pContent
   *          contenu du fichier.
   * @param pValues
   *          valeurs par clé.
   * @return le contenu localisé.
   */
  byte[] localize(byte[] pContent, Map<String, String> pValues);

  /** Marqueurs de début et de fin d'un texte inline. */
  static public class InlineIdentifiers {

    /**
     * InlineScanner quotes both markers, so they match literally and never as regex. The end
     * marker closes at its first occurrence after the start marker.
     */
    protected final String fStart;
    protected final String fEnd;

    /**
     * @param pStart
     *          marqueur de début.
     * @param pEnd
     *          marqueur de fin.
     */
    public InlineIdentifiers(String pStart, String pEnd) {
      // Neither marker is checked. An empty end marker would make every inline key empty.
      fStart = pStart;
      fEnd = pEnd;
    }

    /** @return le marqueur de début. */
    public String getStart() {
      return fStart;
    }

    /** @return le marqueur de fin. */
    public String getEnd() {
      return fEnd;
    }
  }

}
