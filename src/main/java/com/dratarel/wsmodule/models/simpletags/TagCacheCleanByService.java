package com.dratarel.wsmodule.models.simpletags;

import com.f.a.a.f;
import com.f.a.a.g;

/**
 * Element whose whole text content is held in text.
 */
@g(a = "service")
public class TagCacheCleanByService {
    @f
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
