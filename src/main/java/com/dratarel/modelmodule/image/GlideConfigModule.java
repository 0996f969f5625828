/*
 * Configures Glide at startup with a size-capped disk cache and RGB_565 decoding.
 */
package com.dratarel.modelmodule.image;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class GlideConfigModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 × 1024 × 15 = 15,728,640 bytes, passed as the cache size.
        int memoryCacheSizeBytes = 1024 * 1024 * 15; // 15mb
        // The disk cache lives in the app's internal cache directory and is capped at that size.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, memoryCacheSizeBytes));
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }
}
