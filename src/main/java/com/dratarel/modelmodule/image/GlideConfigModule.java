package com.dratarel.modelmodule.image;

import android.content.Context;

import com.b.a.f_2;

public class GlideConfigModule extends com.b.a.g.a_2 {

    @Override
    public void a(Context context, f_2 builder) {
        // 1024 × 1024 × 15 = 15,728,640 bytes, passed as the memory cache size.
        int memoryCacheSizeBytes = 1024 * 1024 * 15; // 15mb
        builder.a(new com.b.a.e.b.b.g(context, memoryCacheSizeBytes));
        builder.a(com.b.a.e.b_2.PREFER_RGB_565);
    }
}
