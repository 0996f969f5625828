/*
 * Glide request manager whose builders all come from its as() override and whose default options
 * are always held as ImageOptions; its typed methods return these builders with the casts
 * resolved.
 */
package com.dratarel.modelmodule.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager that hands out ImageRequestBuilder2 builders. Overrides under Glide's names
 * forward to typed methods, and those call super, so the overrides are not re-entered.
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder<Drawable> load(Object o) {
        return this.loadDrawable(o);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // plain options are wrapped so that requests always carry ImageOptions
        if (!(options instanceof ImageOptions)) {
            // Example: a plain RequestOptions with a placeholder is copied into a new ImageOptions
            // before being stored.
            options = new ImageOptions().apply(options);
        }
        super.setRequestOptions(options);
    }

    @Override
    public RequestBuilder<File> download(Object model) {
        return this.loadFile(model);
    }

    @Override
    public <ResourceType> ImageRequestBuilder2<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder this manager creates passes through here, which is what makes the casts in
        // the other methods hold.
        return new ImageRequestBuilder2<>(glide, this, resourceClass, context);
    }

    public ImageRequestBuilder2<Drawable> loadDrawable(Object model) {
        // super.load builds its builder through this class's as() override, so the cast succeeds.
        return (ImageRequestBuilder2<Drawable>) super.load(model);
    }

    public ImageRequestBuilder2<File> loadFile(Object model) {
        // download goes through downloadOnly, which is overridden below, so it also yields an
        // ImageRequestBuilder2.
        return (ImageRequestBuilder2<File>) super.download(model);
    }

    @Override
    public RequestBuilder<File> downloadOnly() {
        // Returns Glide's download-only builder: File results with its download-only options.
        return this.asFileCache();
    }

    @Override
    public ImageRequestBuilder2<Bitmap> asBitmap() {
        // super.asBitmap adds bitmap decoding to a builder made by as().
        return (ImageRequestBuilder2<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder2<GifDrawable> asGif() {
        return (ImageRequestBuilder2<GifDrawable>) super.asGif();
    }

    @Override
    public ImageRequestBuilder2<Drawable> asDrawable() {
        return (ImageRequestBuilder2<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder2<File> asFile() {
        return (ImageRequestBuilder2<File>) super.asFile();
    }

    public ImageRequestBuilder2<File> asFileCache() {
        return (ImageRequestBuilder2<File>) super.downloadOnly();
    }

}
