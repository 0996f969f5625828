package com.dratarel.modelmodule.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.b.a.e_2;
import com.b.a.j_2;
import com.b.a.l;
import com.b.a.m;
import com.b.a.n;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose setters all follow one pattern and return this for chaining. The transcode
 * type fixes only the result type, and no setter changes it. The overrides of the single-letter
 * methods forward to the named methods, so either call path returns this subclass.
 */
public class ImageRequestBuilder2<TranscodeType> extends l<TranscodeType> {
    ImageRequestBuilder2(e_2 glide, m requestManager,
                         Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    /**
     * Used by downloadOnlyRequest to start a builder of another result type from this builder's
     * current state.
     */
    ImageRequestBuilder2(Class<TranscodeType> transcodeClass, l<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Forwarding overrides: each one calls a named method, and that method calls super.a. If a
     * named method called a(...) instead, dispatch would come back here and recurse until the
     * stack overflows.
     */
    @Override
    public l a(float sizeMultiplier) {
        return this.thumbnail(sizeMultiplier);
    }

    @Override
    public l a(Uri uri) {
        return this.load(uri);
    }

    @Override
    public l a(com.b.a.i.e downloader) {
        return this.load(downloader);
    }

    @Override
    public l a(com.b.a.i.f glideUrl) {
        return this.load(glideUrl);
    }

    @Override
    public l a(l transition) {
        return this.load(transition);
    }

    @Override
    public l a(n transitionOptions) {
        return this.load(transitionOptions);
    }

    @Override
    public l a(File file) {
        return this.load(file);
    }

    @Override
    public l a(Integer o) {
        return this.load(o);
    }

    @Override
    public l a(Object o) {
        return this.load(o);
    }

    @Override
    public l a(String string) {
        return this.load(string);
    }

    @Override
    public l a(URL url) {
        return this.load(url);
    }

    @Override
    public l a(byte[] bytes) {
        return this.load(bytes);
    }

    public ImageRequestBuilder2<TranscodeType> setPlaceholderResId(int resourceId) {
        // If a() already returns an ImageOptions, that object is changed in place. Otherwise the
        // options in b are first copied into a new ImageOptions, so settings made before the
        // switch are kept. Every setter below repeats this step and differs only in the option it
        // sets.
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).placeholderResId(resourceId);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setTimeoutMs(long timeoutMs) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).timeoutMs(timeoutMs);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setTheme(Resources.Theme theme) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).theme(theme);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setEncodeFormat(Bitmap.CompressFormat format) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).encodeFormat(format);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setPlaceholderDrawable(Drawable drawable) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).placeholderDrawable(drawable);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setDiskCacheStrategy(com.b.a.e.b.h diskCacheStrategy) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).diskCacheStrategy(diskCacheStrategy);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setDecodeFormat(com.b.a.e.b_2 decodeFormat) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).decodeFormat(decodeFormat);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setDrawableTransformation(com.b.a.e.d.a.n transformation) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).transformBitmap(transformation);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setPriority(com.b.a.e.h priority) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).priority(priority);
        return this;
    }

    /**
     * The type parameter ties value to option, so a value of the wrong type fails at compile time.
     */
    public <T> ImageRequestBuilder2<TranscodeType> setOption(com.b.a.e.j<T> option, T value) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).set(option, value);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setBitmapTransformation(com.b.a.e.n<Bitmap> transformation) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).bitmapTransform(transformation);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setRequestType(j_2 requestType) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).requestType(requestType);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setResourceClass(Class<?> resourceClass) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).resourceClass(resourceClass);
        return this;
    }

    /**
     * resourceClass and transformation share T, so a transformation for another resource type does
     * not compile.
     */
    public <T> ImageRequestBuilder2<TranscodeType> setTransformationForClass(Class<T> resourceClass, com.b.a.e.n<T> transformation) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).transformForClass(resourceClass, transformation);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setAnimate(boolean animate) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).animate(animate);
        return this;
    }

    /**
     * The array is passed on as given; an empty or null array is not checked here.
     */
    public ImageRequestBuilder2<TranscodeType> setTransformations(com.b.a.e.n<Bitmap>[] transformations) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).transformations(transformations);
        return this;
    }

    /**
     * Copies go through copyAsBuilder, so the copy keeps this subclass type.
     */
    @Override
    public l b() {
        return this.copyAsBuilder();
    }

    public ImageRequestBuilder2<TranscodeType> setThumbnailMultiplier(float multiplier) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).sizeMultiplier(multiplier);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setErrorResId(int resourceId) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).errorResId(resourceId);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setErrorDrawable(Drawable drawable) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).errorDrawable(drawable);
        return this;
    }

    /**
     * Each load overload casts the superclass result back to this class. The cast holds only while
     * the superclass returns an instance of this class.
     */
    public ImageRequestBuilder2<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(uri);
    }

    public ImageRequestBuilder2<TranscodeType> setOptionalBitmapTransformation(com.b.a.e.n<Bitmap> transformation) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).optionalBitmapTransform(transformation);
        return this;
    }

    /**
     * Typed by TranscodeType; the raw override above accepts the untyped form and forwards here.
     */
    public ImageRequestBuilder2<TranscodeType> load(com.b.a.i.e<TranscodeType> downloader) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(downloader);
    }

    public ImageRequestBuilder2<TranscodeType> load(com.b.a.i.f glideUrl) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(glideUrl);
    }

    public ImageRequestBuilder2<TranscodeType> load(l<TranscodeType> transition) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(transition);
    }

    public ImageRequestBuilder2<TranscodeType> load(n<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(transitionOptions);
    }

    public ImageRequestBuilder2<TranscodeType> load(File file) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(file);
    }

    public <T> ImageRequestBuilder2<TranscodeType> setOptionalTransformationForClass(Class<T> resourceClass, com.b.a.e.n<T> transformation) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).optionalTransformForClass(resourceClass, transformation);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> load(Integer integer) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(integer);
    }

    public ImageRequestBuilder2<TranscodeType> load(Object object) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(object);
    }

    public ImageRequestBuilder2<TranscodeType> load(String name) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(name);
    }

    public ImageRequestBuilder2<TranscodeType> load(URL url) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(url);
    }

    public ImageRequestBuilder2<TranscodeType> setSkipCache(boolean skipCache) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).skipCache(skipCache);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> load(byte[] bytes) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(bytes);
    }

    /**
     * sizeMultiplier is passed to the superclass unchanged, with no range check here.
     */
    public ImageRequestBuilder2<TranscodeType> thumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder2<TranscodeType>) super.a(sizeMultiplier);
    }

    public ImageRequestBuilder2<TranscodeType> setPlaceholderWidth(int width) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).placeholderWidth(width);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setFallbackDrawable(Drawable drawable) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).fallbackDrawable(drawable);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setSkipMemoryCache(boolean skipMemoryCache) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).skipMemoryCache(skipMemoryCache);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setMaxWidth(int maxWidth) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).maxWidth(maxWidth);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setMaxHeight(int maxHeight) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).maxHeight(maxHeight);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setOverrideSize(int width, int height) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).overrideSize(width, height);
        return this;
    }

    @Override
    protected l e() {
        return this.downloadOnlyRequest();
    }

    /**
     * The two-argument constructor copies this builder's state into a File-typed builder, which
     * then loads the field a. The result is typed File whatever TranscodeType is.
     */
    protected ImageRequestBuilder2<File> downloadOnlyRequest() {
        return new ImageRequestBuilder2<>(File.class, this).load(a);
    }

    public ImageRequestBuilder2<TranscodeType> setRetryCount(int retryCount) {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).retryCount(retryCount);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> centerCrop() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).dontTransform();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> centerInside() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).dontAnimate();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> fitCenter() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).centerCropOptions();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> circleCrop() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).centerInsideOptions();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> dontTransform() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).fitCenterOptions();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> dontAnimate() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).circleCropOptions();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> onlyRetrieveFromCache() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).centerInsideTransform();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> skipMemoryCacheFlag() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).noTransformOptions();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> disallowHardwareConfig() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).circleCropTransform();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> autoCloneOff() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).noTransformTransform();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> useAnimationOff() {
        super.b = (a() instanceof ImageOptions ? (ImageOptions) a() : new ImageOptions().apply(super.b)).noAnimationOptions();
        return this;
    }

    /**
     * The cast requires super.b() to return an instance of this class; otherwise
     * ClassCastException is thrown at this line.
     */
    public ImageRequestBuilder2<TranscodeType> copyAsBuilder() {
        return (ImageRequestBuilder2<TranscodeType>) super.b();
    }

    /**
     * Delegates to copyAsBuilder and never throws CloneNotSupportedException itself.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copyAsBuilder();
    }
}
