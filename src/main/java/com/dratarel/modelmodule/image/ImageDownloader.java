/*
 * Loads pool images into image views. The public entry points build an ImageRequestBuilder,
 * loadRequest waits for layout when no size was given, ImageUrlLoader resolves the image to a URL
 * on an IO thread, and Glide then loads that URL on the main thread. The callback variants hand a
 * Bitmap to a BitmapCallback instead of filling the view. One shared instance holds the
 * application context used for every Glide call, and checkCacheExpiry and clearCache manage the
 * caches.
 */
package com.dratarel.modelmodule.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.remote.Images;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ImageDownloader {

    private static final float BITMAP_SCALE = .4f;
    private static final int BLUR_RADIUS = 25;
    private static final String LOG_TAG = "ImageDownloader";
    /**
     * Set by the first getInstance call; after that, each call returns it and ignores its context
     * argument.
     */
    private static ImageDownloader instance;
    private Context appContext;
    private ImageUrlLoader imagePoolClient;
    private Images images;

    /**
     * Images gets the context as passed, while Glide calls use the application context taken here;
     * ImageUrlLoader answers the pool lookups.
     */
    private ImageDownloader(Context context) {
        appContext = context.getApplicationContext();
        images = new Images(context);
        imagePoolClient = new ImageUrlLoader(images);
    }

    public static ImageDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDownloader(context);
        }
        return instance;
    }

    /**
     * Creates the shared instance from the application context; getInstance returns it later.
     */
    public static void initialize(Context context) {
        getInstance(context);
    }

    /**
     * The views' entry points: the pool image imageId of poolType goes into imageView once it is
     * laid out; priority 0 is Glide's IMMEDIATE, 1 HIGH, 2 NORMAL, 3 LOW.
     */
    public void loadPreDraw(int priority, ImageView imageView, Integer imageId, ImagePoolType poolType) {
        // newRequest sets no width or height, so whether loadRequest waits for layout depends on
        // the builder's own defaults.
        loadRequest(newRequest(priority, imageView, imageId, poolType).build());
    }

    public void loadPreDrawWithDrawable(int priority, ImageView imageView, Integer imageId, ImagePoolType poolType, Drawable placeholder) {
        // without an image id (a shop without a logo) the placeholder stays
        if (imageId == null) {
            // The placeholder is set directly, and no lookup or Glide request starts.
            imageView.setImageDrawable(placeholder);
            return;
        }
        // loadUrl uses this placeholder both while loading and as the fallback for a null URL.
        loadRequest(newRequest(priority, imageView, imageId, poolType).placeholder(placeholder).build());
    }

    public void loadPreDrawWithCallback(int priority, ImageView imageView, Integer imageId, ImagePoolType poolType, BitmapCallback callback) {
        // The view is only measured here; the bitmap goes to the callback and the view itself is
        // not filled.
        loadRequestWithCallback(newRequest(priority, imageView, imageId, poolType).build(), callback);
    }

    private ImageRequestBuilder newRequest(int priority, ImageView imageView, Integer imageId, ImagePoolType poolType) {
        // Priority.values()[priority] indexes the enum in declaration order, so a priority outside
        // 0 to 3 throws ArrayIndexOutOfBoundsException. imageId goes in as the placeholder id,
        // which loadFromPool later sends as the pool id.
        return ImageRequestBuilder.newBuilder().target(Priority.values()[priority]).into(imageView).placeholderId(imageId).poolType(poolType);
    }

    /**
     * Empties the memory cache now and the disk cache in the background.
     */
    public void clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the split
        // between this call and the background task.
        Glide.get(appContext).clearMemory();
        clearDiskCache();
    }

    private void clearDiskCache() {
        // Nothing waits for this task, so the disk cache may still hold files when clearCache
        // returns.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Glide.get(appContext).clearDiskCache();
                return null;
            }
        }.execute();
    }

    /**
     * The lookup runs on an IO thread, and its URL comes back on the main thread, where Glide's
     * into(view) must be called. A failed lookup reaches only the empty onError, so the view keeps
     * what it already shows.
     */
    private void loadFromPool(final ImageRequestBuilder imageRequest) {
        imagePoolClient.fetchPoolImage(imageRequest.getPlaceholderId(),
                imageRequest.getPoolType(),
                imageRequest.getWidth(),
                imageRequest.getHeight(),
                imageRequest.getQuality(),
                imageRequest.isAnimate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    // This helper is outside the Observer interface; onNext forwards every emitted
                    // URL here, so each one starts its own Glide load into the same view.
                    public void onResult(@NonNull String s) {
                        loadUrl(s, imageRequest);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onNext(@NonNull String s) {
                        onResult(s);
                    }
                });
    }

    /**
     * Same as loadFromPool, but the result goes through loadUrlAsBitmap. On a failed lookup
     * imageLoadCallback gets onFailure.
     */
    private void loadFromPoolWithCallback(final ImageRequestBuilder imageRequest, final BitmapCallback imageLoadCallback) {
        imagePoolClient.fetchPoolImage(imageRequest.getPlaceholderId(),
                imageRequest.getPoolType(),
                imageRequest.getWidth(),
                imageRequest.getHeight(),
                imageRequest.getQuality(),
                imageRequest.isAnimate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    public void onResult(@NonNull String s) {
                        loadUrlAsBitmap(s, imageRequest, imageLoadCallback);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The callback is optional; with null, the failure is dropped.
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onNext(@NonNull String s) {
                        onResult(s);
                    }
                });
    }

    /**
     * The caller keeps the returned start time and passes it back on the next call. Example: with
     * a stored start for which daysBetween reports 8 days, the start resets to now and the disk
     * cache is cleared; at 3 days the stored value comes back unchanged.
     */
    public long checkCacheExpiry(long cacheExpiry) {
        // -1 means no period has been started yet
        if (cacheExpiry == -1) {
            cacheExpiry = System.currentTimeMillis();
        }

        // after 7 days a new period starts and the cache is cleared in the background
        if (AppUtils.daysBetween(cacheExpiry, System.currentTimeMillis()) >= 7) {
            cacheExpiry = System.currentTimeMillis();
            // Only the disk cache is cleared here; the memory cache is left as it is.
            clearDiskCache();
        }
        return cacheExpiry;
    }

    /**
     * Only uri.getPath() is used, so the Uri's scheme and authority are dropped and the path is
     * read as a local file.
     */
    public void loadLocalFile(@NonNull Uri uri, ImageView imageView) {
        ImageLoader
                .withContext(appContext)
                .loadDrawable(new File(uri.getPath()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Cancels any Glide request bound to target and releases its resource; no new load starts.
     */
    public void loadInto(ImageView target) {
        ImageLoader.withContext(appContext).clear(target);
    }

    public void loadRequest(final ImageRequestBuilder request) {
        // without dimensions the image view's measured size is used once it is laid out
        if (request.getHeight() == -1 && request.getWidth() == -1) {
            // Both dimensions must be -1 to wait. If only one is -1, the request goes straight to
            // the lookup with that -1 value; for example, width 300 and height -1 go to
            // loadFromPool as 300 by -1.
            request.getImageView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so later frames start no further lookups.
                    request.getImageView().getViewTreeObserver().removeOnPreDrawListener(this);
                    // Measured sizes are set by the time pre-draw runs; a view laid out at 0 by 0
                    // sends 0 by 0 to the lookup.
                    final int imageViewHeight = request.getImageView().getMeasuredHeight();
                    request.height(imageViewHeight);
                    final int imageViewWidth = request.getImageView().getMeasuredWidth();
                    request.width(imageViewWidth);
                    loadFromPool(request);
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        } else {
            loadFromPool(request);
        }
    }

    public void loadRequestWithCallback(final ImageRequestBuilder request, final BitmapCallback imageLoadCallback) {
        if (request.getHeight() == -1 && request.getWidth() == -1) {
            // This is checked before registering, so a builder with neither a view nor a size
            // fails here with a message.
            if (request.getImageView() == null) {
                throw new NullPointerException("Image view not set in the Builder. No dimensions available.");
            }
            request.getImageView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    request.getImageView().getViewTreeObserver().removeOnPreDrawListener(this);
                    final int imageViewHeight = request.getImageView().getMeasuredHeight();
                    request.height(imageViewHeight);
                    final int imageViewWidth = request.getImageView().getMeasuredWidth();
                    request.width(imageViewWidth);
                    loadFromPoolWithCallback(request, imageLoadCallback);
                    return true;
                }
            });
        } else {
            loadFromPoolWithCallback(request, imageLoadCallback);
        }
    }

    /**
     * The request's Priority decides Glide's start order among pending loads.
     * DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result, and the
     * cross-fade runs when the image replaces the placeholder.
     */
    public void loadUrl(@NonNull final String url, final ImageRequestBuilder imageRequest) {
        ImageLoader
                .withContext(appContext)
                .loadDrawable(url)
                .setRequestType(imageRequest.getTarget())
                .setPlaceholderDrawable(imageRequest.getPlaceholder())
                .setFallbackDrawable(imageRequest.getPlaceholder())
                .setDiskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageRequest.getImageView());
    }

    public void loadUrlAsBitmap(@NonNull final String url,
                                final ImageRequestBuilder imageRequest,
                                final BitmapCallback imageLoadCallback) {
        // This loads into a SimpleTarget rather than the view, so imageRequest only supplies the
        // priority and placeholder options. With no size given to the target, Glide decodes at the
        // image's original size; the measured width and height went only to the lookup.
        ImageLoader
                .withContext(appContext)
                .asBitmap()
                .load(url)
                .setRequestType(imageRequest.getTarget())
                .setPlaceholderDrawable(imageRequest.getPlaceholder())
                .setFallbackDrawable(imageRequest.getPlaceholder())
                .setDiskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onLoaded(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onFailure();
                        }
                    }
                });
    }

    /**
     * Glide defaults apply here: no priority, placeholder or disk cache strategy is set, and the
     * bitmap comes at its original size.
     */
    public void loadBitmap(@NonNull final String url, final BitmapCallback imageLoadCallback) {
        ImageLoader
                .withContext(appContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onLoaded(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onFailure();
                        }
                    }
                });
    }


    interface ImageUrlCallback {
        void onResult(String url);
    }

    /**
     * A load calls either onLoaded with the decoded bitmap or onFailure; in the pool variant,
     * onFailure can also come from the URL lookup.
     */
    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);

        void onFailure();
    }
}
