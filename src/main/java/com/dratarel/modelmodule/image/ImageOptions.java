package com.dratarel.modelmodule.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.b.a.e.d.a.n;
import com.b.a.j_2;

/**
 * Every named wrapper reaches the superclass through super, never through this. The one-letter
 * overrides below call back into those wrappers, so a wrapper calling its own override would
 * recurse until StackOverflowError. Each wrapper casts the value super returns to ImageOptions,
 * and the cast throws ClassCastException for any other type.
 */
public final class ImageOptions extends com.b.a.i.f {

  /**
   * Each shared preset is built on the first call of its factory and passed through lock(). The
   * same instance is then returned to every later caller.
   */
  private static ImageOptions fitCenterTransform;
  private static ImageOptions centerInsideTransform;
  private static ImageOptions centerCropTransform;
  private static ImageOptions circleCropTransform;
  private static ImageOptions noAnimation;
  private static ImageOptions noTransformation;

  public static ImageOptions fitCenter() {
    if (fitCenterTransform == null) {
      fitCenterTransform = new ImageOptions().fitCenterOptions()
          .lock();
    }
    return fitCenterTransform;
  }

  public static ImageOptions centerInside() {
    if (centerInsideTransform == null) {
      centerInsideTransform = new ImageOptions().centerInsideTransform()
          .lock();
    }
    return centerInsideTransform;
  }

  public static ImageOptions centerCrop() {
    if (centerCropTransform == null) {
      centerCropTransform = new ImageOptions().centerCropOptions()
          .lock();
    }
    return centerCropTransform;
  }

  public static ImageOptions circleCrop() {
    if (circleCropTransform == null) {
      circleCropTransform = new ImageOptions().circleCropTransform()
          .lock();
    }
    return circleCropTransform;
  }

  public static ImageOptions noTransformation() {
    if (noTransformation == null) {
      noTransformation = new ImageOptions().noTransformTransform()
          .lock();
    }
    return noTransformation;
  }

  public static ImageOptions noAnimation() {
    if (noAnimation == null) {
      noAnimation = new ImageOptions().noAnimationOptions()
          .lock();
    }
    return noAnimation;
  }

  /**
   * The factories from here down build a new instance on every call and do not call lock().
   */
  public static ImageOptions sizeMultiplier(float sizeMultiplier) {
    return new ImageOptions().setSizeMultiplier(sizeMultiplier);
  }

  public static ImageOptions override(int width, int height) {
    return new ImageOptions().setOverrideSize(width, height);
  }

  public static ImageOptions frameTimeMicros(long frameTimeMicros) {
    return new ImageOptions().setFrameTimeMicros(frameTimeMicros);
  }

  public static ImageOptions encodeFormat(Bitmap.CompressFormat format) {
    return new ImageOptions().setEncodeFormat(format);
  }

  public static ImageOptions diskCacheStrategy(com.b.a.e.b.h diskCacheStrategy) {
    return new ImageOptions().setDiskCacheStrategy(diskCacheStrategy);
  }

  public static ImageOptions decodeFormat(com.b.a.e.b_2 decodeFormat) {
    return new ImageOptions().setDecodeFormat(decodeFormat);
  }

  public static ImageOptions transform(n transformation) {
    return new ImageOptions().transformBitmap(transformation);
  }

  public static ImageOptions downsampleStrategy(com.b.a.e.h strategy) {
    return new ImageOptions().setDownsampleStrategy(strategy);
  }

  public static <T> ImageOptions set(com.b.a.e.j<T> option, T value) {
    return new ImageOptions().setOption(option, value);
  }

  public static ImageOptions placeholder(j_2 placeholder) {
    return new ImageOptions().setPlaceholder(placeholder);
  }

  public static ImageOptions decodeType(Class<?> decodeType) {
    return new ImageOptions().setDecodeType(decodeType);
  }

  public static ImageOptions bitmapTransform(com.b.a.e.n<Bitmap> transformation) {
    return new ImageOptions().setBitmapTransformation(transformation);
  }

  public static ImageOptions skipMemoryCache(boolean skipMemoryCache) {
    return new ImageOptions().setAnimate(skipMemoryCache);
  }

  public static ImageOptions placeholderDrawable(Drawable drawable) {
    return new ImageOptions().setPlaceholderDrawable(drawable);
  }

  public static ImageOptions errorDrawable(Drawable drawable) {
    return new ImageOptions().setFallbackDrawable(drawable);
  }

  public static ImageOptions placeholderRes(int id) {
    return new ImageOptions().setPlaceholderRes(id);
  }

  public static ImageOptions errorRes(int id) {
    return new ImageOptions().setFallbackRes(id);
  }

  public static ImageOptions fallbackRes(int fallbackId) {
    return new ImageOptions().setTimeoutRes(fallbackId);
  }

  public static ImageOptions timeoutRes(int timeoutMs) {
    return new ImageOptions().setRetryCount(timeoutMs);
  }

  public static ImageOptions priorityRes(int priority) {
    return new ImageOptions().setPriorityRes(priority);
  }

  /**
   * One-letter overrides only forward to the matching named wrapper. A call by the superclass name
   * and a call by the wrapper name therefore take the same path.
   */
  @Override
  public com.b.a.i.f a(Resources.Theme theme) {
    return setTheme(theme);
  }

  @Override
  public com.b.a.i.f a(com.b.a.i.f options) {
    return setOptions(options);
  }

  @Override
  public com.b.a.i.f a(Class aClass, com.b.a.e.n n) {
    return setTransformationForClass(aClass, n);
  }

  @Override
  public com.b.a.i.f a(com.b.a.e.n[] transformations) {
    return setTransformations(transformations);
  }

  /**
   * copy(), g() and clone() all end in super.g(). No checked CloneNotSupportedException can come
   * out of clone() here.
   */
  public ImageOptions copy() {
    return (ImageOptions) super.g();
  }

  public ImageOptions dontTransform() {
    return (ImageOptions) super.k();
  }

  public ImageOptions dontAnimate() {
    return (ImageOptions) super.l();
  }

  public ImageOptions centerCropOptions() {
    return (ImageOptions) super.m();
  }

  public ImageOptions centerInsideOptions() {
    return (ImageOptions) super.n();
  }

  public ImageOptions fitCenterOptions() {
    return (ImageOptions) super.o();
  }

  public ImageOptions circleCropOptions() {
    return (ImageOptions) super.p();
  }

  public ImageOptions centerInsideTransform() {
    return (ImageOptions) super.q();
  }

  public ImageOptions noTransformOptions() {
    return (ImageOptions) super.r();
  }

  public ImageOptions circleCropTransform() {
    return (ImageOptions) super.s();
  }

  public ImageOptions noTransformTransform() {
    return (ImageOptions) super.t();
  }

  public ImageOptions noAnimationOptions() {
    return (ImageOptions) super.u();
  }

  public ImageOptions optionsCopy() {
    return (ImageOptions) super.v();
  }

  /**
   * The presets above keep the value returned here, not the instance they started from.
   */
  public ImageOptions lock() {
    return (ImageOptions) super.w();
  }

  @Override
  public com.b.a.i.f b(float multiplier) {
    return setSizeMultiplier(multiplier);
  }

  @Override
  public com.b.a.i.f b(int width, int height) {
    return setOverrideSize(width, height);
  }

  @Override
  public com.b.a.i.f b(long frameTimeMicros) {
    return setFrameTimeMicros(frameTimeMicros);
  }

  @Override
  public com.b.a.i.f b(Bitmap.CompressFormat format) {
    return setEncodeFormat(format);
  }

  @Override
  public com.b.a.i.f b(com.b.a.e.b.h diskCacheStrategy) {
    return setDiskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public com.b.a.i.f b(com.b.a.e.b_2 decodeFormat) {
    return setDecodeFormat(decodeFormat);
  }

  @Override
  public com.b.a.i.f b(n transformation) {
    return transformBitmap(transformation);
  }

  @Override
  public com.b.a.i.f b(com.b.a.e.h strategy) {
    return setDownsampleStrategy(strategy);
  }

  @Override
  public com.b.a.i.f b(com.b.a.e.j option, Object value) {
    return setOption(option, value);
  }

  @Override
  public com.b.a.i.f b(com.b.a.e.n transformation) {
    return setBitmapTransformation(transformation);
  }

  @Override
  public com.b.a.i.f b(j_2 placeholder) {
    return setPlaceholder(placeholder);
  }

  @Override
  public com.b.a.i.f b(Class decodeType) {
    return setDecodeType(decodeType);
  }

  @Override
  public com.b.a.i.f b(Class aClass, com.b.a.e.n n) {
    return setTransformForClassAlt(aClass, n);
  }

  @Override
  public com.b.a.i.f b(boolean skip) {
    return setSkipCache(skip);
  }

  /**
   * These three share the name a in the superclass and are told apart only by parameter type.
   */
  public ImageOptions setTheme(Resources.Theme theme) {
    return (ImageOptions) super.a(theme);
  }

  public ImageOptions setOptions(com.b.a.i.f other) {
    return (ImageOptions) super.a(other);
  }

  public ImageOptions setTransformations(com.b.a.e.n<Bitmap>... transformations) {
    return (ImageOptions) super.a(transformations);
  }

  @Override
  public com.b.a.i.f c(Drawable drawable) {
    return setPlaceholderDrawable(drawable);
  }

  @Override
  public com.b.a.i.f c(com.b.a.e.n transformation) {
    return setTransformation(transformation);
  }

  @Override
  public com.b.a.i.f c(boolean skip) {
    return setSkipMemoryCache(skip);
  }

  public <T> ImageOptions setTransformationForClass(Class<T> resourceClass,
                                                    com.b.a.e.n<T> transformation) {
    return (ImageOptions) super.a(resourceClass, transformation);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override
  public com.b.a.i.f d(Drawable drawable) {
    return setErrorDrawable(drawable);
  }

  @Override
  public com.b.a.i.f d(boolean isAnimate) {
    return setAnimate(isAnimate);
  }

  /**
   * The setters below that call super.b choose an overload only by static parameter type. Changing
   * a parameter type here can bind the call to a different b overload.
   */
  public ImageOptions setSizeMultiplier(float sizeMultiplier) {
    return (ImageOptions) super.b(sizeMultiplier);
  }

  public ImageOptions setOverrideSize(int width, int height) {
    return (ImageOptions) super.b(width, height);
  }

  public ImageOptions setFrameTimeMicros(long frameTimeMicros) {
    return (ImageOptions) super.b(frameTimeMicros);
  }

  public ImageOptions setEncodeFormat(Bitmap.CompressFormat format) {
    return (ImageOptions) super.b(format);
  }

  public ImageOptions setDiskCacheStrategy(com.b.a.e.b.h diskCacheStrategy) {
    return (ImageOptions) super.b(diskCacheStrategy);
  }

  public ImageOptions setDecodeFormat(com.b.a.e.b_2 decodeFormat) {
    return (ImageOptions) super.b(decodeFormat);
  }

  /**
   * n is the imported com.b.a.e.d.a.n, a different type from the com.b.a.e.n used by
   * setBitmapTransformation. The two calls therefore reach different overloads of super.b.
   */
  public ImageOptions transformBitmap(n transformation) {
    return (ImageOptions) super.b(transformation);
  }

  public ImageOptions setDownsampleStrategy(com.b.a.e.h strategy) {
    return (ImageOptions) super.b(strategy);
  }

  /**
   * The override b(j, Object) passes raw types into this generic method, so the compiler does not
   * check there that value fits the option's type.
   */
  public <T> ImageOptions setOption(com.b.a.e.j<T> option, T value) {
    return (ImageOptions) super.b(option, value);
  }

  public ImageOptions setPlaceholder(j_2 target) {
    return (ImageOptions) super.b(target);
  }

  public ImageOptions setDecodeType(Class<?> decodeClass) {
    return (ImageOptions) super.b(decodeClass);
  }

  public <T> ImageOptions setTransformForClassAlt(Class<T> resourceClass,
                                                  com.b.a.e.n<T> transformation) {
    return (ImageOptions) super.b(resourceClass, transformation);
  }

  @Override
  public com.b.a.i.f e(Drawable drawable) {
    return setFallbackDrawable(drawable);
  }

  public ImageOptions setBitmapTransformation(com.b.a.e.n<Bitmap> transformation) {
    return (ImageOptions) super.b(transformation);
  }

  @Override
  public com.b.a.i.f f(int resourceId) {
    return setPlaceholderRes(resourceId);
  }

  public ImageOptions setTransformation(com.b.a.e.n<Bitmap> transformation) {
    return (ImageOptions) super.c(transformation);
  }

  /**
   * setSkipCache and setSkipMemoryCache differ only in reaching super.b(boolean) and
   * super.c(boolean) respectively.
   */
  public ImageOptions setSkipCache(boolean skipCache) {
    return (ImageOptions) super.b(skipCache);
  }

  @Override
  public com.b.a.i.f g() {
    return copy();
  }

  @Override
  public com.b.a.i.f g(int errorId) {
    return setErrorRes(errorId);
  }

  public ImageOptions setSkipMemoryCache(boolean skipMemoryCache) {
    return (ImageOptions) super.c(skipMemoryCache);
  }

  @Override
  public com.b.a.i.f h(int fallbackId) {
    return setFallbackRes(fallbackId);
  }

  public ImageOptions setPlaceholderDrawable(Drawable drawable) {
    return (ImageOptions) super.c(drawable);
  }

  public ImageOptions setAnimate(boolean animate) {
    return (ImageOptions) super.d(animate);
  }

  @Override
  public com.b.a.i.f i(int timeoutMs) {
    return setTimeoutRes(timeoutMs);
  }

  public ImageOptions setErrorDrawable(Drawable drawable) {
    return (ImageOptions) super.d(drawable);
  }

  @Override
  public com.b.a.i.f j(int priority) {
    return setPriorityRes(priority);
  }

  public ImageOptions setFallbackDrawable(Drawable drawable) {
    return (ImageOptions) super.e(drawable);
  }

  @Override
  public com.b.a.i.f k() {
    return dontTransform();
  }

  @Override
  public com.b.a.i.f k(int retryCount) {
    return setRetryCount(retryCount);
  }

  @Override
  public com.b.a.i.f l() {
    return dontAnimate();
  }

  @Override
  public com.b.a.i.f m() {
    return centerCropOptions();
  }

  @Override
  public com.b.a.i.f n() {
    return centerInsideOptions();
  }

  @Override
  public com.b.a.i.f o() {
    return fitCenterOptions();
  }

  @Override
  public com.b.a.i.f p() {
    return circleCropOptions();
  }

  @Override
  public com.b.a.i.f q() {
    return centerInsideTransform();
  }

  public ImageOptions setPlaceholderRes(int resourceId) {
    return (ImageOptions) super.f(resourceId);
  }

  @Override
  public com.b.a.i.f r() {
    return noTransformOptions();
  }

  public ImageOptions setErrorRes(int resourceId) {
    return (ImageOptions) super.g(resourceId);
  }

  @Override
  public com.b.a.i.f s() {
    return circleCropTransform();
  }

  public ImageOptions setFallbackRes(int resourceId) {
    return (ImageOptions) super.h(resourceId);
  }

  @Override
  public com.b.a.i.f t() {
    return noTransformTransform();
  }

  public ImageOptions setTimeoutRes(int timeoutMs) {
    return (ImageOptions) super.i(timeoutMs);
  }

  @Override
  public com.b.a.i.f u() {
    return noAnimationOptions();
  }

  public ImageOptions setPriorityRes(int priority) {
    return (ImageOptions) super.j(priority);
  }

  @Override
  public com.b.a.i.f v() {
    return optionsCopy();
  }

  public ImageOptions setRetryCount(int retryCount) {
    return (ImageOptions) super.k(retryCount);
  }

  @Override
  public com.b.a.i.f w() {
    return lock();
  }
}
