/*
 * Reads XML into Java objects. getPropertyConfigFromXml turns each PropertyInfo element into a
 * PropertyInfo bean, while loadFromXml creates an instance of the given class and fills it through
 * the recursive parse methods, which match child elements to declared fields by name and call
 * setters found by TypeUtil.getWriteMethod. Both get their parser from newDocumentBuilder, which
 * turns off external entities and external DTD loading wherever the parser supports those
 * features.
 */
package com.talrario.gamesdk.tv.pay.utils;

import com.talrario.gamesdk.tv.pay.domain.PropertyInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BeanXmlUnmarshaller {
    /**
     * Element names for getPropertyConfigFromXml; matching is exact and case-sensitive.
     */
    private static final String PROPERTYDESC = "PropertyDesc";
    private static final String PROPERTYINDEX = "PropertyIndex";
    private static final String PROPERTYINFO = "PropertyInfo";
    private static final String PROPERTYPATH = "PropertyPath";

    private static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
        setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        factory.setExpandEntityReferences(false);
        return factory.newDocumentBuilder();
    }

    /**
     * A parser that rejects a feature throws ParserConfigurationException, which is swallowed so
     * the builder is still created with the features it does support.
     */
    private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException e) {
            // feature not supported by this parser implementation
        }
    }

    public List<PropertyInfo> getPropertyConfigFromXml(InputStream inputStream) throws Exception {
        ArrayList<PropertyInfo> propertyinfoList = new ArrayList();
        DocumentBuilder builder = newDocumentBuilder();
        Document document = builder.parse(inputStream);
        Element rootElement = document.getDocumentElement();
        // getElementsByTagName finds PropertyInfo elements at any depth below the root, in
        // document order, and each yields a bean even with none of the three known children.
        NodeList propertyinfos = rootElement.getElementsByTagName(PROPERTYINFO);
        for (int i = 0; i < propertyinfos.getLength(); i++) {
            PropertyInfo propertyinfo = new PropertyInfo();
            Node propertyinfoNode = propertyinfos.item(i);
            NodeList ForpropertyinfoNode = propertyinfoNode.getChildNodes();
            for (int j = 0; j < ForpropertyinfoNode.getLength(); j++) {
                Node node = ForpropertyinfoNode.item(j);
                String nodeName = node.getNodeName();
                // A value is the first child node's value; an empty element has no first child, so
                // getFirstChild() returns null and this throws NullPointerException. A repeated
                // child overwrites the earlier value. Example:
                // <PropertyInfo><PropertyIndex>1</PropertyIndex></PropertyInfo> gives index "1"
                // and leaves desc and path unset.
                if (nodeName.equals(PROPERTYINDEX)) {
                    propertyinfo.setPropertyIndex(node.getFirstChild().getNodeValue());
                } else if (nodeName.equals(PROPERTYDESC)) {
                    propertyinfo.setPropertyDesc(node.getFirstChild().getNodeValue());
                } else if (nodeName.equals(PROPERTYPATH)) {
                    propertyinfo.setPropertyPath(node.getFirstChild().getNodeValue());
                }
            }
            propertyinfoList.add(propertyinfo);
        }
        return propertyinfoList;
    }

    public Object loadFromXml(InputStream inputStream, Class c, String encoding) throws Exception {
        // c needs an accessible no-argument constructor; the root element's own name is not
        // checked, only its children are mapped.
        Object result = c.newInstance();
        DocumentBuilder builder = newDocumentBuilder();
        Document document = builder.parse(inputStream);
        Element root = document.getDocumentElement();
        parse(root, result);
        return result;
    }

    public Object loadFromXmlString(String xml, Class c, String encoding) throws Exception {
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return loadFromXml(new ByteArrayInputStream(xml.getBytes()), c, encoding);
    }

    /**
     * Only element children are read, and one that matches no field declared directly on the
     * bean's class is skipped. Inherited fields are not searched. The setter is looked up by the
     * element name.
     */
    public void parse(Element root, Object result) throws Exception {
        Class beanType = result.getClass();
        NodeList nodeList = root.getChildNodes();
        int length = nodeList.getLength();
        for (int i = 0; i < length; i++) {
            Node node = nodeList.item(i);
            if (node instanceof Element) {
                Element child = (Element) node;
                String name = child.getNodeName();
                Class fieldType = null;
                // Find the declared field whose name matches the element name, ignoring case
                Field[] fields = beanType.getDeclaredFields();
                int fieldCount = fields.length;
                int index = 0;
                Field f = null;
                while (true) {
                    if (index >= fieldCount) {
                        break;
                    }
                    f = fields[index];
                    if (f.getName().equalsIgnoreCase(name)) {
                        fieldType = f.getType();
                        break;
                    }
                    index++;
                }
                if (fieldType == null) {
                    continue;
                }
                // getTextContent joins the text of all descendants, so nested markup under a
                // String field yields its text run together.
                if (String.class.equals(fieldType)) {
                    Method setMethod = TypeUtil.getWriteMethod(beanType, name);
                    if (setMethod != null) setMethod.invoke(result, child.getTextContent());
                } else if (!List.class.equals(fieldType)) {
                    Method setMethod = TypeUtil.getWriteMethod(beanType, name);
                    if (setMethod == null) {
                        continue;
                    }
                    Object value = fieldType.newInstance();
                    parse(child, value);
                    setMethod.invoke(result, value);
                } else {
                    // Only a field declared as List with a class type argument is filled. Example:
                    // a List<Item> field items and <items><item/><item/></items> give a list of
                    // two Item objects.
                    Type type = f.getGenericType();
                    if (type != null && (type instanceof ParameterizedType)) {
                        Class entityClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                        ArrayList arrayList = new ArrayList();
                        parse(child, arrayList, entityClass);
                        Method method = TypeUtil.getWriteMethod(beanType, name);
                        if (method != null) method.invoke(result, arrayList);
                    }
                }
            }
        }
    }

    /**
     * Non-element children are skipped; every element child, whatever its name, becomes a new
     * clazz instance appended in document order.
     */
    public void parse(Element root, List list, Class clazz) throws Exception {
        NodeList nodeList = root.getChildNodes();
        int length = nodeList.getLength();
        for (int i = 0; i < length; i++) {
            Node node = nodeList.item(i);
            if (node instanceof Element) {
                Object bean = clazz.newInstance();
                parse((Element) node, bean);
                list.add(bean);
            }
        }
    }
}
