package emds.util;

import emds.epi.decl.exceptions.TechnicalException;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Utility class to parse DateTime-values as used on http/https.
 * Supports RFC-1123, RFC-850 as well as ANSIC Date formats (bullet 1 of section 3.3.1 on RFC-2616).
 *
 */
public class HttpDateTimeParser {

  /** for internal conversions */
  static DatatypeFactory datatypeFactory;

  /** Formatter for RFC850 dates */
  private static DateTimeFormatter rfc850Fmt;
  
  /** Formatter for ANSIC dates */
  private static DateTimeFormatter ansicFmt;

  static {
    rfc850Fmt = DateTimeFormatter.ofPattern("EEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US);
    // The single "d" accepts both "6" and "06" as the day of the month, and the optional space
    // takes the padding of a one-digit day, as in "Apr  6".
    ansicFmt = DateTimeFormatter.ofPattern("EEE MMM [ ]d HH:mm:ss yyyy", Locale.US);
  }

  /** More date time patterns, tried when none of the HTTP formats matches */
  private static final String[] dateTimePatterns = {
      "dd MMM yyyy HH:mm:ss"
      };
  /** Formatters for dateTimePatterns, created lazily */
  private static final DateTimeFormatter[] moreDateTimeFormats = new DateTimeFormatter[dateTimePatterns.length];

  private static TemporalAccessor parse(String dtext) {
    for (int i = 0; i < moreDateTimeFormats.length; i++) {
      DateTimeFormatter format = moreDateTimeFormats[i];
      if (format == null) {
        format = DateTimeFormatter.ofPattern(dateTimePatterns[i], Locale.US);
        moreDateTimeFormats[i] = format;
      }
      try {
        return format.parse(dtext);
      }
      catch (DateTimeParseException e) {
        // continue trying the next formatter (maybe a pattern which matches)
      }
    }
    return null;
  }

  public static DatatypeFactory getDatatypeFactory() {
    // If creation fails, the field stays null and the next call tries again.
    if (datatypeFactory == null) {
      try {
        datatypeFactory = OrchestraFactoryLoader.newXMLDatatypeFactory();
      }
      catch (DatatypeConfigurationException e) {        
      }
    }
    return datatypeFactory;
  }
  
  /**
   * parses DateTime-strings of HTTP, namely RFC-1123, RFC-850 and ANSIC.
   *
   * @param dtext DateTime value as a HTTP compatible String value.
   * @return the equivalent XMLGregorianCalendar object.
   */
  public static XMLGregorianCalendar parseDateTimeHeader(String dtext) throws TechnicalException {
    if (dtext == null || dtext.isEmpty()) {
      return null;
    }
    try {
      // RFC-1123 is supported by JAVA
      ZonedDateTime dateTime = ZonedDateTime.parse(dtext, DateTimeFormatter.RFC_1123_DATE_TIME);
      return buildOrchestraDateTime(dateTime.getYear(), dateTime.getMonthValue(),
          dateTime.getDayOfMonth(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond(),
          getZoneOffsetInMinutes(dateTime));      
    }
    catch (DateTimeParseException e) {
      // continue the parsing
    }
    try {
      // With "yy", a two-digit year such as "18" is read as 2018. The base is 2000.
      ZonedDateTime dateTime = ZonedDateTime.parse(dtext, rfc850Fmt);
      dateTime = dateTime.withZoneSameInstant(ZoneId.of("GMT"));
      return buildOrchestraDateTime(dateTime.getYear(), dateTime.getMonthValue(),
          dateTime.getDayOfMonth(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond(),
          getZoneOffsetInMinutes(dateTime));
    }
    catch (DateTimeParseException e1) {
      // RFC-850 parsing failed, continue
    }
    try {
      LocalDateTime localDateTime = LocalDateTime.parse(dtext, ansicFmt);
      // ANSIC text has no zone, so the host's default zone is used. The result then depends on the
      // machine it runs on.
      ZonedDateTime dateTime = ZonedDateTime.of(localDateTime, ZoneId.systemDefault());
      dateTime = dateTime.withZoneSameInstant(ZoneId.of("GMT"));
      return buildOrchestraDateTime(dateTime.getYear(), dateTime.getMonthValue(),
          dateTime.getDayOfMonth(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond(),
          getZoneOffsetInMinutes(dateTime));      
    }
    catch (DateTimeParseException e2) {
      // ANSIC parsing failed, continue
    }
    // try parsing with the additional date time patterns
    TemporalAccessor temporal = parse(dtext);
    if (temporal == null) {
      throw new TechnicalException("invalid date value " + dtext, false);
    }
    ZonedDateTime dateTime;
    // The extra pattern has no offset field, so it normally takes the default-zone path below.
    if (temporal.isSupported(ChronoField.OFFSET_SECONDS)) {
      dateTime = ZonedDateTime.from(temporal);
    } else {
      LocalDateTime localDateTime = LocalDateTime.from(temporal);
      dateTime = ZonedDateTime.of(localDateTime, ZoneId.systemDefault());
    }
    dateTime = dateTime.withZoneSameInstant(ZoneId.of("GMT"));
    return buildOrchestraDateTime(dateTime.get(ChronoField.YEAR), dateTime.get(ChronoField.MONTH_OF_YEAR),
        dateTime.get(ChronoField.DAY_OF_MONTH), dateTime.get(ChronoField.HOUR_OF_DAY),
        dateTime.get(ChronoField.MINUTE_OF_HOUR), dateTime.get(ChronoField.SECOND_OF_MINUTE),
        getZoneOffsetInMinutes(dateTime));
  }

  /**
   * returns the time-zone offset in minutes
   *
   * @param dateTime
   * @return
   *     the time zone offset in minutes
   */
  private static int getZoneOffsetInMinutes(final ZonedDateTime dateTime) {
    final ZoneOffset zoneOffset = dateTime.getOffset();
    // The offset is turned into minutes, as XMLGregorianCalendar expects. For example, +02:00 is
    // 7200 s, which gives 120.
    return zoneOffset.getTotalSeconds() / 60;
  }

  private static XMLGregorianCalendar buildOrchestraDateTime(int year, int month,
      int day, int hour, int minute, int second, int tz) {
    DatatypeFactory factory = getDatatypeFactory();
    // The millisecond is left undefined, so no fractional second is set.
    return factory.newXMLGregorianCalendar(year, month,
        day, hour, minute, second, DatatypeConstants.FIELD_UNDEFINED, tz);
  }

  public static String formatDateTimeHeader(XMLGregorianCalendar dateTime) {
    ZoneId zoneId;
    final int tz = dateTime.getTimezone();
    // An undefined timezone is read as the host's default zone.
    if (tz == DatatypeConstants.FIELD_UNDEFINED) {
      zoneId = ZoneId.systemDefault();
    } else {
      zoneId = ZoneId.ofOffset("GMT", ZoneOffset.ofTotalSeconds(tz * 60));
    }
    // Fractional seconds are dropped because nanoseconds are fixed at 0. For example, 22:17:04 at
    // offset 120 is written as "20:17:04 GMT".
    ZonedDateTime dt = ZonedDateTime.of(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHour(),
        dateTime.getMinute(), dateTime.getSecond(), 0, zoneId);
    dt = dt.withZoneSameInstant(ZoneId.of("GMT"));
    return DateTimeFormatter.RFC_1123_DATE_TIME.format(dt);
  }

  // ====================================================================================
  private static final void testParsing(String text) throws TechnicalException  {
    System.out.print("parse " + text + "\t => ");
    XMLGregorianCalendar dateTime = parseDateTimeHeader(text);
    System.out.println(dateTime);
  }

  /**
   * This is a manual check that prints one parse per supported format to stdout.
   */
  public static final void main(String[] args) throws Exception {
    DatatypeFactory factory = getDatatypeFactory();
    XMLGregorianCalendar dateTime = factory.newXMLGregorianCalendar("2018-04-06T22:17:04+02:00");
    dateTime.setTimezone(120);
    String text = HttpDateTimeParser.formatDateTimeHeader(dateTime);
    HttpDateTimeParser.testParsing(text);
    HttpDateTimeParser.testParsing("Wednesday, 04-Apr-18 08:49:37 GMT");
    HttpDateTimeParser.testParsing("Fri Apr 6 08:49:30 2018");
    HttpDateTimeParser.testParsing("06 Apr 2018 08:49:30");
  }
}
