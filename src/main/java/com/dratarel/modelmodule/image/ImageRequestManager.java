package com.dratarel.modelmodule.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.af;

import com.b.a.e_2;
import com.b.a.l;
import com.b.a.m;

import java.io.File;

/**
 * Request manager that hands out ImageRequestBuilder2 builders. Overrides of the single-letter
 * methods forward to typed methods, and those call super, so the overrides are not re-entered.
 */
public class ImageRequestManager extends m {
    public ImageRequestManager(e_2 glide, com.b.a.f.h lifecycleListener, com.b.a.f.m treeNode) {
        super(glide, lifecycleListener, treeNode);
    }

    @Override
    public l a(Class resourceClass) {
        return this.as(resourceClass);
    }

    @Override
    public l a(Object o) {
        return this.loadDrawable(o);
    }

    @Override
    protected void a(@af com.b.a.i.f options) {
        // plain options are wrapped so that requests always carry ImageOptions
        if (!(options instanceof ImageOptions)) {
            options = new ImageOptions().apply(options);
        }
        super.a(options);
    }

    @Override
    public l b(Object model) {
        return this.loadFile(model);
    }

    public <ResourceType> ImageRequestBuilder2<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder made here is tied to this manager.
        return new ImageRequestBuilder2<>(a, this, resourceClass);
    }

    public ImageRequestBuilder2<Drawable> loadDrawable(Object model) {
        // The casts here and in the as* methods require the superclass to return
        // ImageRequestBuilder2 instances; any other builder class throws ClassCastException.
        return (ImageRequestBuilder2<Drawable>) super.a(model);
    }

    public ImageRequestBuilder2<File> loadFile(Object model) {
        return (ImageRequestBuilder2<File>) super.b(model);
    }

    @Override
    public l j() {
        return this.asBitmap();
    }

    @Override
    public l k() {
        return this.asGif();
    }

    @Override
    public l l() {
        return this.asDrawable();
    }

    @Override
    public l m() {
        return this.asFile();
    }

    @Override
    public l n() {
        return this.asFileCache();
    }

    public ImageRequestBuilder2<Bitmap> asBitmap() {
        return (ImageRequestBuilder2<Bitmap>) super.j();
    }

    public ImageRequestBuilder2<com.b.a.e.d.e.c> asGif() {
        return (ImageRequestBuilder2<com.b.a.e.d.e.c>) super.k();
    }

    public ImageRequestBuilder2<Drawable> asDrawable() {
        return (ImageRequestBuilder2<Drawable>) super.l();
    }

    public ImageRequestBuilder2<File> asFile() {
        return (ImageRequestBuilder2<File>) super.m();
    }

    public ImageRequestBuilder2<File> asFileCache() {
        return (ImageRequestBuilder2<File>) super.n();
    }

}
