/*
 * Subclass of Glide's RequestBuilder that ImageRequestManager creates through its as() override,
 * so every builder from that manager has this type. Option setters write into an ImageOptions held
 * in the inherited requestOptions field. The overrides of load, listener, thumbnail, transition
 * and apply call Glide and cast the result back, so chains keep the extra setters. clone goes
 * through copyAsBuilder, and the download-only path builds a File-typed copy from this builder's
 * state.
 */
package com.dratarel.modelmodule.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose setters all follow one pattern and return this for chaining. The transcode
 * type fixes only the result type, and no setter changes it. The overrides of Glide's methods
 * return this subclass.
 */
public class ImageRequestBuilder2<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Used by ImageRequestManager.as() to start a builder for a given result class.
     */
    ImageRequestBuilder2(Glide glide, RequestManager requestManager,
                         Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies another builder's state under a new result class; downloadOnlyRequest uses it with
     * File.class.
     */
    ImageRequestBuilder2(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public ImageRequestBuilder2<TranscodeType> setPlaceholderResId(int resourceId) {
        // If getMutableOptions() already returns an ImageOptions, that object is changed in place.
        // Otherwise requestOptions are first copied into a new ImageOptions, so settings made before the
        // switch are kept. Every setter below repeats this step and differs only in the option it
        // sets.
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).placeholder(resourceId);
        return this;
    }

    /**
     * Glide reads this as the time, in microseconds, of the video frame to decode when the model
     * is a video.
     */
    public ImageRequestBuilder2<TranscodeType> setFrame(long frameTimeMicros) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).frame(frameTimeMicros);
        return this;
    }

    /**
     * The theme is used when resolving placeholder, error and fallback resource drawables.
     */
    public ImageRequestBuilder2<TranscodeType> setTheme(Resources.Theme theme) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).theme(theme);
        return this;
    }

    /**
     * Sets the format used when transformed bitmaps are encoded into the disk cache.
     */
    public ImageRequestBuilder2<TranscodeType> setEncodeFormat(Bitmap.CompressFormat format) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).encodeFormat(format);
        return this;
    }

    /**
     * Shown in the target while the load runs; ImageDownloader also passes this drawable as the
     * fallback.
     */
    public ImageRequestBuilder2<TranscodeType> setPlaceholderDrawable(Drawable drawable) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).placeholder(drawable);
        return this;
    }

    /**
     * ImageDownloader passes DiskCacheStrategy.ALL, which keeps both the source data and the
     * transformed result on disk.
     */
    public ImageRequestBuilder2<TranscodeType> setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).diskCacheStrategy(diskCacheStrategy);
        return this;
    }

    /**
     * This is a preference: with PREFER_RGB_565, Glide can still use ARGB_8888 for images that
     * have alpha.
     */
    public ImageRequestBuilder2<TranscodeType> setDecodeFormat(DecodeFormat decodeFormat) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).format(decodeFormat);
        return this;
    }

    /**
     * Decides how far the source is scaled down when it is decoded toward the target size.
     */
    public ImageRequestBuilder2<TranscodeType> setDownsample(DownsampleStrategy strategy) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).downsample(strategy);
        return this;
    }

    /**
     * The signature is mixed into the cache key, so changing it makes Glide load again instead of
     * reusing cached data.
     */
    public ImageRequestBuilder2<TranscodeType> setSignature(Key signature) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).signature(signature);
        return this;
    }

    /**
     * Sets one typed option; the type parameter ties value to the option's type at compile time.
     */
    public <T> ImageRequestBuilder2<TranscodeType> setOption(Option<T> option, T value) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).set(option, value);
        return this;
    }

    /**
     * Marks the transformation as required, so a resource type it cannot be applied to makes Glide
     * fail; setOptionalBitmapTransformation skips such types instead.
     */
    public ImageRequestBuilder2<TranscodeType> setBitmapTransformation(Transformation<Bitmap> transformation) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).transform(transformation);
        return this;
    }

    /**
     * Among pending loads, Glide starts higher priorities first.
     */
    public ImageRequestBuilder2<TranscodeType> setRequestType(Priority requestType) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).priority(requestType);
        return this;
    }

    /**
     * Restricts which decoded resource class Glide may produce before transcoding to
     * TranscodeType.
     */
    public ImageRequestBuilder2<TranscodeType> setResourceClass(Class<?> resourceClass) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).decode(resourceClass);
        return this;
    }

    /**
     * Registers a required transformation for one resource class only, for example GifDrawable.
     */
    public <T> ImageRequestBuilder2<TranscodeType> setTransformationForClass(Class<T> resourceClass, Transformation<T> transformation) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).transform(resourceClass, transformation);
        return this;
    }

    /**
     * With true, Glide runs source fetches on an unlimited thread pool instead of its sized source
     * pool.
     */
    public ImageRequestBuilder2<TranscodeType> setUnlimitedSourceGeneratorsPool(boolean flag) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).useUnlimitedSourceGeneratorsPool(flag);
        return this;
    }

    /**
     * All the given transformations are combined and run in array order; for example, cropping and
     * then rounding corners needs the crop first in the array.
     */
    public ImageRequestBuilder2<TranscodeType> setTransformations(Transformation<Bitmap>[] transformations) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).transforms(transformations);
        return this;
    }

    /**
     * Delegates to copyAsBuilder, so the copy keeps this subclass type.
     */
    @Override
    public ImageRequestBuilder2<TranscodeType> clone() {
        return this.copyAsBuilder();
    }

    /**
     * Glide's size multiplier scales the target size; 0.5 on a 400 by 300 target loads at 200 by
     * 150, and values outside 0 to 1 are rejected.
     */
    public ImageRequestBuilder2<TranscodeType> setThumbnailMultiplier(float multiplier) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).sizeMultiplier(multiplier);
        return this;
    }

    /**
     * The error resource and error drawable, set by this setter and the next, are shown when the
     * load fails.
     */
    public ImageRequestBuilder2<TranscodeType> setErrorResId(int resourceId) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).error(resourceId);
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> setErrorDrawable(Drawable drawable) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).error(drawable);
        return this;
    }

    /**
     * Narrows Glide's return type to this class, so the chain can still reach the custom setters;
     * every load overload below does the same.
     */
    @Override
    public ImageRequestBuilder2<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(uri);
    }

    /**
     * Optional variant: applies the transformation only where it fits the resource type and skips
     * it elsewhere instead of failing.
     */
    public ImageRequestBuilder2<TranscodeType> setOptionalBitmapTransformation(Transformation<Bitmap> transformation) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).optionalTransform(transformation);
        return this;
    }

    /**
     * Typed by TranscodeType.
     */
    @Override
    public ImageRequestBuilder2<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder2<TranscodeType>) super.listener(listener);
    }

    /**
     * Merges the given options into this request's options.
     */
    @Override
    public ImageRequestBuilder2<TranscodeType> apply(RequestOptions options) {
        return (ImageRequestBuilder2<TranscodeType>) super.apply(options);
    }

    /**
     * The thumbnail request loads alongside this one and shows until the full image is ready.
     */
    @Override
    public ImageRequestBuilder2<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnail) {
        return (ImageRequestBuilder2<TranscodeType>) super.thumbnail(thumbnail);
    }

    /**
     * The transition is played when the resource reaches the target; ImageDownloader and
     * loadLocalFile pass a cross-fade.
     */
    @Override
    public ImageRequestBuilder2<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder2<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public ImageRequestBuilder2<TranscodeType> load(File file) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(file);
    }

    /**
     * Optional per-class variant: resources of other classes are skipped instead of failing.
     */
    public <T> ImageRequestBuilder2<TranscodeType> setOptionalTransformationForClass(Class<T> resourceClass, Transformation<T> transformation) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).optionalTransform(resourceClass, transformation);
        return this;
    }

    @Override
    public ImageRequestBuilder2<TranscodeType> load(Integer integer) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(integer);
    }

    @Override
    public ImageRequestBuilder2<TranscodeType> load(Object object) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(object);
    }

    @Override
    public ImageRequestBuilder2<TranscodeType> load(String name) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(name);
    }

    @Override
    public ImageRequestBuilder2<TranscodeType> load(URL url) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(url);
    }

    /**
     * With true, Glide only checks its caches and fails the load when the resource is not cached,
     * without fetching it.
     */
    public ImageRequestBuilder2<TranscodeType> setOnlyRetrieveFromCache(boolean flag) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).onlyRetrieveFromCache(flag);
        return this;
    }

    @Override
    public ImageRequestBuilder2<TranscodeType> load(byte[] bytes) {
        return (ImageRequestBuilder2<TranscodeType>) super.load(bytes);
    }

    /**
     * Loads a thumbnail of this same request at sizeMultiplier of the target size; 0.25 on 800 by
     * 600 gives 200 by 150.
     */
    @Override
    public ImageRequestBuilder2<TranscodeType> thumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder2<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Square override: setOverrideSize(100) asks for 100 by 100, ignoring the target's own size.
     */
    public ImageRequestBuilder2<TranscodeType> setOverrideSize(int size) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).override(size);
        return this;
    }

    /**
     * Shown when the model is null; this differs from the error drawable, which covers failed
     * loads.
     */
    public ImageRequestBuilder2<TranscodeType> setFallbackDrawable(Drawable drawable) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).fallback(drawable);
        return this;
    }

    /**
     * With true, the result is neither read from nor written to the memory cache; disk caching
     * still follows the strategy.
     */
    public ImageRequestBuilder2<TranscodeType> setSkipMemoryCache(boolean skipMemoryCache) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).skipMemoryCache(skipMemoryCache);
        return this;
    }

    /**
     * Resource form of the fallback, shown for a null model.
     */
    public ImageRequestBuilder2<TranscodeType> setFallbackResId(int resourceId) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).fallback(resourceId);
        return this;
    }

    /**
     * Quality from 0 to 100 for the lossy encoding of cached transformed bitmaps, used with
     * setEncodeFormat.
     */
    public ImageRequestBuilder2<TranscodeType> setEncodeQuality(int quality) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).encodeQuality(quality);
        return this;
    }

    /**
     * Requests exactly width by height instead of the target's size, for example 300 by 200.
     */
    public ImageRequestBuilder2<TranscodeType> setOverrideSize(int width, int height) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).override(width, height);
        return this;
    }

    /**
     * Glide calls this when it needs a download-only request; it delegates so that the result has
     * this class.
     */
    @Override
    protected RequestBuilder<File> getDownloadOnlyRequest() {
        return this.downloadOnlyRequest();
    }

    /**
     * The two-argument constructor copies this builder's state into a File-typed builder, which
     * then takes the download-only options. The result is typed File whatever TranscodeType is.
     */
    protected ImageRequestBuilder2<File> downloadOnlyRequest() {
        return new ImageRequestBuilder2<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Timeout in milliseconds for the fetch, passed as Glide's timeout option.
     */
    public ImageRequestBuilder2<TranscodeType> setTimeout(int timeoutMs) {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).timeout(timeoutMs);
        return this;
    }

    /**
     * Scales to fill the target and crops the overflow; a 400 by 200 image in a 100 by 100 target
     * is scaled to 200 by 100 and cropped to 100 by 100.
     */
    public ImageRequestBuilder2<TranscodeType> centerCrop() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).centerCrop();
        return this;
    }

    /**
     * Scales down only, so the whole image fits inside the target; images that are already smaller
     * keep their size.
     */
    public ImageRequestBuilder2<TranscodeType> centerInside() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).centerInside();
        return this;
    }

    /**
     * Scales up or down so the whole image fits, keeping the aspect ratio; 400 by 200 in a 100 by
     * 100 target becomes 100 by 50.
     */
    public ImageRequestBuilder2<TranscodeType> fitCenter() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).fitCenter();
        return this;
    }

    /**
     * Center-crops and masks the result to a circle.
     */
    public ImageRequestBuilder2<TranscodeType> circleCrop() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).circleCrop();
        return this;
    }

    /**
     * Removes any transformations set earlier on this request.
     */
    public ImageRequestBuilder2<TranscodeType> dontTransform() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).dontTransform();
        return this;
    }

    /**
     * Switches off the transition, so the image appears without the cross-fade.
     */
    public ImageRequestBuilder2<TranscodeType> dontAnimate() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).dontAnimate();
        return this;
    }

    /**
     * The optional setters below apply their transformation only to resource types that support it
     * and skip the others instead of failing.
     */
    public ImageRequestBuilder2<TranscodeType> optionalCenterCrop() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).optionalCenterCrop();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> optionalFitCenter() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).optionalFitCenter();
        return this;
    }

    /**
     * Keeps Glide from decoding into hardware bitmaps, whose pixels cannot be read back.
     */
    public ImageRequestBuilder2<TranscodeType> disallowHardwareConfig() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).disallowHardwareConfig();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> optionalCenterInside() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).optionalCenterInside();
        return this;
    }

    public ImageRequestBuilder2<TranscodeType> optionalCircleCrop() {
        requestOptions = (getMutableOptions() instanceof ImageOptions ? (ImageOptions) getMutableOptions() : new ImageOptions().apply(requestOptions)).optionalCircleCrop();
        return this;
    }

    /**
     * The cast requires super.clone() to return an instance of this class; otherwise
     * ClassCastException is thrown at this line.
     */
    public ImageRequestBuilder2<TranscodeType> copyAsBuilder() {
        return (ImageRequestBuilder2<TranscodeType>) super.clone();
    }
}
