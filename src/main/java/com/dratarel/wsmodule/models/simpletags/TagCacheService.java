/*
 * Models one service element: an id attribute, a list of TagCacheCleanByService items nested under
 * a cleanCacheByServices path element, a time in minutes and a flag for cleaning on app start.
 * TagCacheService$$TypeAdapter reads and writes it through these getters and setters.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "service")
public class TagCacheService {
    @Attribute
    private String id;

    /**
     * Stays null when the XML has no service entries under cleanCacheByServices.
     */
    @Element
    @Path("cleanCacheByServices")
    private List<TagCacheCleanByService> cleanCacheByServices;

    /**
     * As primitives, these fields read 0 and false when their elements are missing.
     */
    @PropertyElement
    private int cacheTimeMinutes;

    @PropertyElement
    private boolean cleanCacheOnAppStart;

    public int getCacheTimeMinutes() {
        return cacheTimeMinutes;
    }

    public List<TagCacheCleanByService> getCleanCacheByServices() {
        return cleanCacheByServices;
    }

    public String getId() {
        return id;
    }

    public boolean isCleanCacheOnAppStart() {
        return cleanCacheOnAppStart;
    }

    public void setCacheTimeMinutes(int cacheTimeMinutes) {
        this.cacheTimeMinutes = cacheTimeMinutes;
    }

    public void setCleanCacheByServices(List<TagCacheCleanByService> cleanCacheByServices) {
        this.cleanCacheByServices = cleanCacheByServices;
    }

    public void setCleanCacheOnAppStart(boolean cleanCacheOnAppStart) {
        this.cleanCacheOnAppStart = cleanCacheOnAppStart;
    }

    public void setId(String id) {
        this.id = id;
    }
}
