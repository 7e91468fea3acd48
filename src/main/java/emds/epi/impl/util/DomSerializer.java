/*
 * Serializes a W3C DOM document or element subtree to a Writer as XML text, building tags,
 * attributes, escapes and namespace declarations by hand. writeDocument writes an XML declaration,
 * then the configured DOCTYPE and processing instruction, then walks the document's children
 * through writeNode; writeFragment writes one element with no prolog. writeNode picks the output
 * by node type, and writeElementNode recurses into children, passing an NsStack of prefix bindings
 * that is copied before an element adds its own, so siblings never see them. The writer, depth and
 * lastType fields are shared across the recursion, and the setters must be called before a write
 * call because they are read during it.
 */
package emds.epi.impl.util;

import java.io.IOException;
import java.io.Writer;

import javax.xml.XMLConstants;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DomSerializer {
  /**
   * Set at the start of each write call and used by every helper, so one instance serializes one
   * tree at a time.
   */
  private Writer writer;
  private boolean insertNewlines;
  private boolean useDefaultNamespace;
  /**
   * Text written verbatim between "<!DOCTYPE " and ">" by writeDocument; null or empty skips the
   * declaration.
   */
  private String dtDecl;
  /**
   * Written by writeDocument as a processing instruction whose target is the whole string, with no
   * data part.
   */
  private String piText;
  /**
   * Indentation level in two-space units, raised when an element's start tag is written and
   * lowered before its end tag.
   */
  private int depth = 0;
  /**
   * Node type of the last thing written; checkNewline breaks a line only when this is
   * ELEMENT_NODE.
   */
  private int lastType;

  public void setInsertNewlines(boolean insertNewlines) {
    this.insertNewlines = insertNewlines;
  }

  public void setUseDefaultNamespace(boolean useDefaultNamespace) {
    this.useDefaultNamespace = useDefaultNamespace;
  }

  public void setDTD(String dtDecl) {
    this.dtDecl = dtDecl;
  }

  public void setPI(String piText) {
    this.piText = piText;
  }

  /**
   * Write an element tree without a prolog.
   *
   * @param w the target writer
   * @param element the root element of the fragment
   * @param defaultNamespace namespace already bound to the empty prefix, or null
   * @param depth the initial indentation depth
   * @throws IOException if writing fails
   */
  public void writeFragment(Writer w, Element element, String defaultNamespace,
                            int depth) throws IOException {
    this.writer = w;
    this.depth = depth;
    // Not an element type, so a previous tree's last element adds no newline before the root.
    lastType = Node.DOCUMENT_FRAGMENT_NODE;
    // Start with an empty namespace stack.
    NsStack nsStack = new NsStack(null);
    // Seeding the stack with the inherited default means a root in that namespace gets no
    // redundant xmlns declaration.
    if (defaultNamespace != null)
      nsStack.addBinding("", defaultNamespace);
    writeElementNode(element, nsStack);
    if (insertNewlines)
      w.write('\n');
    w.flush();
  }



  /**
   * Writes the XML declaration with the given version and encoding, then the configured DOCTYPE
   * and processing instruction, then each child of doc in order.
   */
  public void writeDocument(Writer w, Document doc, String xmlVersion,
                            String encoding) throws IOException {
    this.writer = w;

    writeStartDocument(encoding, xmlVersion);
    lastType = Node.DOCUMENT_NODE;
    if (insertNewlines)
      w.write('\n');
    if (dtDecl != null && !dtDecl.isEmpty()) {
      writeDTD(dtDecl);
      lastType = Node.DOCUMENT_TYPE_NODE;
      if (insertNewlines)
        w.write('\n');
    }
    if (piText != null && !piText.isEmpty()) {
      writeProcessingInstruction(piText, null);
      lastType = Node.PROCESSING_INSTRUCTION_NODE;
      if (insertNewlines)
        w.write('\n');
    }
    // Depth only affects output through checkNewline, which needs insertNewlines, so resetting it
    // only in that case is enough.
    if (insertNewlines)
      depth = 0;
    NsStack nsStack = new NsStack(null);
    for (Node child = doc.getFirstChild(); child != null; child = child.getNextSibling()) {
      writeNode(child, nsStack);
    }
    writeEndDocument();

    if (insertNewlines)
      w.write('\n');
    w.flush();
  }

  /**
   * After element markup, starts a new line indented by depth, e.g. depth 2 gives a newline and
   * four spaces. Text, CDATA, comments and other nodes set lastType to something else, so an
   * element after text continues on the same line and character content is left unchanged.
   */
  private void checkNewline() throws IOException {
    if (insertNewlines && lastType == Node.ELEMENT_NODE) {
      writer.write('\n');
      for (int idx = 0; idx < depth; ++idx) {
        writer.write("  ");
      }
    }
  }

  /**
   * Writes the start tag with its namespace declarations and attributes, then the children, then
   * the end tag or the "/>" form. inStartTag tracks whether '>' is still owed, and sharedNsStack
   * tracks whether nsStack is still the parent's instance.
   */
  private void writeElementNode(Element element, NsStack nsStack)
    throws IOException {
    boolean inStartTag = true;
    boolean sharedNsStack = true;

    checkNewline();

    // The namespace stack is copied before the first new binding, so bindings
    // added here are only visible to this element and its descendants.
    String elemPrefix = null;
    // In default-namespace mode the DOM prefix is ignored: every namespaced element is written
    // unprefixed, and its URI is declared with xmlns when it differs from the default in scope.
    // For example, a parent in URI A and a child in URI B give the child xmlns="B", and a
    // grandchild in B gets none because hasBinding finds the child's binding.
    if (!useDefaultNamespace) {
      elemPrefix = element.getPrefix();
    }
    if (elemPrefix == null) {
      elemPrefix = "";
    }
    String elemUri = element.getNamespaceURI();
    String tagName = element.getTagName();
    String localName = element.getLocalName();

    if (elemUri != null) {
      // Start tag 
      if (elemPrefix.isEmpty()) {
        writeStartElement(localName);
      } else {
        writeStartElement(elemPrefix, localName);
      }
      // Only default-namespace mode declares the element's own namespace here; in prefix mode the
      // declaration has to come from the element's xmlns attributes in the attribute loop.
      if (useDefaultNamespace && !nsStack.hasBinding(elemPrefix, elemUri)) {
        // addBinding prepends to a linked list, and the copy shares the parent's tail, so the new
        // pair is reachable only through this element's copy and the parent's stack is unchanged.
        if (sharedNsStack) {
          nsStack = nsStack.copyInstance();
          sharedNsStack = false;
        }
        nsStack.addBinding(elemPrefix, elemUri);
        if (elemPrefix.isEmpty())
          writeDefaultNamespace(elemUri);
        else
          writeNamespace(elemPrefix, elemUri);
      }
    } else {
      writeStartElement(tagName);
      // In default-namespace mode, an element without a namespace undeclares an inherited default.
      if (useDefaultNamespace && !nsStack.hasBinding("", "")) {
        if (sharedNsStack) {
          nsStack = nsStack.copyInstance();
          sharedNsStack = false;
        }
        nsStack.addBinding("", "");
        writeDefaultNamespace("");
      }
    }
    // Set before the children so that a first child element starts on a new, deeper-indented line.
    lastType = Node.ELEMENT_NODE;
    inStartTag = true;
    depth += 1;

    // Attributes
    NamedNodeMap attrs = element.getAttributes();
    int len = attrs.getLength();
    for (int i = 0; i < len; i++) {
      Attr attr = (Attr) attrs.item(i);
      String aPrefix = attr.getPrefix();
      String value = attr.getValue();
      if (aPrefix == null)
        aPrefix = "";
      if (aPrefix.isEmpty()) {
        String aName = attr.getName();
        String aNsUri = attr.getNamespaceURI();
        // An attribute named xmlns outside the xmlns namespace URI, as in a DOM built without
        // namespaces, falls through to writeAttribute and is written as is.
        if (aName.equals("xmlns") && XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(aNsUri)) {
          // In default-namespace mode, xmlns attributes from the DOM are dropped, because the start
          // tag already declares what the element needs.
          if (!useDefaultNamespace && !nsStack.hasBinding(aPrefix, value)) {
            if (sharedNsStack) {
              nsStack = nsStack.copyInstance();
              sharedNsStack = false;
            }
            nsStack.addBinding(aPrefix, value);
            writeDefaultNamespace(value);
          }
        } else {
          writeAttribute(aName, value);
        }
      } else {
        String ln = attr.getLocalName();
        String aNsUri = attr.getNamespaceURI();
        if (aPrefix.equals("xmlns") && XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(aNsUri)) {
          // Declarations whose binding is already in scope are dropped, so a declaration the DOM
          // repeats on a descendant is written only once.
          if (!useDefaultNamespace && !nsStack.hasBinding(ln, value)) {
            if (sharedNsStack) {
              nsStack = nsStack.copyInstance();
              sharedNsStack = false;
            }
            nsStack.addBinding(ln, value);
            writeNamespace(ln, value);
          }
        } else {
          // A prefixed attribute whose prefix is not bound to its URI in scope gets an
          // xmlns:prefix declaration written before it, and the binding then covers the
          // descendants.
          if (! nsStack.hasBinding(aPrefix, aNsUri))
            {
            if (sharedNsStack) {
              nsStack = nsStack.copyInstance();
              sharedNsStack = false;
            }
            nsStack.addBinding(aPrefix, aNsUri);
            writeNamespace(aPrefix, aNsUri);
          }
          writeAttribute(aPrefix, ln, value);
        }
      }
    }
    // Child nodes
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (inStartTag) {
        writer.write('>');
        inStartTag = false;
      }
      writeNode(child, nsStack);
    }
    // End tag
    depth -= 1;
    // An element without children becomes "<a/>", or "<a></a>" when verbose empty elements are
    // set.
    if (inStartTag && !writeVerboseEmptyElements) {
      writer.write("/>");
    } else {
      if (inStartTag) {
        writer.write('>');
        inStartTag = false;
      } else {
        // Only an element as the last child puts the end tag on its own line; after text it stays
        // inline.
        checkNewline();
      }
      if (elemUri != null) {
        if (elemPrefix.isEmpty()) {
          writeEndElement(localName);
        } else {
          writeEndElement(elemPrefix, localName);
        }
      } else {
        writeEndElement(tagName);
      }
    }
    inStartTag = false;
    // Set so that a following sibling element starts on a new line.
    lastType = Node.ELEMENT_NODE;
  }

  /**
   * Writes one node and records its type in lastType; writeElementNode sets lastType itself.
   * Attribute, document, fragment, entity and notation nodes throw IOException.
   */
  private void writeNode(Node node, NsStack nsStack) throws IOException {
    switch (node.getNodeType()) {
      case Node.ELEMENT_NODE:
        writeElementNode((Element) node, nsStack);
        break;
      case Node.TEXT_NODE:
        writeCharacters(node.getNodeValue());
        lastType = node.getNodeType();
        break;
      case Node.CDATA_SECTION_NODE:
        writeCData(node.getNodeValue());
        lastType = node.getNodeType();
        break;
      case Node.ENTITY_REFERENCE_NODE:
        writeEntityRef(node.getNodeName());
        lastType = node.getNodeType();
        break;
      case Node.PROCESSING_INSTRUCTION_NODE: {
        String target = node.getNodeName();
        String data = node.getNodeValue();

        writeProcessingInstruction(target, data);
        // The newline after a processing instruction is written without indentation, and lastType
        // stays non-element, so checkNewline adds nothing after it.
        if (insertNewlines) {
          writer.write('\n');
        }
        lastType = node.getNodeType();
        break;
      }

      case Node.COMMENT_NODE:
        writeComment(node.getNodeValue());
        lastType = node.getNodeType();
        break;

      case Node.DOCUMENT_TYPE_NODE:
        writeDTD((DocumentType) node);
        lastType = node.getNodeType();
        break;
      default:
        throw new IOException("Unrecognized or unexpected node type " + node.getClass().getName());
    }
  }

  /**
   * Indexes match textReplacements, so '&' at index 1 maps to "&amp;".
   */
  private static final String specialTextChars = "<&>";
  // Replacement for each character of specialTextChars, by index
  private static final String[] textReplacements
    = {"&lt;", "&amp;", "&gt;"};

  /**
   * Copies each run of ordinary characters in one write and replaces each special character, so
   * "a<b" is written as "a", "&lt;", "b". Quotes are left as they are, and empty text writes
   * nothing.
   */
  private void writeCharacters(String text) throws IOException {
    int startIdx = 0;
    int idx, tlen;

    for (idx = 0, tlen = text.length(); idx < tlen; idx++) {
      char ch = text.charAt(idx);
      int specialIdx = specialTextChars.indexOf(ch);

      if (specialIdx >= 0) {
        if (idx > startIdx)
          writer.write(text, startIdx, idx - startIdx);
        String repl = textReplacements[specialIdx];
        writer.write(repl);
        startIdx = idx + 1;
      }
    }
    // Flushes the run after the last special character, or the whole text if it had none.
    if (idx > startIdx)
      writer.write(text, startIdx, idx - startIdx);
  }


  // Cannot contain "]]>"
  private void writeCData(String data) throws IOException {
    writer.write("<![CDATA[");
    writer.write(data);
    writer.write("]]>");
  }

  // Cannot contain "--" or end with '-'
  private void writeComment(String comment) throws IOException {
    writer.write("<!--");
    writer.write(comment);
    writer.write("-->");
  }

  /**
   * Writes the reference itself, such as "&name;", rather than its expansion.
   */
  private void writeEntityRef(String refName) throws IOException {
    writer.write('&');
    writer.write(refName);
    writer.write(';');
  }

  private void writeStartElement(String tagName) throws IOException {
    writer.write('<');
    writer.write(tagName);
  }

  private void writeStartElement(String prefix, String localName) throws IOException {
    writer.write('<');
    writer.write(prefix);
    writer.write(':');
    writer.write(localName);
  }
  
  /**
   * False by default, so childless elements use the "/>" form.
   */
  private boolean writeVerboseEmptyElements;

  /**
   * @param writeVerboseEmptyElements whether empty elements get a separate end tag
   */
  public void setWriteVerboseEmptyElements(boolean writeVerboseEmptyElements) {
    this.writeVerboseEmptyElements = writeVerboseEmptyElements;
  }

  private void writeNamespace(String prefix, String elemUri) throws IOException {
    writer.write(" xmlns:");
    writer.write(prefix);
    writer.write("=\"");
    writer.write(elemUri);
    writer.write('"');
  }

  /**
   * An empty URI produces xmlns="", which undeclares the default namespace for the element and its
   * descendants.
   */
  private void writeDefaultNamespace(String elemUri) throws IOException {
    writer.write(" xmlns");
    writer.write("=\"");
    writer.write(elemUri);
    writer.write('"');
  }

  private void writeAttribute(String prefix, String localName, String value) throws IOException {
    writer.write(' ');
    writer.write(prefix);
    writer.write(':');
    writer.write(localName);
    writer.write("=\"");
    writeAttrValue(value, '\"');
    writer.write('"');
  }

  private void writeAttribute(String aName, String value) throws IOException {
    writer.write(' ');
    writer.write(aName);
    writer.write("=\"");
    writeAttrValue(value, '\"');
    writer.write('"');
  }

  /**
   * Escapes '&', '<' and the quote matching quotChar, leaving the other quote literal. Both
   * callers pass '"', so a"b'c becomes a&quot;b'c. '>' is allowed in attribute values and is not
   * escaped.
   */
  private void writeAttrValue(String value, char quotChar) throws IOException {
    for (int i = 0; i < value.length(); i++) {
      char ch = value.charAt(i);
      switch (ch) {
        case '&':
          writer.write("&amp;");
          break;
        case '"':
          if (ch == quotChar) {
            writer.write("&quot;");
          } else {
            writer.write(ch);
          }
          break;
        case '<':
          writer.write("&lt;");
          break;
        case '\'':
          if (ch == quotChar) {
            writer.write("&apos;");
          } else {
            writer.write(ch);
          }
          break;
        default:
          writer.write(ch);
      }
    }
  }

  private void writeEndElement(String tagName) throws IOException {
    writer.write("</");
    writer.write(tagName);
    writer.write('>');
  }

  private void writeEndElement(String prefix, String localName) throws IOException {
    writer.write("</");
    writer.write(prefix);
    writer.write(':');
    writer.write(localName);
    writer.write('>');
  }

  /**
   * The encoding name is only declared here; the characters produced depend on the Writer's own
   * charset.
   */
  private void writeStartDocument(String encodingName, String xmlVersion) throws IOException {
    writer.write("<?xml version=\"");
    writer.write(xmlVersion);
    writer.write("\" encoding=\"");
    writer.write(encodingName);
    writer.write("\"?>");
  }

  private void writeEndDocument() {
  }

  /**
   * With null data, as writeDocument passes for piText, the output is "<?target?>" with no space.
   */
  private void writeProcessingInstruction(String target, String data) throws IOException {
    writer.write("<?");
    writer.write(target);
    if (data != null) {
      writer.write(' ');
      writer.write(data);
    }
    writer.write("?>");
  }

  /**
   * Writes a complete DOCTYPE declaration from the given declaration text.
   */
  private void writeDTD(String dtDecl) throws IOException {
    writer.write("<!DOCTYPE ");
    writer.write(dtDecl);
    writer.write('>');
  }

  /**
   * Writes the PUBLIC form with both identifiers when a public id is present, the SYSTEM form when
   * there is only a system id, and otherwise just the name, followed by any internal subset in
   * brackets.
   */
  private void writeDTD(DocumentType doctype) throws IOException {
    writer.write("<!DOCTYPE ");
    writer.write(doctype.getName());
    String pubId = doctype.getPublicId();
    String sysId = doctype.getSystemId();
    if (pubId != null && pubId.length() != 0) {
      writer.write(" PUBLIC \"");
      writer.write(pubId);
      writer.write("\" \"");
      writer.write(sysId);
      writer.write('"');
    } else {
      if (sysId != null && sysId.length() > 0) {
        writer.write(" SYSTEM \"");
        writer.write(sysId);
        writer.write('"');
      }
    }
    String intSubset = doctype.getInternalSubset();
    if (intSubset != null && intSubset.length() > 0) {
      writer.write(" [");
      writer.write(intSubset);
      writer.write(']');
    }
    writer.write('>');
  }

  /**
   * One node of a singly linked list of bindings, each pointing to the next older one.
   */
  private class NsPair {
    String prefix;
    String namespace;
    NsPair nextPair;

    public NsPair(String prefix, String namespace, NsPair nextPair) {
      this.prefix = prefix;
      this.namespace = namespace;
      this.nextPair = nextPair;
    }

  }

  /**
   * Its copies share the list, and because NsPair fields are set only in the constructor, a
   * binding prepended to one copy never shows up in another.
   */
  public class NsStack {
    NsPair firstPair;

    public NsStack(NsPair pair) {
      this.firstPair = pair;
    }

    /**
     * Matches when the nearest binding of the prefix, which may be inherited from an ancestor, is
     * to the URI, as an inner binding shadows an outer one. An unbound prefix matches only the
     * empty URI.
     */
    public boolean hasBinding(String elemPrefix, String elemUri) {
      for (NsPair pair = firstPair; pair != null; pair = pair.nextPair) {
        if (pair.prefix.equals(elemPrefix))
          return pair.namespace.equals(elemUri);
      }
      // An empty stack therefore matches ("", ""), so writeFragment with no default writes no
      // xmlns="" on an element without a namespace.
      return "".equals(elemUri);
    }

    public void addBinding(String elemPrefix, String elemUri) {
      // An older pair for the same prefix stays in the list but is shadowed, because hasBinding
      // stops at the first match.
      firstPair = new NsPair(elemPrefix, elemUri, firstPair);
    }

    public NsStack copyInstance() {
      return new NsStack(firstPair);
    }
  }

}
