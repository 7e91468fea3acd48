/*
 * Checks that BOMFilterInputStream removes a leading byte order mark and passes every other byte
 * through unchanged, including streams shorter than a mark and a mark split over several reads.
 */
package emds.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;

import org.junit.jupiter.api.Test;

class BOMFilterInputStreamTest {

  /**
   * Casts each int to a byte, so values above 127, as in the marks, can be written directly.
   */
  private static byte[] bytes(int... values) {
    byte[] result = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      result[i] = (byte) values[i];
    }
    return result;
  }

  private static byte[] filter(byte[] input) throws Exception {
    try (BOMFilterInputStream in = new BOMFilterInputStream(new ByteArrayInputStream(input))) {
      return in.readAllBytes();
    }
  }

  @Test
  void stripsTheMark() throws Exception {
    // The three-byte UTF-8 mark and the two-byte little-endian UTF-16 mark are both removed, and
    // text with no mark comes back unchanged.
    assertArrayEquals("héllo".getBytes("UTF-8"), filter(bytes(0xEF, 0xBB, 0xBF, 'h', 0xC3, 0xA9, 'l', 'l', 'o')));
    assertArrayEquals(bytes('a', 0, 'b', 0), filter(bytes(0xFF, 0xFE, 'a', 0, 'b', 0)));
    assertArrayEquals(bytes('a', 'b', 'c', 'd', 'e'), filter(bytes('a', 'b', 'c', 'd', 'e')));
  }

  @Test
  void utf32LittleEndianMarkIsNotTakenForUtf16() throws Exception {
    // FF FE 00 00 is the UTF-32 little-endian mark, so all four bytes are removed, not just the
    // first two.
    assertArrayEquals(bytes('a', 0, 0, 0), filter(bytes(0xFF, 0xFE, 0, 0, 'a', 0, 0, 0)));
  }

  @Test
  void shortStreamsGiveOnlyTheirOwnBytes() throws Exception {
    assertArrayEquals(bytes('h', 'i'), filter(bytes('h', 'i')));
    assertArrayEquals(bytes('<'), filter(bytes('<')));
    assertArrayEquals(bytes(), filter(bytes()));
    // A stream that holds only a mark yields no bytes at all.
    assertArrayEquals(bytes(), filter(bytes(0xEF, 0xBB, 0xBF)));
    // available counts the two data bytes of a short stream without a mark.
    assertEquals(2, new BOMFilterInputStream(new ByteArrayInputStream(bytes('h', 'i'))).available());
    // the first read of this stream gives only the first two bytes of the mark
    try (BOMFilterInputStream in = new BOMFilterInputStream(new SequenceInputStream(
        new ByteArrayInputStream(bytes(0xEF, 0xBB)), new ByteArrayInputStream(bytes(0xBF, 'a'))))) {
      // The whole mark is still removed, so the filter must keep reading until it has enough bytes
      // to decide.
      assertArrayEquals(bytes('a'), in.readAllBytes());
    }
  }

  @Test
  void xmlStartWithoutMarkIsKept() throws Exception {
    // A leading zero byte is not a mark, so these bytes pass through unchanged.
    assertArrayEquals(bytes(0, '<', 0, '?', 0, 'x'), filter(bytes(0, '<', 0, '?', 0, 'x')));
  }
}
