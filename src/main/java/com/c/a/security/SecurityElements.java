package com.c.a.security;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Holds a document together with a list of element ids.
 */
public class SecurityElements {

    public Document document;
    /**
     * Starts empty, never null; document starts null until assigned.
     */
    public ArrayList<String> elementIds = new ArrayList<String>();

}
