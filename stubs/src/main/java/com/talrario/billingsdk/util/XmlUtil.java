package com.talrario.billingsdk.util;

import com.talrario.billingsdk.domain.Charge;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Stand-in for the billing SDK's XML helper: the charge configuration read from Charge.xml. */
public final class XmlUtil {
    private XmlUtil() {
    }

    public static Charge getCharge(String xml) {
        return toBean(xml, Charge.class);
    }

    /**
     * Fills a new bean from the document: an element sets the field of its name (case aside), a
     * list field takes one item per child element, and an element no field names is looked into.
     * Null when the text is no XML.
     */
    public static <T> T toBean(String xml, Class<T> type) {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            T bean = type.newInstance();
            fill(root, bean);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    private static void fill(Element element, Object bean) throws Exception {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element child = (Element) n;
            Field field = null;
            for (Field f : bean.getClass().getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(child.getTagName())) {
                    field = f;
                }
            }
            if (field == null) {
                fill(child, bean);
                continue;
            }
            field.setAccessible(true);
            if (field.getType() == String.class) {
                field.set(bean, child.getTextContent().trim());
            } else if (field.getType() == List.class) {
                Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                List<Object> items = new ArrayList<Object>();
                for (Node i = child.getFirstChild(); i != null; i = i.getNextSibling()) {
                    if (i instanceof Element) {
                        Object item = itemType.newInstance();
                        fill((Element) i, item);
                        items.add(item);
                    }
                }
                field.set(bean, items);
            }
        }
    }
}
