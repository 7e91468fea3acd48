package emds.util;

import emds.epi.decl.exceptions.ConfigurationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class which parses the Accept header of a HTTP message
 * and implements helper methods to locate a suitable Content-Type
 * out of the acceptable types supported by the accept header.
 *
 */
public class AcceptedMediaTypes {

  /** The logger to be used by this class. */
  static Logger logger = Logger.getLogger("emds.runtime.http.rest");

	/** Default value of the priority, defined by the Accept header ("q") */
	private static final Float DEFAULT_Q_VALUE = Float.valueOf(1);

  /** the original accept value. Only used by the toString() method, for trace purposes */
  private final String acceptValues;

  /** List containing the accepted mime types */
  private final List<MimeTypePattern> acceptedMediaTypes;
  /** 
   * List containing the priorities attached to the accepted mime types.
   * This list has exactly the same size than acceptedMediaTypes
   */
  private final List<Float> qvalues;

  /**
   * 
   * constructor of the class. parses the Accept Header from the HTTP Message.
   * @param acceptValue Accept Header Value
   *
   */
  public AcceptedMediaTypes(String acceptValue) {
    // Kept only so toString() can return the raw header text. It is never re-parsed.
    acceptValues = acceptValue;
    acceptedMediaTypes = new ArrayList<>();
    qvalues = new ArrayList<>();
    // A missing or empty header leaves both lists empty. isAcceptable() then accepts every type.
    if (acceptValue == null || acceptValue.isEmpty())
      return;
    String[] accepts = acceptValue.split(",");
    for (String part : accepts) {
      // format is <media-type> [";" token "=" quoted-string]
      // e.g. application/xml,application/json; q=0.9,"*/*";q=0.8
      Float qval = DEFAULT_Q_VALUE;
      String mediaType;
      int semidx = part.indexOf(';'); // optional parameter separated via semicolon
      // The test is "> 0", not ">= 0", so a part that starts with ';' is used whole as the media
      // type.
      if (semidx > 0) {
        // optional parameters are formatted -> [q=0.9]
        mediaType = part.substring(0, semidx);
        String qpair = part.substring(semidx + 1);
        int qidx = qpair.indexOf("q="); // optional parameter q=
        if (qidx >= 0) {
          try {
            // The q value ends at the next ';' or at the end of the part. For "q=0.8;level=1" this
            // gives "0.8".
            int eidx = qpair.indexOf(';', qidx); // further parameters
            if (eidx > 0) {
              qpair = qpair.substring(qidx + 2, eidx);
            } else {
              qpair = qpair.substring(qidx + 2);
            }
            qval = new Float(qpair);
          }
          catch (NumberFormatException e) {
            // On a bad number, qval stays at the default 1.0 and the media type is still added.
            logger.severe("invalid Content-Type " + part);
          }
        }
      }
      else {
        mediaType = part;
      }
      mediaType = mediaType.trim();
      try {
        MimeTypePattern acceptPattern = MimeTypePattern.parsePattern(mediaType);
        // The pattern and its q value must be added together so that both lists keep the same size
        // and order.
        insert(acceptPattern, qval);
      }
      catch (ConfigurationException e) {
        // An entry that fails to parse is dropped. The other entries are still kept.
        logger.log(Level.WARNING, "invalid accept header " + mediaType);
      }
    } // next part
  }

  /**
   * insertion of the mime-type in a sorted list.
   * (higher priorities (q) before lower priorities)
   *
   * @param acceptPattern
   * @param qvalue
   */
  private void insert(MimeTypePattern acceptPattern, Float qvalue) {
    // The new entry goes before the first entry with a strictly lower q. Entries with equal q keep
    // their header order. For example, "a;q=0.5,b,c;q=0.5" gives b(1.0), a(0.5), c(0.5).
    int index = 0;
    Iterator<Float> qit = qvalues.iterator();
    while (qit.hasNext()) {
      Float qval = qit.next();
      if (qval.compareTo(qvalue) < 0) {
        acceptedMediaTypes.add(index, acceptPattern);
        qvalues.add(index, qvalue);
        return;
      }
      index++;
    }
    acceptedMediaTypes.add(acceptPattern);
    qvalues.add(qvalue);
  }

  /**
   * Checks whether the given content-type matches one of the accepted types.
   * If no accepted type is present, every content-type is acceptable.
   *
   * @param ctype content-type to be tested on its compatibility to the accepted types
   * @return boolean. true if accepted, false if not.
   */
  public boolean isAcceptable(String ctype) {
    // The list is also empty when every entry in a present header failed to parse.
    if (acceptedMediaTypes.isEmpty())
      return true;
    Iterator<MimeTypePattern> it = acceptedMediaTypes.iterator();
    while (it.hasNext()) {
      MimeTypePattern accept = it.next();
      if (accept.matches(ctype))
        return true;
    }
    return false;
  }

  /**
   * Checks whether accepted mime-type list is empty or not.
   *
   * @return true, if empty (no accept header present)
   */
  public boolean isEmpty() {
    return acceptedMediaTypes.isEmpty();
  }

  /**
   * finds out the preferred MimeTypePattern to be used as the Content-Type header.
   * @return
   *     the accepted MimeTypePattern with highest priority, or null if no accepted type is present
   */
  public MimeTypePattern getPreferredMimeTypePattern() {
    if (isEmpty()) {
      return null;
    }
    else {
      // use the first (most compatible) accept-pattern
      return acceptedMediaTypes.get(0);
    }
  }

  /**
   * Returns the list of all the accepted types indicated in the Accept header.
   *
   * @return List of accepted mime-type patterns.
   */
  public List<MimeTypePattern> getAcceptedTypePatterns() {
    // This is the same list that is kept parallel to qvalues, so callers should only read it.
    return acceptedMediaTypes;
  }

  @Override
  public String toString() {
    return acceptValues == null ? "" : acceptValues;
  }


}
