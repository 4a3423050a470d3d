package com.velvevo.l10n.core;

import com.velvevo.l10n.IL10nFormat;
import com.velvevo.l10n.IL10nMethod;
import com.velvevo.l10n.IL10nScanner;

import java.util.Map;

/** Format qui localise un contenu avec une nouvelle instance de sa classe de scanneur. */
public class Format implements IL10nFormat {

  protected final String                       fCode;
  protected final Class<? extends IL10nScanner> fScannerClass;
  protected final IL10nMethod                  fMethod;
  protected final Map<String, IL10nMethod>     fMethods;
  /**
   * This field is not final and can be set after construction. Null means InlineScanner uses "${"
   * and "}".
   */
  protected InlineIdentifiers                  fInlineIdentifiers;

  /**
   * @param pCode
   *          code du format.
   * @param pScannerClass
   *          classe du scanneur, avec un constructeur sans paramètre.
   * @param pMethod
   *          méthode d'échappement du format.
   * @param pMethods
   *          méthodes inline par code (ou null).
   */
  public Format(String pCode, Class<? extends IL10nScanner> pScannerClass, IL10nMethod pMethod, Map<String, IL10nMethod> pMethods) {
    fCode = pCode;
    fScannerClass = pScannerClass;
    fMethod = pMethod;
    fMethods = pMethods;
  }

  /**
   * @param pIdentifiers
   *          identifiants des textes inline (ou null pour ceux par défaut).
   * @return ce format.
   */
  public Format setInlineIdentifiers(InlineIdentifiers pIdentifiers) {
    fInlineIdentifiers = pIdentifiers;
    return this;
  }

  public String getCode() {
    return fCode;
  }

  public IL10nMethod getMethod() {
    return fMethod;
  }

  public IL10nMethod getMethod(String pCode) {
    // With a null map no inline code exists, so InlineScanner rejects every "code:key" text.
    return fMethods == null ? null : fMethods.get(pCode);
  }

  public InlineIdentifiers getInlineIdentifiers() {
    return fInlineIdentifiers;
  }

  public byte[] localize(byte[] pContent, Map<String, String> pValues) {
    IL10nScanner vScanner;
    try {
      // Each call gets a new scanner, so scanners can keep state for one run without sharing it.
      // The class needs a no-argument constructor that can be reached.
      vScanner = fScannerClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      // A missing or unreachable constructor, or one that throws, reaches the caller as an
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
    return vScanner.scan(this, pContent, pValues);
  }

}
