/*
 * Resolves namespace prefixes and URIs from a single map that starts with the ds and u entries, to
 * which callers can add further prefixes or override those two.
 */
package com.c.a.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;

/**
 * Maps namespace prefixes to namespace URIs, with the "ds" and "u" prefixes predefined.
 */
public class PrefixedNamespaceContext implements NamespaceContext {

    private Map<String, String> namespaces = new HashMap<String, String>();

    public PrefixedNamespaceContext() {
        namespaces.put("ds", "http://www.w3.org/2000/09/xmldsig#");
        namespaces.put("u", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd");
    }

    /**
     * Defaults are loaded first, so entries in the given map replace ds or u.
     */
    public PrefixedNamespaceContext(Map<String, String> namespaces) {
        this();
        this.namespaces.putAll(namespaces);
    }

    public void addNamespace(String prefix, String namespaceURI) {
        namespaces.put(prefix, namespaceURI);
    }

    @Override
    public String getNamespaceURI(String prefix) {
        // An unknown prefix gives null.
        return namespaces.get(prefix);
    }

    @Override
    public String getPrefix(String namespaceURI) {
        // When several prefixes share a URI, which one is returned depends on HashMap iteration
        // order, which is unspecified.
        for (String prefix : namespaces.keySet()) {
            if (namespaces.get(prefix).equals(namespaceURI)) {
                return prefix;
            }
        }
        return null;
    }

    @Override
    public Iterator<String> getPrefixes(String namespaceURI) {
        List<String> prefixes = new ArrayList<String>();
        for (String prefix : namespaces.keySet()) {
            if (namespaces.get(prefix).equals(namespaceURI)) {
                prefixes.add(prefix);
            }
        }
        return prefixes.iterator();
    }
}
