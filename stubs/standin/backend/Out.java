/*
 * Part of the backend stand-in (not the real server): builds the XML of its answers, and copies
 * seed elements into them (attributes dropped, an element with days="N" sent as the date N days
 * from now).
 */
package standin.backend;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Out {

    private final StringBuilder b = new StringBuilder();

    Out raw(String xml) {
        b.append(xml);
        return this;
    }

    Out open(String name) {
        b.append('<').append(name).append('>');
        return this;
    }

    Out close(String name) {
        b.append("</").append(name).append('>');
        return this;
    }

    /** An element with a text value; nothing for null. */
    Out el(String name, Object value) {
        if (value != null) {
            open(name).b.append(escape(String.valueOf(value)));
            close(name);
        }
        return this;
    }

    /** A seed element under its own name (or the given one), with all its children. */
    Out copy(Element e, String name) {
        open(name);
        children(e);
        return close(name);
    }

    /** The children of a seed element. */
    Out children(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element c = (Element) n;
                if (c.hasAttribute("days")) {
                    el(c.getTagName(), date(Seed.days(c) * 86400000L));
                } else {
                    copy(c, c.getTagName());
                }
            } else if (n.getNodeType() == Node.TEXT_NODE && !n.getNodeValue().trim().isEmpty()) {
                b.append(escape(n.getNodeValue()));
            }
        }
        return this;
    }

    static String date(long fromNowMillis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date(System.currentTimeMillis() + fromNowMillis));
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public String toString() {
        return b.toString();
    }
}
