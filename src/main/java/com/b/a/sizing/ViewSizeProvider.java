package com.b.a.sizing;

import android.view.View;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * Supplies a size that is either set explicitly or obtained from a {@link View}.
 */
public class ViewSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

  /**
   * Null until a size is reported through onSizeReady(int, int); after that the stored size is never
   * replaced by a view.
   */
  private int[] size;
  // Either the size must be specified manually, or the view must be specified so that a target can
  // be created.
  private ViewTarget target;

  /**
   * Constructs a provider that obtains its size from the given view.
   *
   * @param view The view to obtain the size for.
   */
  public ViewSizeProvider(View view) {
    // Pass ourselves as the callback that receives the size.
    target = new ViewTarget(view, this);
  }

  public ViewSizeProvider() { }

  @Override
  public void onSizeReady(int width, int height) {
    // Dropping the target stops view-based detection, so later setView calls are ignored too.
    size = new int[] {width, height};
    // We no longer want the target to do any size detection.
    target = null;
  }

  /**
   * Only the first view counts, and only while no size is known.
   */
  public void setView(View view) {
    if (size != null) {
      return;
    }

    if (target != null) {
      return;
    }
    target = new ViewTarget(view, this);
  }

  @Override
  public int[] getPreloadSize(T item, int maxWidth, int maxHeight) {
    // Null means the size is not known yet; callers get a copy, so they cannot alter the stored
    // size.
    if (size == null) {
      return null;
    }

    return Arrays.copyOf(size, size.length);
  }

  private static final class ViewTarget extends com.bumptech.glide.request.target.ViewTarget<View, Object> {

    public ViewTarget(View view, SizeReadyCallback sizeReadyCallback) {
      super(view);
      getSize(sizeReadyCallback);
    }

    // We don't care about the resource, just the size.
    @Override
    public void onResourceReady(Object resource, Transition<? super Object> glideAnimation) { }
  }
}
