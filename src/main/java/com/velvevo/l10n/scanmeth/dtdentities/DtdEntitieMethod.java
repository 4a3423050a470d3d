/*
 * Escapes a DTD entity value written between double quotes; & is replaced first so the entities
 * added after it stay intact.
 */
package com.velvevo.l10n.scanmeth.dtdentities;

import com.velvevo.l10n.IL10nMethod;

/** Échappement d'une valeur d'entité DTD entre guillemets. */
public class DtdEntitieMethod implements IL10nMethod {

  public String getCode() {
    return "dtdEntities";
  }

  public String escape(String pText) {
    return pText.replace("&", "&amp;").replace("%", "&#37;").replace("\"", "&quot;").replace("<", "&lt;");
  }

}
