package com.talrario.gamesdk.tv.utils;

import java.util.ArrayList;

/**
 * Ordered name/value pairs. Names may repeat.
 */
public class XmlParser$Element extends ArrayList<NamedValue> {
    /**
     * Returns the first same-named entry holding elements, skipping text entries, or null.
     */
    public final XmlParser$Element getElement(String name) {
        for (NamedValue child : (Iterable<NamedValue>)this) {
            if (child.name.equals(name)) {
                final Object it = child.value;
                if (it instanceof XmlParser$Element) {
                    return (XmlParser$Element)it;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first same-named text entry, or null.
     */
    public final String getString(final String s) {
        for (NamedValue child : (Iterable<NamedValue>)this) {
            if (child.name.equals(s) && child.value instanceof String) {
                return (String)child.value;
            }
        }
        return null;
    }
}
