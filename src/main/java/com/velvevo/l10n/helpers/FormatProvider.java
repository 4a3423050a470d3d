package com.velvevo.l10n.helpers;

import com.velvevo.l10n.IL10nFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Choisit le format d'un fichier selon son nom. */
public class FormatProvider {

  /** Un format ajouté, avec son pattern et sa priorité. */
  static protected class Entry {
    protected final IL10nFormat fFormat;
    protected final Pattern     fPattern;
    protected final int         fPriority;

    protected Entry(IL10nFormat pFormat, Pattern pPattern, int pPriority) {
      fFormat = pFormat;
      fPattern = pPattern;
      fPriority = pPriority;
    }
  }

  protected final List<Entry> fEntries = new ArrayList<Entry>();

  /**
   * Ajoute un format.
   *
   * @param pFormat
   *          le format.
   * @param pPattern
   *          pattern des noms de fichiers du format.
   * @param pPriority
   *          priorité du format : la plus haute l'emporte.
   */
  public void addFormat(IL10nFormat pFormat, Pattern pPattern, int pPriority) {
    fEntries.add(new Entry(pFormat, pPattern, pPriority));
  }

  /**
   * @param pFileName
   *          nom du fichier.
   * @return le format de plus haute priorité dont le pattern couvre le nom, le dernier ajouté à priorité égale, ou null.
   */
  public IL10nFormat getFormat(String pFileName) {
    Entry vBest = null;
    for (Entry vEntry : fEntries) {
      // Using ">=" lets a later entry of equal priority replace an earlier one. The priority is
      // tested before the regex so that losing entries are not matched. matches() needs the whole
      // name, so "notes.txt.bak" fails ".*\.txt". With no entries the result is null.
      if ((vBest == null || vEntry.fPriority >= vBest.fPriority) && vEntry.fPattern.matcher(pFileName).matches()) vBest = vEntry;
    }
    return vBest == null ? null : vBest.fFormat;
  }

}
