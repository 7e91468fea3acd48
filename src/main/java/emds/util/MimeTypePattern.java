package emds.util;

import emds.epi.decl.exceptions.ConfigurationException;

/**
 * A media type pattern of an Accept header, such as "text/html" or "text/*".
 * Type and subtype are compared without regard to case, and "*" matches any value.
 */
public class MimeTypePattern {

  private final String type;
  private final String subtype;

  private MimeTypePattern(String type, String subtype) {
    this.type = type;
    this.subtype = subtype;
  }

  /**
   * parses a pattern of the form type/subtype.
   *
   * @param pattern the pattern text, without parameters
   * @return the parsed pattern
   * @throws ConfigurationException if the text is not of the form type/subtype
   */
  public static MimeTypePattern parsePattern(String pattern) throws ConfigurationException {
    int slash = pattern.indexOf('/');
    if (slash <= 0 || slash == pattern.length() - 1) {
      throw new ConfigurationException("invalid media type " + pattern);
    }
    return new MimeTypePattern(pattern.substring(0, slash), pattern.substring(slash + 1));
  }

  /**
   * Checks whether the given content type matches this pattern. Parameters after ';' are ignored.
   *
   * @param contentType the content type, e.g. "text/plain; charset=UTF-8"
   * @return true if type and subtype match
   */
  public boolean matches(String contentType) {
    int semidx = contentType.indexOf(';');
    String mediaType = (semidx >= 0 ? contentType.substring(0, semidx) : contentType).trim();
    int slash = mediaType.indexOf('/');
    if (slash < 0) {
      return false;
    }
    return matches(type, mediaType.substring(0, slash)) && matches(subtype, mediaType.substring(slash + 1));
  }

  private static boolean matches(String patternPart, String part) {
    return patternPart.equals("*") || patternPart.equalsIgnoreCase(part);
  }

  /**
   * @return type/subtype, as used for a Content-Type header
   */
  @Override
  public String toString() {
    return type + '/' + subtype;
  }
}
