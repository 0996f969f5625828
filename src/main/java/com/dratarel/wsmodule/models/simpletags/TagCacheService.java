package com.dratarel.wsmodule.models.simpletags;

import com.f.a.a.a_2;
import com.f.a.a.b_2;
import com.f.a.a.d;
import com.f.a.a.e;
import com.f.a.a.g;

import java.util.List;

/**
 * Parsed by TagCacheService$$TypeAdapter: id is an attribute, cleanCacheByServices is a wrapper of
 * service children, and the other two are child elements.
 */
@g(a = "service")
public class TagCacheService {
    @a_2
    private String id;

    @b_2
    @d(a = "cleanCacheByServices")
    private List<TagCacheCleanByService> cleanCacheByServices;

    /**
     * Primitive, so an absent cacheTimeMinutes element leaves 0 and an absent cleanCacheOnAppStart
     * leaves false.
     */
    @e
    private int cacheTimeMinutes;

    @e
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
