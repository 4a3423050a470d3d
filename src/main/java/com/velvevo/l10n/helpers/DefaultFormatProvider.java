package com.velvevo.l10n.helpers;

import com.velvevo.l10n.IL10nFormat;
import com.velvevo.l10n.IL10nMethod;
import com.velvevo.l10n.core.Format;
import com.velvevo.l10n.scanmeth.dtdentities.DtdEntitieMethod;
import com.velvevo.l10n.scanmeth.dtdentities.DtdEntitiesScanner;
import com.velvevo.l10n.scanmeth.inline.InlineScanner;
import com.velvevo.l10n.scanmeth.inline.methods.CssMethod;
import com.velvevo.l10n.scanmeth.inline.methods.HtmlStrMethod;
import com.velvevo.l10n.scanmeth.inline.methods.JsStrMethod;
import com.velvevo.l10n.scanmeth.inline.methods.RawMethod;
import com.velvevo.l10n.scanmeth.inline.methods.UrlMethod;
import com.velvevo.l10n.scanmeth.inline.methods.XmlCdataMethod;
import com.velvevo.l10n.scanmeth.inline.methods.XmlStrMethod;
import com.velvevo.l10n.scanmeth.inline.methods.XpathStrDQMethod;
import com.velvevo.l10n.scanmeth.inline.methods.XpathStrMethod;
import com.velvevo.l10n.scanmeth.inline.methods.XslAttMethod;
import com.velvevo.l10n.scanmeth.properties.PropertiesMethod;
import com.velvevo.l10n.scanmeth.properties.PropertiesScanner;
import com.velvevo.l10n.scanmeth.properties.PropertiesUtf8Scanner;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Classe utilitaire définissant un provider avec l'ensemble des formats par défaut.
 */
public class DefaultFormatProvider {

  //***** Les méthodes *****

  /**
   * Représente un flux sans aucun échappement. Cette méthode est PHASE_STARTBOTH.
   */
  static public final IL10nMethod    METHOD_RAW            = new RawMethod();
  /**
   * Représente un flux codé en html dans un string xml (enbt12 simple). Cette méthode est PHASE_STARTBOTH.
   * Les guillemets doivent être échappés.
   */
  static public final IL10nMethod    METHOD_XMLSTR         = new XmlStrMethod();
  /**
   * Représente un flux codé en html dans un string html (enbt7 simple). Cette méthode est PHASE_STARTBOTH.
   * Les guillemets doivent être échappés.
   */
  static public final IL10nMethod    METHOD_HTMLSTR        = new HtmlStrMethod();
  /**
   * Représente un flux codé en js dans un string js en utf8. Cette méthode est PHASE_STARTBOTH.
   * Les guillemets doivent être échappés.
   */
  static public final IL10nMethod    METHOD_JSSTR          = new JsStrMethod(false);
  /**
   * Représente un flux codé en js dans un string js en ascii. Cette méthode est PHASE_STARTBOTH.
   * Les guillemets et accents doivent être échappés.
   */
  static public final IL10nMethod    METHOD_JSSTRASCII     = new JsStrMethod(true);
  /**
   * Représente un flux codé en css dans un string css. Cette méthode est PHASE_STARTBOTH. Les guillemets doivent être échappés.
   */
  static public final IL10nMethod    METHOD_CSS            = new CssMethod();
  /**
   * Représente un flux codé en url dans une url en utf8. Cette méthode est PHASE_STARTBOTH. Les guillemets doivent être échappés.
   */
  static public final IL10nMethod    METHOD_URL            = new UrlMethod();
  /**
   * Représente un flux codé en js dans un string xsl. Cette méthode est PHASE_STARTBOTH. Les guillemets doivent être échappés.
   */
  static public final IL10nMethod    METHOD_XSLATT         = new XslAttMethod();
  /**
   * Représente un flux codé en xpath dans un string xpath. Cette méthode est PHASE_STARTBOTH. Les guillemets doivent être échappés.
   */
  static public final IL10nMethod    METHOD_XPATHSTR       = new XpathStrMethod();
  /**
   * Représente un flux codé en xpath dans un string xsl. Cette méthode est PHASE_STARTBOTH. Les guillemets ne doivent pas être échappés.
   */
  static public final IL10nMethod    METHOD_XPATHSTRDQ     = new XpathStrDQMethod();
  /**
   * Représente un flux codé en xml dans un CDATA xml. Cette méthode est PHASE_STARTBOTH. Les ']]>' doivent être échappés.
   * Les entités de début et de fin des CDATA doivent être présentes en tant que préfixes/suffixes.
   */
  static public final IL10nMethod    METHOD_XMLCDATA       = new XmlCdataMethod();
  /**
   * Représente un fichiers de properties, échappements ASCII.
   */
  static public final IL10nMethod    METHOD_PROPERTIES     = new PropertiesMethod();
  /**
   * Représente un fichiers de properties, encodage UTF8, force buffering.
   */
  static public final IL10nMethod    METHOD_PROPERTIESUTF8 = new PropertiesMethod("propertiesUtf8", true);
  /**
   * Représente un fichiers de DtdEntities, encodage UTF8, forcebuffering.
   */
  static public final IL10nMethod    METHOD_DTDENTITIES    = new DtdEntitieMethod();

  // -------------------------- Les patterns par défaut
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_RAW}.
   */
  static public final Pattern        PATTERN_RAW           = Pattern.compile("^.*\\.(txt|manifest|mf)$", Pattern.CASE_INSENSITIVE);
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_XMLSTR}.
   */
  static public final Pattern        PATTERN_XMLSTR        = Pattern.compile("^.*\\.(xml|xhtml|xsl|xul|rng|rdf)$", Pattern.CASE_INSENSITIVE);
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_HTMLSTR}.
   */
  static public final Pattern        PATTERN_HTMLSTR       = Pattern.compile("^.*\\.(html)$", Pattern.CASE_INSENSITIVE);
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_JSSTR}.
   */
  static public final Pattern        PATTERN_JSSTR         = Pattern.compile("^.*\\.js$", Pattern.CASE_INSENSITIVE);
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_JSSTRASCII}.
   */
  static public final Pattern        PATTERN_JSSTRASCII    = Pattern.compile("^.*\\.jsm$", Pattern.CASE_INSENSITIVE);
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_CSS}.
   */
  static public final Pattern        PATTERN_CSS           = Pattern.compile("^.*\\.css$", Pattern.CASE_INSENSITIVE);
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_PROPERTIES}.
   */
  static public final Pattern        PATTERN_PROPERTIES    = Pattern.compile("^.*\\.properties$", Pattern.CASE_INSENSITIVE);
  /**
   * Pattern par défaut pour la méthode {@link #METHOD_DTDENTITIES}.
   */
  static public final Pattern        PATTERN_DTD           = Pattern.compile("^.*\\.dtd$", Pattern.CASE_INSENSITIVE);

  //***** Les initialisations *****

  /**
   * Ajoute les méthodes inline par défaut, indexées par leur code.
   *
   * @param pMap
   *          map initial (ou null si on veut un map à créer).
   * @return le map complété.
   */
  static public Map<String, IL10nMethod> initDefaultAvailableInlineMethods( Map<String, IL10nMethod> pMap) {
    // A null map is replaced by a new HashMap. A map that is passed in is changed in place and
    // returned, so the caller's own entries survive unless they use the same code as a default
    // method, in which case put overwrites them.
    if (pMap == null) pMap = new HashMap<String, IL10nMethod>();
    // Entries are keyed by each method's getCode(), so two methods that return the same code would
    // keep only the one put last. The properties and DTD methods are never added, so only the
    // inline methods can be found here.
    pMap.put(METHOD_RAW.getCode(), METHOD_RAW);
    pMap.put(METHOD_XMLSTR.getCode(), METHOD_XMLSTR);
    pMap.put(METHOD_HTMLSTR.getCode(), METHOD_HTMLSTR);
    pMap.put(METHOD_JSSTR.getCode(), METHOD_JSSTR);
    pMap.put(METHOD_JSSTRASCII.getCode(), METHOD_JSSTRASCII);
    pMap.put(METHOD_CSS.getCode(), METHOD_CSS);
    pMap.put(METHOD_URL.getCode(), METHOD_URL);
    pMap.put(METHOD_XMLCDATA.getCode(), METHOD_XMLCDATA);
    pMap.put(METHOD_XSLATT.getCode(), METHOD_XSLATT);
    pMap.put(METHOD_XPATHSTR.getCode(), METHOD_XPATHSTR);
    pMap.put(METHOD_XPATHSTRDQ.getCode(), METHOD_XPATHSTRDQ);
    return pMap;
  }

  /**
   * {@link #initDefaultInlineFormatsProvider(FormatProvider, IL10nFormat.InlineIdentifiers)} avec identifiants nuls.
   *
   * @param pProv
   *          provider initial (ou null si on veut un provider à créer).
   * @return le provider défini.
   */
  static public FormatProvider initDefaultInlineFormatsProvider(FormatProvider pProv) {
    // A null identifiers value is passed to setInlineIdentifiers on every inline format.
    return initDefaultInlineFormatsProvider(pProv, null);
  }

  /**
   * Définit le provider avec les formats inline par défaut, avec un InlineScanner.
   * 
   * @param pProv
   *          provider initial (ou null si on veut un provider à créer).
   * @param pIdentifiers
   *          définition des identifiants utilisés par les scanneurs à affecter aux formats créés.
   * @return le provider défini.
   */
  static public FormatProvider initDefaultInlineFormatsProvider(FormatProvider pProv, IL10nFormat.InlineIdentifiers pIdentifiers) {
    // A null provider is replaced by a new one. Otherwise the formats are added to the given
    // provider, so calling this twice on the same provider adds every format a second time.
    if (pProv == null) pProv = new FormatProvider();
    // Each format gets its own map from initDefaultAvailableInlineMethods(null), so adding or
    // removing a method on one format's map leaves the other formats unchanged. The same
    // IL10nMethod instances are still shared by every format and every call, since they are static
    // finals.
    pProv.addFormat(new Format(METHOD_RAW.getCode(), InlineScanner.class, METHOD_RAW, initDefaultAvailableInlineMethods(null)).setInlineIdentifiers(pIdentifiers), PATTERN_RAW, 1);
    pProv.addFormat(new Format(METHOD_XMLSTR.getCode(), InlineScanner.class, METHOD_XMLSTR, initDefaultAvailableInlineMethods(null)).setInlineIdentifiers(pIdentifiers), PATTERN_XMLSTR, 1);
    pProv.addFormat(new Format(METHOD_HTMLSTR.getCode(), InlineScanner.class, METHOD_HTMLSTR, initDefaultAvailableInlineMethods(null)).setInlineIdentifiers(pIdentifiers), PATTERN_HTMLSTR, 1);
    pProv.addFormat(new Format(METHOD_JSSTR.getCode(), InlineScanner.class, METHOD_JSSTR, initDefaultAvailableInlineMethods(null)).setInlineIdentifiers(pIdentifiers), PATTERN_JSSTR, 1);
    pProv.addFormat(new Format(METHOD_JSSTRASCII.getCode(), InlineScanner.class, METHOD_JSSTRASCII, initDefaultAvailableInlineMethods(null)).setInlineIdentifiers(pIdentifiers), PATTERN_JSSTRASCII, 1);
    // Only six inline formats get a file pattern here. URL, CDATA, XSL attribute and both XPath
    // methods are reachable only by code through each format's method map, never by file name.
    pProv.addFormat(new Format(METHOD_CSS.getCode(), InlineScanner.class, METHOD_CSS, initDefaultAvailableInlineMethods(null)).setInlineIdentifiers(pIdentifiers), PATTERN_CSS, 1);
    return pProv;
  }

  /**
   * Standard ascii properties file, selon la définition de PropertiesMethod.
   *
   * @param pProv
   *          provider initial (ou null si on veut un provider à créer).
   * @return le provider défini.
   */
  static public FormatProvider initDefaultPropertiesFormatProvider(FormatProvider pProv) {
    if (pProv == null) pProv = new FormatProvider();
    // The properties format is passed a null method map, unlike the inline formats. This method
    // and initDefaultPropertiesUtf8FormatProvider both use PATTERN_PROPERTIES with the same value
    // 1, so a provider set up with both has two candidates for every .properties file.
    pProv.addFormat(new Format(METHOD_PROPERTIES.getCode(), PropertiesScanner.class, METHOD_PROPERTIES, null), PATTERN_PROPERTIES, 1);
    return pProv;
  }

  /**
   * properties file utf8.
   *
   * @param pProv
   *          provider initial (ou null si on veut un provider à créer).
   * @return le provider défini.
   */
  static public FormatProvider initDefaultPropertiesUtf8FormatProvider(FormatProvider pProv) {
    if (pProv == null) pProv = new FormatProvider();
    // PropertiesUtf8Scanner is used here, while the plain properties format uses
    // PropertiesScanner; the method is PropertiesMethod built with code "propertiesUtf8" and the
    // flag true.
    pProv.addFormat(new Format(METHOD_PROPERTIESUTF8.getCode(), PropertiesUtf8Scanner.class, METHOD_PROPERTIESUTF8, null), PATTERN_PROPERTIES, 1);
    return pProv;
  }

  /**
   * dtd Entities file utf8.
   *
   * @param pProv
   *          provider initial (ou null si on veut un provider à créer).
   * @return le provider défini.
   */
  static public FormatProvider initDefaultDtdEntitiesFormatProvider(FormatProvider pProv) {
    if (pProv == null) pProv = new FormatProvider();
    // DTD entity files use their own scanner and method with no inline method map, and are
    // selected by PATTERN_DTD, which matches any name ending in .dtd in any case.
    pProv.addFormat(new Format(METHOD_DTDENTITIES.getCode(), DtdEntitiesScanner.class, METHOD_DTDENTITIES, null), PATTERN_DTD, 1);
    return pProv;
  }

}
