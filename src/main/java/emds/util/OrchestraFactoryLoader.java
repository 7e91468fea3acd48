package emds.util;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Creates the factories of the XML APIs.
 */
public class OrchestraFactoryLoader {

  /**
   * @return a new DatatypeFactory of the JDK's configured implementation
   * @throws DatatypeConfigurationException if no implementation is available
   */
  public static DatatypeFactory newXMLDatatypeFactory() throws DatatypeConfigurationException {
    return DatatypeFactory.newInstance();
  }
}
