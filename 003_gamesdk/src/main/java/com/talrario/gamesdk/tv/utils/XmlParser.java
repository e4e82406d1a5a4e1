/*
 * Parses XML from a Reader into nested Element lists of name/value pairs, where each value is
 * either the element's non-blank text or an Element of its children. One shared instance, created
 * lazily by getInstance, keeps a single pull-parser factory. Each parse call gets its own parser,
 * walks the top-level tags and hands each one to the recursive readValue, which reads down to the
 * matching end tag.
 */
package com.talrario.gamesdk.tv.utils;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlParser {
    /**
     * Created on first getInstance call; synchronized there so only one instance is made.
     */
    private static XmlParser instance;
    private XmlPullParserFactory factory;

    private XmlParser() {
        super();
        try {
            this.factory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            // Wrapped unchecked, so a factory failure surfaces from getInstance.
            throw new RuntimeException(e);
        }
    }

    public static synchronized XmlParser getInstance() {
        if (instance == null) {
            instance = new XmlParser();
        }
        return instance;
    }

    // Reads the content of the current element up to its end tag: either its text or its child elements.
    private Object readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
        Object value = null;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                // Input ending before this element's end tag is rejected.
                throw new XmlPullParserException("bad xml");
            }
            if (event == XmlPullParser.START_TAG) {
                // The first child tag, or a child after text, starts a new Element; later children
                // append to it.
                if (value == null || value instanceof String) {
                    value = new Element();
                }
                String name = parser.getName();
                Object child = this.readValue(parser);
                // Elements with no text and no children return null and are dropped:
                // <a><b>x</b><c/></a> yields a -> [b -> "x"].
                if (child != null) {
                    ((Element)value).add(new KeyValuePair(name, child, (byte) 0));
                }
            } else if (event == XmlPullParser.TEXT) {
                String text = parser.getText();
                // Whitespace-only text, such as indentation, is skipped so it cannot replace
                // collected children.
                if (!text.trim().isEmpty()) {
                    value = text;
                }
            } else if (event == XmlPullParser.END_TAG) {
                // Nested end tags are consumed by the recursive calls, so this one closes the
                // current element.
                return value;
            }
        }
    }

    public final Element parse(Reader reader) throws IOException, XmlPullParserException {
        XmlPullParser parser = this.factory.newPullParser();
        parser.setInput(reader);
        Element root = new Element();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }

            if (event != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            Object value = this.readValue(parser);
            if (value != null) {
                root.add(new KeyValuePair(name, value, (byte) 0));
            }
        }

        return root;
    }

    public static class Element extends ArrayList<KeyValuePair> {
        /**
         * Returns the first pair with this key whose value is an Element, skipping text values;
         * null if none.
         */
        public final Element getChild(String name) {
            for (KeyValuePair child : (Iterable<KeyValuePair>)this) {
                if (child.key.equals(name)) {
                    final Object it = child.value;
                    if (it instanceof Element) {
                        return (Element)it;
                    }
                }
            }
            return null;
        }

        public final String getChildText(final String s) {
            for (KeyValuePair child : (Iterable<KeyValuePair>)this) {
                // Returns the first matching pair holding text; null if none.
                if (child.key.equals(s) && child.value instanceof String) {
                    return (String)child.value;
                }
            }
            return null;
        }
    }
}
