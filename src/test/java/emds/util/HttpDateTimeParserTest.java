/*
 * Checks HttpDateTimeParser on the date forms of HTTP headers: it parses each accepted form into
 * an XML calendar, rejects text in no form, formats back to the RFC 1123 form in GMT, and prints
 * sample parses from main. The default time zone is set to Europe/Berlin before each test and
 * restored afterwards, so zoneless inputs give the same results on any machine.
 */
package emds.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import emds.epi.decl.exceptions.TechnicalException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HttpDateTimeParserTest {

  private TimeZone defaultZone;

  @BeforeEach
  void berlinTime() {
    defaultZone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
  }

  @AfterEach
  void restoreTime() {
    TimeZone.setDefault(defaultZone);
  }

  private static String parse(String text) throws TechnicalException {
    // toXMLFormat gives the ISO text that the assertions compare against.
    return HttpDateTimeParser.parseDateTimeHeader(text).toXMLFormat();
  }

  @Test
  void parsesEveryFormat() throws Exception {
    // A numeric offset is kept as given, while GMT is written as Z.
    assertEquals("2018-04-06T20:17:04+02:00", parse("Fri, 06 Apr 2018 20:17:04 +0200"));
    assertEquals("2018-04-04T08:49:37Z", parse("Wednesday, 04-Apr-18 08:49:37 GMT"));
    // the last two formats have no zone and are read in the default zone, CEST here
    assertEquals("2018-04-06T06:49:30Z", parse("Fri Apr 6 08:49:30 2018"));
    // ANSI C pads a one-digit day with a space
    assertEquals("2018-04-06T06:49:30Z", parse("Fri Apr  6 08:49:30 2018"));
    // Berlin is two hours ahead in summer, so 08:49:30 local time becomes 06:49:30Z.
    assertEquals("2018-04-06T06:49:30Z", parse("06 Apr 2018 08:49:30"));
  }

  @Test
  void textInNoFormatIsRejected() throws Exception {
    // Text in no known form raises TechnicalException with the text in its message, while an empty
    // string gives null.
    TechnicalException e = assertThrows(TechnicalException.class,
        () -> HttpDateTimeParser.parseDateTimeHeader("yesterday"));
    assertEquals("invalid date value yesterday", e.getMessage());
    assertNull(HttpDateTimeParser.parseDateTimeHeader(""));
  }

  @Test
  void formatsAsRfc1123InGmt() throws Exception {
    // The offset is applied before formatting, so 22:17:04 at +02:00 prints as 20:17:04 GMT, and
    // the day has no leading zero.
    assertEquals("Fri, 6 Apr 2018 20:17:04 GMT", HttpDateTimeParser.formatDateTimeHeader(
        HttpDateTimeParser.getDatatypeFactory().newXMLGregorianCalendar("2018-04-06T22:17:04+02:00")));
    // without a zone the calendar is read in the default zone
    assertEquals("Fri, 6 Apr 2018 20:17:04 GMT", HttpDateTimeParser.formatDateTimeHeader(
        HttpDateTimeParser.getDatatypeFactory().newXMLGregorianCalendar("2018-04-06T22:17:04")));
  }

  @Test
  void mainPrintsOneParsePerFormat() throws Exception {
    // System.out is swapped for a buffer and restored in finally, so a failure cannot leave output
    // redirected.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      HttpDateTimeParser.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    // Carriage returns are removed so the expectation holds with any line separator; each line
    // shows one sample input and its parsed result.
    assertEquals("parse Fri, 6 Apr 2018 20:17:04 GMT\t => 2018-04-06T20:17:04Z\n"
        + "parse Wednesday, 04-Apr-18 08:49:37 GMT\t => 2018-04-04T08:49:37Z\n"
        + "parse Fri Apr 6 08:49:30 2018\t => 2018-04-06T06:49:30Z\n"
        + "parse 06 Apr 2018 08:49:30\t => 2018-04-06T06:49:30Z\n", printed.toString("UTF-8").replace("\r", ""));
  }
}
