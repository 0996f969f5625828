/*
 * Part of the backend stand-in (not the real server): the seed data of seed.xml beside this file,
 * read once with the JDK's DOM parser.
 */
package standin.backend;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

final class Seed {

    private static Seed instance;
    final Element root;

    private Seed(Element root) {
        this.root = root;
    }

    static synchronized Seed get() {
        if (instance == null) {
            try (InputStream in = Seed.class.getResourceAsStream("seed.xml")) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // built whole at once: the server's threads read it side by side, and a deferred
                // DOM builds its nodes on first read
                factory.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
                instance = new Seed(factory.newDocumentBuilder().parse(in).getDocumentElement());
            } catch (Exception e) {
                throw new IllegalStateException("seed.xml of the backend stand-in cannot be read", e);
            }
        }
        return instance;
    }

    /** The top-level seed elements of one kind, in file order. */
    List<Element> all(String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /** The seed element of one kind whose id child holds the given value, or null. */
    Element byId(String tag, String id) {
        for (Element e : all(tag)) {
            if (text(e, "id").equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** The text of the first descendant with this name, "" when there is none. */
    static String text(Element e, String name) {
        NodeList l = e.getElementsByTagName(name);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    static int days(Element e) {
        return Integer.parseInt(e.getAttribute("days"));
    }

    /** Valid now: no child date from the future (vf, validFrom, from) or from the past (vt, validTill, till). */
    static boolean current(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).hasAttribute("days")) {
                String name = ((Element) n).getTagName();
                int days = days((Element) n);
                if ((name.equals("vf") || name.equals("validFrom") || name.equals("from")) && days > 0
                        || (name.equals("vt") || name.equals("validTill") || name.equals("till")) && days < 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
