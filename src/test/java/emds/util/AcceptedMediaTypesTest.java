/*
 * Checks how AcceptedMediaTypes reads an Accept header: patterns are ordered by q value, entries
 * that cannot be parsed are dropped, and content types are matched against the rest;
 * MimeTypePattern parsing and matching are also checked on their own.
 */
package emds.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import emds.epi.decl.exceptions.ConfigurationException;

import org.junit.jupiter.api.Test;

class AcceptedMediaTypesTest {

  @Test
  void prefersTheHighestQValue() {
    // json gets the default q of 1, above html at 0.5 and the wildcard at 0.1, so it is preferred,
    // and the wildcard makes image/png acceptable.
    AcceptedMediaTypes accepted = new AcceptedMediaTypes("text/html;q=0.5, application/json, */*;q=0.1");
    assertEquals("application/json", accepted.getPreferredMimeTypePattern().toString());
    assertEquals("[application/json, text/html, */*]", accepted.getAcceptedTypePatterns().toString());
    assertTrue(accepted.isAcceptable("image/png"));
  }

  @Test
  void equalQKeepsHeaderOrderAndBadEntriesAreDropped() {
    // json has no slash and is dropped; d/w keeps the default q because high is not a number, so
    // it sorts with b/y ahead of the two 0.5 entries, each pair in header order.
    AcceptedMediaTypes accepted = new AcceptedMediaTypes("a/x;q=0.5,json,b/y,c/z;q=0.5,d/w;q=high;level=1");
    assertEquals("[b/y, d/w, a/x, c/z]", accepted.getAcceptedTypePatterns().toString());
    assertFalse(accepted.isAcceptable("e/v"));
  }

  @Test
  void noAcceptHeaderAcceptsEverything() {
    // A null header, or one with no usable entry, accepts every content type.
    assertTrue(new AcceptedMediaTypes(null).isAcceptable("any/type"));
    assertTrue(new AcceptedMediaTypes("json").isAcceptable("any/type"));
  }

  @Test
  void patternMatchesTypeAndSubtype() throws Exception {
    assertTrue(MimeTypePattern.parsePattern("text/*").matches("TEXT/Plain; charset=UTF-8"));
    assertFalse(MimeTypePattern.parsePattern("application/xml").matches("application/json"));
    // A content type without a slash never matches, even a pattern with a wildcard type.
    assertFalse(MimeTypePattern.parsePattern("*/xml").matches("xml"));
    assertThrows(ConfigurationException.class, () -> MimeTypePattern.parsePattern("text/"));
    assertThrows(ConfigurationException.class, () -> MimeTypePattern.parsePattern("/xml"));
  }
}
