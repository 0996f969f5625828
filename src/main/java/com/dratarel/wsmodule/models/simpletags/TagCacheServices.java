/*
 * Models the services root element as a list of TagCacheService entries, one per service child,
 * read and written by TagCacheServices$$TypeAdapter.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "services")
public class TagCacheServices {

    @Element
    private List<TagCacheService> service;

    public List<TagCacheService> getService() {
        return service;
    }

    public void setService(List<TagCacheService> service) {
        this.service = service;
    }
}
