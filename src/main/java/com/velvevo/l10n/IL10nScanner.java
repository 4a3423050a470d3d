package com.velvevo.l10n;

import java.util.Map;

/** Scanneur qui trouve les textes localisables d'un contenu et les remplace par leurs valeurs. */
public interface IL10nScanner {

  /**
   * @param pFormat
   *          format du contenu.
   * @param pContent
   *          contenu à localiser.
   * @param pValues
   *          valeurs par clé.
   * @return le contenu où chaque texte localisable dont la clé a une valeur est remplacé par cette valeur échappée.
   */
  byte[] scan(IL10nFormat pFormat, byte[] pContent, Map<String, String> pValues);

}
