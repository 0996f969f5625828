/*
 * Static facade that forwards each call to one of Glide's static entry points, so callers get
 * request managers, cache folders and the Glide singleton without calling Glide directly. The with
 * and withContext methods cast Glide's request manager to ImageRequestManager, while the other
 * methods return Glide's values unchanged.
 */
package com.dratarel.modelmodule.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Image loader wrapper.
 * */
public final class ImageLoader {

  /**
   * Private so that this class, which has only static methods, is never instantiated.
   */
  private ImageLoader() {
  }

  /**
   * Each with overload casts what Glide returns to ImageRequestManager. Any other returned type
   * throws ClassCastException at the cast.
   */
  public static ImageRequestManager with(Activity activity) {
    return (ImageRequestManager) Glide.with(activity);
  }

  public static ImageRequestManager with(Fragment fragment) {
    return (ImageRequestManager) Glide.with(fragment);
  }

  public static ImageRequestManager with(android.support.v4.app.Fragment fragment) {
    return (ImageRequestManager) Glide.with(fragment);
  }

  public static ImageRequestManager with(FragmentActivity activity) {
    return (ImageRequestManager) Glide.with(activity);
  }

  public static ImageRequestManager with(View view) {
    return (ImageRequestManager) Glide.with(view);
  }

  /**
   * Glide returns null when the context has no cache directory.
   */
  @Nullable
  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * Tears down the Glide singleton so that a test can install another one through init.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  public static Glide getRetriever(Context context) {
    return Glide.get(context);
  }

  /**
   * Glide ties the returned manager to the lifecycle it can find for the context, and an
   * application context gets application-wide lifetime.
   */
  public static ImageRequestManager withContext(Context context) {
    return (ImageRequestManager) Glide.with(context);
  }
}
