package com.dratarel.wsmodule.models.simpletags;

import com.f.a.a.b_2;
import com.f.a.a.g;

import java.util.List;

/**
 * Root element holding repeated service children, each one a TagCacheService.
 */
@g(a = "services")
public class TagCacheServices {

    @b_2
    private List<TagCacheService> service;

    public List<TagCacheService> getService() {
        return service;
    }

    public void setService(List<TagCacheService> service) {
        this.service = service;
    }
}
