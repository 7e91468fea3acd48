package emds.util;

import emds.epi.decl.exceptions.TechnicalException;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream which filters the BOM (Byte Order Marker) at the beginning
 * of the byte sequence, and eliminates it when present.
 *
 */
public class BOMFilterInputStream extends InputStream {

  private InputStream in;

  /**
   * The 4 bytes are read once in the constructor. read() serves the bytes that are not part of the
   * BOM before reading from the nested stream.
   */
  private byte[] buffer; // the first 4 bytes of the stream
  private int length; // number of bytes read into the buffer
  private int buffered; // number of active bytes in the buffer.

  /**
   * constructor. Initializes the internal buffer with
   * the beginning of the stream.
   *
   * @param in the InputStream starting possibly with a BOM. If a BOM is detected,
   *     it is not returned by the filtered InputStream.
   *
   */
  public BOMFilterInputStream(InputStream in) throws TechnicalException {
    buffer = new byte[4];
    buffered = 0;
    this.in = in;
    try {
      // readNBytes reads on until 4 bytes or the end of the stream, as one read may give fewer.
      length = in.readNBytes(buffer, 0, 4);
      // The 4-byte test runs first, so the UTF-32LE mark FF FE 00 00 is not taken for a UTF-16LE
      // one. It needs all 4 bytes, since the unread rest of the buffer is 00.
      if (length == 4 && is4Byte_BOM(buffer)) {
        // none of the 4 bytes
        buffered = 0;
      }
      else {
        if (is3Byte_BOM(buffer)) {
          // skip the first 3 bytes
          buffered = length - 3;
        }
        else {
          if (is2Byte_BOM(buffer)) {
            // skip the first 2 bytes
            buffered = length - 2;
          }
          else {
            buffered = length;
          }
        }
      }
    }
    catch (IOException e1) {
      throw new TechnicalException("failure in BOMFilterInputStream", e1, true);
    }
  }

  /**
   * checks for 2-byte BOMs (UTF-16)
   *
   * @param buffer the buffer to be checked
   * @return true, if BOM detected
   */
  private boolean is2Byte_BOM(byte[] buffer) {
    return buffer[0] == (byte) 0xFF && buffer[1] == (byte) 0xFE
        || buffer[0] == (byte) 0xFE && buffer[1] == (byte) 0xFF;
  }

  /**
   * checks for 3-byte BOMs (UTF-8)
   *
   * @param buffer the buffer to be checked
   * @return true, if BOM detected
   */
  private boolean is3Byte_BOM(byte[] buffer) {
    return buffer[0] == (byte) 0xEF && buffer[1] == (byte) 0xBB && buffer[2] == (byte) 0xBF;
  }

  /**
   * checks for 4-byte BOMs (UTF-32 variants). The beginning of an XML document ("&lt;" or
   * "&lt;?") in UTF-16 or UTF-32 without a BOM is data, so it does not count as a BOM and is kept.
   *
   * @param buffer the buffer to be checked
   * @return true, if BOM detected
   */
  private boolean is4Byte_BOM(byte[] buffer) {
    boolean isBigEndianBOM = buffer[0] == (byte) 0x00 && buffer[1] == (byte) 0x00
        && buffer[2] == (byte) 0xFE && buffer[3] == (byte) 0xFF; // UTF-32, big-endian
    boolean isLittleEndianBOM = buffer[0] == (byte) 0xFF && buffer[1] == (byte) 0xFE
        && buffer[2] == (byte) 0x00 && buffer[3] == (byte) 0x00; // UTF-32, little-endian
    return isBigEndianBOM || isLittleEndianBOM;
  }

  /**
   * Reads one byte of data. First the internal buffer is served, if it is not empty
   * and then the original stream.
   */
  @Override
  public int read() throws IOException {
    if (buffered > 0) {
      // Buffered bytes are the tail of the bytes read. With 4 bytes read and buffered=2, the reads
      // return buffer[2] and then buffer[3]. With buffered=1, the read returns buffer[3].
      int index = length - buffered;
      // The mask returns the byte as 0..255, so a stored 0xFF does not become -1, which means end
      // of stream.
      int result = buffer[index] & 0xFF;
      buffered--;
      return result;
    }
    // buffer is empty
    return in.read();
  }

  /**
   * Returns the available number of bytes (internal buffer and the original stream).
   */
  @Override
  public int available() throws IOException {
    // Bytes still in the buffer are counted as well as those the nested stream reports.
    return buffered + in.available();
  }

  /**
   * Closes the nested InputStream.
   */
  @Override
  public void close() throws IOException {
    // Clearing the buffer stops read() from serving leftover bytes after close.
    buffered = 0;
    in.close();
  }

}
