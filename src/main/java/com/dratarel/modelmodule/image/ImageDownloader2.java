package com.dratarel.modelmodule.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.ag;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.b.a.e_2;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.remote.Images;

import io.reactivex.a.f;
import io.reactivex.ae;

import java.io.File;

/**
 * Process-wide holder that turns pool image requests into URLs and loads those URLs into image
 * views or bitmap callbacks.
 */
public class ImageDownloader2 {

    private static final float BITMAP_SCALE = .4f;
    private static final int BLUR_RADIUS = 25;
    private static final String LOG_TAG = "ImageDownloader";
    private static ImageDownloader2 instance;
    private Context appContext;
    private ImageUrlLoader imagePoolClient;
    private Images images;

    private ImageDownloader2(Context context) {
        appContext = context.getApplicationContext();
        images = new Images(context);
        imagePoolClient = new ImageUrlLoader(images);
    }

    /**
     * The first call creates the instance from that caller's context. Later calls return the same
     * instance and ignore their context argument.
     */
    public static ImageDownloader2 getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDownloader2(context);
        }
        return instance;
    }

    /**
     * Fetches the URL for the request and loads it with loadUrl. Only emitted values lead
     * anywhere: the subscription, error and completion handlers are empty, so a failed lookup
     * leaves the image view as it was.
     */
    private void loadFromPool(final ImageRequestBuilder imageRequest) {
        imagePoolClient.fetchPoolImage(imageRequest.getPlaceholderId(),
                imageRequest.getPoolType(),
                imageRequest.getWidth(),
                imageRequest.getHeight(),
                imageRequest.getQuality(),
                imageRequest.isAnimate())
                .c(io.reactivex.l.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .d(new ae<String>() {

                    @Override
                    public void a(@f io.reactivex.b.c d) {}

                    public void onResult(@f String s) {
                        loadUrl(s, imageRequest);
                    }

                    @Override
                    public void a(@f Throwable e) {}

                    @Override
                    public void y_() {}

                    @Override
                    public void a_(@f String s) {
                        onResult(s);
                    }
                });
    }

    /**
     * Same as loadFromPool, but the result goes through loadUrlAsBitmap. On a failed lookup
     * imageLoadCallback is never called, neither onLoaded nor onError.
     */
    private void loadFromPoolWithCallback(final ImageRequestBuilder imageRequest, final ImageLoadCallback imageLoadCallback) {
        imagePoolClient.fetchPoolImage(imageRequest.getPlaceholderId(),
                imageRequest.getPoolType(),
                imageRequest.getWidth(),
                imageRequest.getHeight(),
                imageRequest.getQuality(),
                imageRequest.isAnimate())
                .c(io.reactivex.l.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .d(new ae<String>() {

                    @Override
                    public void a(@f io.reactivex.b.c d) {}

                    public void onResult(@f String s) {
                        loadUrlAsBitmap(s, imageRequest, imageLoadCallback);
                    }

                    @Override
                    public void a(@f Throwable e) {}

                    @Override
                    public void y_() {}

                    @Override
                    public void a_(@f String s) {
                        onResult(s);
                    }
                });
    }

    /**
     * Returns the start of the current cache period; the caller stores it and passes it back next
     * time, and -1 starts a period now. Example: if AppUtils.daysBetween reports 8 days for the
     * stored start, the return value is now and clearing begins on an AsyncTask, off the calling
     * thread. The caller does not wait for it.
     */
    public long checkCacheExpiry(long cacheExpiry) {
        // -1 means no period has been started yet
        if (cacheExpiry == -1) {
            cacheExpiry = System.currentTimeMillis();
        }

        // after 7 days a new period starts and the cache is cleared in the background
        if (AppUtils.daysBetween(cacheExpiry, System.currentTimeMillis()) >= 7) {
            cacheExpiry = System.currentTimeMillis();
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    e_2.b(appContext).h();
                    return null;
                }
            }.execute();
        }
        return cacheExpiry;
    }

    public void loadLocalFile(@f Uri uri, ImageView imageView) {
        ImageLoader
                .withContext(appContext)
                .loadDrawable(new File(uri.getPath()))
                .load(com.b.a.e.d.c.b_2.a())
                .a(imageView);
    }

    public void loadInto(ImageView target) {
        ImageLoader.withContext(appContext).a(target);
    }

    /**
     * Both dimensions at -1 means the size is unknown; if only one is -1, the request goes out
     * with that -1. The image view must be set here, since it is used without a null check.
     */
    public void loadRequest(final ImageRequestBuilder request) {
        // without dimensions the image view's measured size is used once it is laid out
        if (request.getHeight() == -1 && request.getWidth() == -1) {
            request.getImageView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes this run once; returning true lets the
                    // frame draw.
                    request.getImageView().getViewTreeObserver().removeOnPreDrawListener(this);
                    final int imageViewHeight = request.getImageView().getMeasuredHeight();
                    request.height(imageViewHeight);
                    final int imageViewWidth = request.getImageView().getMeasuredWidth();
                    request.width(imageViewWidth);
                    loadFromPool(request);
                    return true;
                }
            });
        } else {
            loadFromPool(request);
        }
    }

    public void loadRequestWithCallback(final ImageRequestBuilder request, final ImageLoadCallback imageLoadCallback) {
        if (request.getHeight() == -1 && request.getWidth() == -1) {
            // Unlike loadRequest, a missing image view fails with an explicit message.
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
     * The request's placeholder also serves as the fallback drawable, and disk cache strategy ALL
     * is used.
     */
    public void loadUrl(@f final String url, final ImageRequestBuilder imageRequest) {
        ImageLoader
                .withContext(appContext)
                .loadDrawable(url)
                .setRequestType(imageRequest.getTarget())
                .setPlaceholderDrawable(imageRequest.getPlaceholder())
                .setFallbackDrawable(imageRequest.getPlaceholder())
                .setDiskCacheStrategy(com.b.a.e.b.h.ALL)
                .load(com.b.a.e.d.c.b_2.a())
                .a(imageRequest.getImageView());
    }

    public void loadUrlAsBitmap(@f final String url,
                                final ImageRequestBuilder imageRequest,
                                final ImageLoadCallback imageLoadCallback) {
        ImageLoader
                .withContext(appContext)
                .asBitmap()
                .load(url)
                .setRequestType(imageRequest.getTarget())
                .setPlaceholderDrawable(imageRequest.getPlaceholder())
                .setFallbackDrawable(imageRequest.getPlaceholder())
                .setDiskCacheStrategy(com.b.a.e.b.h.ALL)
                .a(new com.b.a.i.a.l<Bitmap>() {
                    @Override
                    public void a(Bitmap resource, com.b.a.i.b.f<? super Bitmap> transition) {
                        // A null callback is allowed; the bitmap is then loaded and dropped.
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onLoaded(resource);
                        }
                    }

                    @Override
                    public void c(@ag Drawable errorDrawable) {
                        // The superclass handler runs before the callback hears of the failure.
                        super.c(errorDrawable);
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onError();
                        }
                    }
                });
    }

    public void loadBitmap(@f final String url, final ImageLoadCallback imageLoadCallback) {
        ImageLoader
                .withContext(appContext)
                .asBitmap()
                .load(url)
                .a(new com.b.a.i.a.l<Bitmap>() {
                    @Override
                    public void a(Bitmap resource, com.b.a.i.b.f<? super Bitmap> transition) {
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onLoaded(resource);
                        }
                    }

                    @Override
                    public void c(@ag Drawable errorDrawable) {
                        super.c(errorDrawable);
                        if (imageLoadCallback != null) {
                            imageLoadCallback.onError();
                        }
                    }
                });
    }


    interface ImageUrlCallback {
        void onResult(String url);
    }

    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onError();
    }
}
