package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * A servlet of the service updater reply (image up- and download, data logger): id and URL.
 */
@Xml
public class SystemServlet implements Serializable {

    @Attribute
    private String id;

    @PropertyElement
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
