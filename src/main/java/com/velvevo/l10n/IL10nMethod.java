package com.velvevo.l10n;

/** Méthode d'échappement des textes localisés dans un type de flux. */
public interface IL10nMethod {

  /** @return le code de la méthode. */
  String getCode();

  /**
   * @param pText
   *          texte à écrire.
   * @return le texte tel qu'il doit être écrit dans ce type de flux.
   */
  String escape(String pText);

}
