/*
 * Checks the text DomSerializer writes for parsed documents and fragments: the XML declaration,
 * DOCTYPE and processing instruction, newlines and indentation, the form of empty elements,
 * namespace declarations in default namespace mode, and attribute quoting. Documents are parsed
 * namespace-aware, so elements carry their namespace URIs.
 */
package emds.epi.impl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class DomSerializerTest {

  static Document parse(String xml) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Without namespace awareness the nodes would have no namespace URI, and the namespace tests
    // could not tell prefixes from URIs.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  static String write(DomSerializer serializer, Document doc) throws Exception {
    StringWriter w = new StringWriter();
    serializer.writeDocument(w, doc, "1.0", "UTF-8");
    return w.toString();
  }

  @Test
  void writeDocumentWithAllSettings() throws Exception {
    DomSerializer serializer = new DomSerializer();
    // With every option on, the p prefix gives way to a default namespace on root, children are
    // indented by two spaces, and the empty e is written with a separate end tag.
    serializer.setInsertNewlines(true);
    serializer.setUseDefaultNamespace(true);
    serializer.setDTD("root SYSTEM \"r.dtd\"");
    serializer.setPI("app go");
    serializer.setWriteVerboseEmptyElements(true);
    String xml = write(serializer, parse("<p:root xmlns:p=\"urn:a\"><p:e a=\"1\"/><p:f>t&amp;</p:f></p:root>"));
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE root SYSTEM \"r.dtd\">\n<?app go?>\n"
        + "<root xmlns=\"urn:a\">\n  <e a=\"1\"></e>\n  <f>t&amp;</f>\n</root>\n", xml);
  }

  @Test
  void writeFragmentOmitsPreboundNamespace() throws Exception {
    Document doc = parse("<root xmlns=\"urn:a\"><e><x:k xmlns:x=\"urn:x\" x:v=\"1\"/></e></root>");
    DomSerializer serializer = new DomSerializer();
    serializer.setUseDefaultNamespace(true);
    StringWriter w = new StringWriter();
    // The fragment is written as if urn:a were already bound, so e needs no xmlns; k in urn:x
    // declares it as default and keeps the x binding because a prefixed attribute does not take
    // the default namespace.
    serializer.writeFragment(w, (org.w3c.dom.Element) doc.getDocumentElement().getFirstChild(), "urn:a", 0);
    assertEquals("<e><k xmlns=\"urn:x\" xmlns:x=\"urn:x\" x:v=\"1\"/></e>", w.toString());
  }

  @Test
  void ownDefaultNamespaceIsWrittenAsXmlns() throws Exception {
    String xml = write(new DomSerializer(), parse("<root xmlns=\"urn:a\"><e/></root>"));
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root xmlns=\"urn:a\"><e/></root>", xml);
    // Reparsing shows that the child inherits urn:a from the xmlns on root.
    assertEquals("urn:a", parse(xml).getDocumentElement().getFirstChild().getNamespaceURI());
  }

  @Test
  void defaultNamespaceModeKeepsEachElementsNamespace() throws Exception {
    DomSerializer serializer = new DomSerializer();
    serializer.setUseDefaultNamespace(true);
    // Each element whose namespace differs from its parent's declares its own default: g switches
    // back to urn:a, and n, which has no namespace, resets it with an empty xmlns.
    String xml = write(serializer, parse("<a:r xmlns:a=\"urn:a\" xmlns:b=\"urn:b\"><b:m><a:g/></b:m><n/></a:r>"));
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
        + "<r xmlns=\"urn:a\"><m xmlns=\"urn:b\"><g xmlns=\"urn:a\"/></m><n xmlns=\"\"/></r>", xml);
  }

  @Test
  void onlyTheDelimitingQuoteIsEscaped() throws Exception {
    String xml = write(new DomSerializer(), parse("<r note=\"it's\" q='say \"x\" &lt;&amp;'/>"));
    // Values are written in double quotes, so the apostrophe stays literal while double quotes, <
    // and & are escaped.
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><r note=\"it's\" q=\"say &quot;x&quot; &lt;&amp;\"/>", xml);
  }
}
