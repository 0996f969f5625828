package com.dratarel.modelmodule.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.ag;
import android.support.annotation.au;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.b.a.e_2;

import java.io.File;

/**
 * Image loader wrapper.
 * */
public final class ImageLoader {

  private ImageLoader() {
  }

  /**
   * Each with overload casts what e_2 returns to ImageRequestManager. Any other returned type
   * throws ClassCastException at the cast.
   */
  public static ImageRequestManager with(Activity activity) {
    return (ImageRequestManager) e_2.a(activity);
  }

  public static ImageRequestManager with(Fragment fragment) {
    return (ImageRequestManager) e_2.a(fragment);
  }

  public static ImageRequestManager with(android.support.v4.app.Fragment fragment) {
    return (ImageRequestManager) e_2.a(fragment);
  }

  public static ImageRequestManager with(FragmentActivity activity) {
    return (ImageRequestManager) e_2.a(activity);
  }

  public static ImageRequestManager with(View view) {
    return (ImageRequestManager) e_2.a(view);
  }

  @ag
  public static File getPhotoCacheDir(Context context) {
    return e_2.a(context);
  }

  @ag
  public static File getPhotoCacheDir(Context context, String cacheName) {
    return e_2.a(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  @au
  public static void tearDown() {
    e_2.a();
  }

  @SuppressLint("VisibleForTests")
  @au
  public static void init(e_2 builder) {
    e_2.a(builder);
  }

  public static e_2 getRetriever(Context context) {
    return e_2.b(context);
  }

  public static ImageRequestManager withContext(Context context) {
    return (ImageRequestManager) e_2.c(context);
  }
}
