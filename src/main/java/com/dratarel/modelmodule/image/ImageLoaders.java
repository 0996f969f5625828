/*
 * Builds separate Universal Image Loader instances for three priority tiers, each a subclass so
 * that it has its own singleton instead of sharing ImageLoader.getInstance(). The static fields
 * take those singletons when the class loads, and the getters hand them out. initLoaders must run
 * before any of them displays an image, since an uninitialised loader throws. The low and medium
 * tiers write to an unlimited disk cache under the files directory, and the high tier reads either
 * HTTP or streams handed in with the request.
 */
package com.dratarel.modelmodule.image;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds three loader singletons of separate classes, each configured by initLoaders. The low and
 * medium configurations differ only in the thread priority, 1 and 5; the high-priority loader
 * ends with the stream-aware configuration.
 */
class ImageLoaders {
    /**
     * These are milliseconds: 5 s to connect and 20 s to read, given to every HttpImageDownloader
     * below.
     */
    public static final int DEFAULT_HTTP_CONNECT_TIMEOUT = 5 * 1000;
    public static final int DEFAULT_HTTP_READ_TIMEOUT = 20 * 1000;
    private static final String LOCAL_URL_PART_ONE = "/storage/emulated/0/Android/data/";
    private static final String LOCAL_URL_PART_TWO = "/cache/";
    /**
     * These initialisers run when the class loads, so each field holds the same object that the
     * tier class's getInstance returns.
     */
    private static LowPriorityImageLoader imageLoaderLowPriority = LowPriorityImageLoader.getInstance();
    private static MediumPriorityImageLoader imageLoaderMediumPriority = MediumPriorityImageLoader.getInstance();
    private static HighPriorityImageLoader imageLoaderHighPriority = HighPriorityImageLoader.getInstance();

    public static LowPriorityImageLoader getLowPriorityLoader() {
        return imageLoaderLowPriority;
    }

    /**
     * The low and medium tiers get the cache directory from buildCacheDir and each its own
     * HttpImageDownloader; the high tier is re-initialised with the stream-aware configuration.
     */
    public static void initLoaders(Context context) {
        // low priority loader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(1)
                .threadPoolSize(4)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(new File(buildCacheDir(context))))
                .imageDownloader(new HttpImageDownloader(context, DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT))
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build();
        // Universal Image Loader ignores init on a loader that already has a configuration, so a
        // second initLoaders call leaves this tier as first configured.
        imageLoaderLowPriority.init(config);

        // medium priority loader
        ImageLoaderConfiguration configMediumPriority = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(5)
                .threadPoolSize(4)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(new File(buildCacheDir(context))))
                .imageDownloader(new HttpImageDownloader(context, DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT))
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build();
        imageLoaderMediumPriority.init(configMediumPriority);

        // high priority loader
        ImageLoaderConfiguration highPriorityConfig = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(10)
                .threadPoolSize(4)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(new File(buildCacheDir(context))))
                .imageDownloader(new HttpImageDownloader(context, DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT))
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build();
        imageLoaderHighPriority.init(highPriorityConfig);
        // destroy drops the first configuration; without it, the init below would be ignored and
        // the HTTP configuration would stay. The first configuration, with its disk cache and
        // downloader, is built and then discarded.
        imageLoaderHighPriority.destroy();
        // this configuration's downloader can hand out input streams passed with the request
        ImageLoaderConfiguration highPriorityStreamConfig = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(10)
                .threadPoolSize(2)
                .denyCacheImageMultipleSizesInMemory()
                .imageDownloader(new StreamAwareDownloader(context))
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build();
        // This configuration sets no disk cache, so Universal Image Loader creates its default
        // one, and it runs two threads instead of four.
        imageLoaderHighPriority.init(highPriorityStreamConfig);
    }

    public static MediumPriorityImageLoader getMediumPriorityLoader() {
        return imageLoaderMediumPriority;
    }

    public static HighPriorityImageLoader getHighPriorityLoader() {
        return imageLoaderHighPriority;
    }

    /**
     * Each tier calls this, so all three disk caches point at the same directory.
     */
    public static String buildCacheDir(Context context) {
        String cachePath = context.getFilesDir().getPath();

        File dir = new File(cachePath + "uil");
        // mkdirs also creates missing parents; its result is not checked, and the path is returned
        // either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static class LowPriorityImageLoader extends ImageLoader {
        private static LowPriorityImageLoader lowInstance = null;

        /**
         * Created lazily under the shared lock, so concurrent first calls build only one instance.
         */
        public static LowPriorityImageLoader getInstance() {
            // All three getters lock on ImageLoader.class, so they share one lock.
            synchronized (ImageLoader.class) {
                if (null == lowInstance) {
                    lowInstance = new LowPriorityImageLoader();
                }
            }
            return lowInstance;
        }
    }

    public static class MediumPriorityImageLoader extends ImageLoader {
        private static MediumPriorityImageLoader mediumInstance = null;

        public static MediumPriorityImageLoader getInstance() {
            synchronized (ImageLoader.class) {
                if (null == mediumInstance) {
                    mediumInstance = new MediumPriorityImageLoader();
                }
            }
            return mediumInstance;
        }
    }

    public static class HighPriorityImageLoader extends ImageLoader {
        private static HighPriorityImageLoader highInstance = null;

        public static HighPriorityImageLoader getInstance() {
            synchronized (ImageLoader.class) {
                if (null == highInstance) {
                    highInstance = new HighPriorityImageLoader();
                }
            }
            return highInstance;
        }
    }

    private static class StreamAwareDownloader extends BaseImageDownloader {
        private static final String CONTENT_URI_PREFIX = "content://";
        private static final String STREAM_URI_PREFIX = "stream://";
        private static final String SCHEME_CONTENT = "content";
        private static final String SCHEME_STREAM = "stream";

        public StreamAwareDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
            // stream:// URIs carry their input stream in the extra object
            if (imageUri.startsWith(STREAM_URI_PREFIX)) {
                // extra is the object passed to the downloader with the display request. It must
                // be an InputStream or the cast throws ClassCastException, and a null extra is
                // returned as null.
                return (InputStream) extra;
            }
            // Other schemes get the base behaviour, which throws UnsupportedOperationException.
            return super.getStreamFromOtherSource(imageUri, extra);
        }
    }
}
