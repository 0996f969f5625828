/*
 * Subclass of Glide's RequestOptions in which every modifier returns ImageOptions, so chained
 * calls keep the subclass type. Static factories return either shared presets that are built
 * lazily and guarded by autoClone(), or fresh instances that carry a single option for the caller
 * to chain further. The presets live in static fields shared by every caller, so they must stay
 * unmodified. Fresh instances belong to the caller, and later modifier calls change them in place.
 */
package com.dratarel.modelmodule.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated options class. Every override reaches the superclass through super and casts
 * the value super returns to ImageOptions, and the cast throws ClassCastException for any other
 * type.
 */
public final class ImageOptions extends RequestOptions {

  /**
   * Each shared preset is built on the first call of its factory and passed through autoClone(). The
   * same instance is then returned to every later caller.
   */
  private static ImageOptions fitCenterTransform;
  private static ImageOptions centerInsideTransform;
  private static ImageOptions centerCropTransform;
  private static ImageOptions circleCropTransform;
  private static ImageOptions noAnimation;
  private static ImageOptions noTransformation;

  /**
   * Each preset starts from new ImageOptions() so that the stored object really is an
   * ImageOptions. Because of autoClone(), a later modifier works on a copy, and the shared preset
   * stays unchanged for other callers.
   */
  public static ImageOptions fitCenterTransform() {
    if (fitCenterTransform == null) {
      fitCenterTransform = new ImageOptions().fitCenter()
          .autoClone();
    }
    return fitCenterTransform;
  }

  public static ImageOptions centerInsideTransform() {
    if (centerInsideTransform == null) {
      centerInsideTransform = new ImageOptions().centerInside()
          .autoClone();
    }
    return centerInsideTransform;
  }

  public static ImageOptions centerCropTransform() {
    if (centerCropTransform == null) {
      centerCropTransform = new ImageOptions().centerCrop()
          .autoClone();
    }
    return centerCropTransform;
  }

  public static ImageOptions circleCropTransform() {
    if (circleCropTransform == null) {
      circleCropTransform = new ImageOptions().circleCrop()
          .autoClone();
    }
    return circleCropTransform;
  }

  /**
   * dontTransform() drops every transformation, so this preset turns off any fit or crop the
   * request would otherwise get.
   */
  public static ImageOptions noTransformation() {
    if (noTransformation == null) {
      noTransformation = new ImageOptions().dontTransform()
          .autoClone();
    }
    return noTransformation;
  }

  /**
   * dontAnimate() turns off the transition when the image is shown.
   */
  public static ImageOptions noAnimation() {
    if (noAnimation == null) {
      noAnimation = new ImageOptions().dontAnimate()
          .autoClone();
    }
    return noAnimation;
  }

  /**
   * The factories from here down build a new instance on every call and do not call autoClone().
   */
  public static ImageOptions sizeMultiplierOf(float sizeMultiplier) {
    // Glide accepts only multipliers from 0 to 1 and throws IllegalArgumentException for anything
    // else. For example, 0.5f loads the image at half the target's width and height.
    return new ImageOptions().sizeMultiplier(sizeMultiplier);
  }

  public static ImageOptions overrideOf(int width, int height) {
    return new ImageOptions().override(width, height);
  }

  public static ImageOptions frameOf(long frameTimeMicros) {
    return new ImageOptions().frame(frameTimeMicros);
  }

  public static ImageOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new ImageOptions().encodeFormat(format);
  }

  public static ImageOptions diskCacheStrategyOf(DiskCacheStrategy diskCacheStrategy) {
    return new ImageOptions().diskCacheStrategy(diskCacheStrategy);
  }

  public static ImageOptions formatOf(DecodeFormat decodeFormat) {
    return new ImageOptions().format(decodeFormat);
  }

  public static ImageOptions downsampleOf(DownsampleStrategy strategy) {
    return new ImageOptions().downsample(strategy);
  }

  public static ImageOptions signatureOf(Key signature) {
    return new ImageOptions().signature(signature);
  }

  public static <T> ImageOptions option(Option<T> option, T value) {
    return new ImageOptions().set(option, value);
  }

  public static ImageOptions priorityOf(Priority priority) {
    return new ImageOptions().priority(priority);
  }

  public static ImageOptions decodeTypeOf(Class<?> decodeType) {
    return new ImageOptions().decode(decodeType);
  }

  public static ImageOptions bitmapTransform(Transformation<Bitmap> transformation) {
    return new ImageOptions().transform(transformation);
  }

  public static ImageOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new ImageOptions().skipMemoryCache(skipMemoryCache);
  }

  public static ImageOptions placeholderOf(Drawable drawable) {
    return new ImageOptions().placeholder(drawable);
  }

  public static ImageOptions errorOf(Drawable drawable) {
    return new ImageOptions().error(drawable);
  }

  /**
   * These int overloads take Android resource ids, which are resolved when the request runs.
   */
  public static ImageOptions placeholderOf(int id) {
    return new ImageOptions().placeholder(id);
  }

  public static ImageOptions errorOf(int id) {
    return new ImageOptions().error(id);
  }

  /**
   * A single size sets both width and height, so overrideOf(200) equals overrideOf(200, 200).
   */
  public static ImageOptions overrideOf(int size) {
    return new ImageOptions().override(size);
  }

  public static ImageOptions timeoutOf(int timeoutMs) {
    return new ImageOptions().timeout(timeoutMs);
  }

  /**
   * Quality follows Bitmap.compress, from 0 to 100, and applies when Glide encodes a bitmap.
   */
  public static ImageOptions encodeQualityOf(int quality) {
    return new ImageOptions().encodeQuality(quality);
  }

  @Override
  public ImageOptions sizeMultiplier(float sizeMultiplier) {
    return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * With true, source loads run on a thread pool without a size limit instead of Glide's bounded
   * one.
   */
  @Override
  public ImageOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * With true, a load whose data is not already cached fails instead of fetching from the source.
   */
  @Override
  public ImageOptions onlyRetrieveFromCache(boolean flag) {
    return (ImageOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public ImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (ImageOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public ImageOptions priority(Priority priority) {
    return (ImageOptions) super.priority(priority);
  }

  @Override
  public ImageOptions placeholder(Drawable drawable) {
    return (ImageOptions) super.placeholder(drawable);
  }

  @Override
  public ImageOptions placeholder(int resourceId) {
    return (ImageOptions) super.placeholder(resourceId);
  }

  /**
   * The fallback drawable is shown when the model passed to load is null. When it is unset, Glide
   * uses the error drawable and then the placeholder.
   */
  @Override
  public ImageOptions fallback(Drawable drawable) {
    return (ImageOptions) super.fallback(drawable);
  }

  @Override
  public ImageOptions fallback(int resourceId) {
    return (ImageOptions) super.fallback(resourceId);
  }

  @Override
  public ImageOptions error(Drawable drawable) {
    return (ImageOptions) super.error(drawable);
  }

  @Override
  public ImageOptions error(int resourceId) {
    return (ImageOptions) super.error(resourceId);
  }

  /**
   * Glide uses the theme when it resolves the placeholder, error and fallback resource ids.
   */
  @Override
  public ImageOptions theme(Resources.Theme theme) {
    return (ImageOptions) super.theme(theme);
  }

  @Override
  public ImageOptions skipMemoryCache(boolean skip) {
    return (ImageOptions) super.skipMemoryCache(skip);
  }

  @Override
  public ImageOptions override(int width, int height) {
    return (ImageOptions) super.override(width, height);
  }

  @Override
  public ImageOptions override(int size) {
    return (ImageOptions) super.override(size);
  }

  @Override
  public ImageOptions signature(Key signature) {
    return (ImageOptions) super.signature(signature);
  }

  @Override
  public ImageOptions decode(Class<?> resourceClass) {
    return (ImageOptions) super.decode(resourceClass);
  }

  @Override
  public ImageOptions encodeFormat(Bitmap.CompressFormat format) {
    return (ImageOptions) super.encodeFormat(format);
  }

  @Override
  public ImageOptions encodeQuality(int quality) {
    return (ImageOptions) super.encodeQuality(quality);
  }

  /**
   * Time in microseconds of the video frame to decode when the model is a video.
   */
  @Override
  public ImageOptions frame(long frameTimeMicros) {
    return (ImageOptions) super.frame(frameTimeMicros);
  }

  @Override
  public ImageOptions format(DecodeFormat format) {
    return (ImageOptions) super.format(format);
  }

  /**
   * Stops Glide from decoding into Bitmap.Config.HARDWARE.
   */
  @Override
  public ImageOptions disallowHardwareConfig() {
    return (ImageOptions) super.disallowHardwareConfig();
  }

  @Override
  public ImageOptions downsample(DownsampleStrategy strategy) {
    return (ImageOptions) super.downsample(strategy);
  }

  /**
   * Timeout in milliseconds for network fetches made by Glide's default HTTP loader.
   */
  @Override
  public ImageOptions timeout(int timeoutMs) {
    return (ImageOptions) super.timeout(timeoutMs);
  }

  /**
   * The optional variants apply the transformation only to resource types it supports and skip the
   * rest. With centerCrop() and the other required variants, an unsupported resource type fails
   * the load.
   */
  @Override
  public ImageOptions optionalCenterCrop() {
    return (ImageOptions) super.optionalCenterCrop();
  }

  @Override
  public ImageOptions centerCrop() {
    return (ImageOptions) super.centerCrop();
  }

  @Override
  public ImageOptions optionalFitCenter() {
    return (ImageOptions) super.optionalFitCenter();
  }

  @Override
  public ImageOptions fitCenter() {
    return (ImageOptions) super.fitCenter();
  }

  @Override
  public ImageOptions optionalCenterInside() {
    return (ImageOptions) super.optionalCenterInside();
  }

  @Override
  public ImageOptions centerInside() {
    return (ImageOptions) super.centerInside();
  }

  @Override
  public ImageOptions optionalCircleCrop() {
    return (ImageOptions) super.optionalCircleCrop();
  }

  @Override
  public ImageOptions circleCrop() {
    return (ImageOptions) super.circleCrop();
  }

  @Override
  public ImageOptions transform(Transformation<Bitmap> transformation) {
    return (ImageOptions) super.transform(transformation);
  }

  @Override
  public ImageOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (ImageOptions) super.optionalTransform(transformation);
  }

  /**
   * Removes transformations set earlier in the chain, so transformations set after it decide the
   * final result.
   */
  @Override
  public ImageOptions dontTransform() {
    return (ImageOptions) super.dontTransform();
  }

  @Override
  @SafeVarargs
  public final ImageOptions transforms(Transformation<Bitmap>... transformations) {
    return (ImageOptions) super.transforms(transformations);
  }

  @Override
  public ImageOptions dontAnimate() {
    return (ImageOptions) super.dontAnimate();
  }

  /**
   * Copies the options that other has set onto this object and overwrites values already present.
   * Options that other leaves unset keep their current values.
   */
  @Override
  public ImageOptions apply(RequestOptions other) {
    return (ImageOptions) super.apply(other);
  }

  /**
   * After lock(), any further modifier throws IllegalStateException, whereas autoClone() lets the
   * modifier run on a copy.
   */
  @Override
  public ImageOptions lock() {
    return (ImageOptions) super.lock();
  }

  @Override
  public ImageOptions autoClone() {
    return (ImageOptions) super.autoClone();
  }

  /**
   * Stores one typed value under the given Option key, and setting the same key again replaces the
   * value.
   */
  @Override
  public <T> ImageOptions set(Option<T> option, T value) {
    return (ImageOptions) super.set(option, value);
  }

  @Override
  public <T> ImageOptions transform(Class<T> resourceClass, Transformation<T> transformation) {
    return (ImageOptions) super.transform(resourceClass, transformation);
  }

  @Override
  public <T> ImageOptions optionalTransform(Class<T> resourceClass, Transformation<T> transformation) {
    return (ImageOptions) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * No checked CloneNotSupportedException can come out of clone() here.
   */
  @Override
  public ImageOptions clone() {
    return (ImageOptions) super.clone();
  }
}
