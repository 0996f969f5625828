package com.dratarel.modelmodule.image;

import android.content.Context;

import com.d.a.b.d_2;
import com.d.a.b.e_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds three loader singletons of separate classes, each configured by initLoaders. Their
 * configurations differ only in the value passed to b: 1, 5 and 10.
 */
class ImageLoaders {
    /**
     * Timeouts in milliseconds: 5 × 1000 = 5000 to connect and 20 × 1000 = 20000 to read.
     */
    public static final int DEFAULT_HTTP_CONNECT_TIMEOUT = 5 * 1000;
    public static final int DEFAULT_HTTP_READ_TIMEOUT = 20 * 1000;
    private static final String LOCAL_URL_PART_ONE = "/storage/emulated/0/Android/data/";
    private static final String LOCAL_URL_PART_TWO = "/cache/";
    private static LowPriorityImageLoader imageLoaderLowPriority = LowPriorityImageLoader.getInstance();
    private static MediumPriorityImageLoader imageLoaderMediumPriority = MediumPriorityImageLoader.getInstance();
    private static HighPriorityImageLoader imageLoaderHighPriority = HighPriorityImageLoader.getInstance();

    public static LowPriorityImageLoader getLowPriorityLoader() {
        return imageLoaderLowPriority;
    }

    /**
     * All three tiers get the same cache directory from buildCacheDir, and each gets its own
     * HttpImageDownloader.
     */
    public static void initLoaders(Context context) {
        // low priority loader
        e_2 config = new e_2.a_2(context)
                .b(1)
                .a(4)
                .a()
                .b(new com.d.a.a.a.a.c(new File(buildCacheDir(context))))
                .a(new HttpImageDownloader(context, DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT))
                .a(com.d.a.b.a.g.FIFO)
                .c();
        imageLoaderLowPriority.a(config);

        // medium priority loader
        e_2 configMediumPriority = new e_2.a_2(context)
                .b(5)
                .a(4)
                .a()
                .b(new com.d.a.a.a.a.c(new File(buildCacheDir(context))))
                .a(new HttpImageDownloader(context, DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT))
                .a(com.d.a.b.a.g.FIFO)
                .c();
        imageLoaderMediumPriority.a(configMediumPriority);

        // high priority loader
        e_2 highPriorityConfig = new e_2.a_2(context)
                .b(10)
                .a(4)
                .a()
                .b(new com.d.a.a.a.a.c(new File(buildCacheDir(context))))
                .a(new HttpImageDownloader(context, DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT))
                .a(com.d.a.b.a.g.FIFO)
                .c();
        imageLoaderHighPriority.a(highPriorityConfig);
        // this configuration's downloader can hand out input streams passed with the request
        e_2 highPriorityStreamConfig = new e_2.a_2(context)
                .b(10)
                .a(2)
                .a()
                .a(new StreamAwareDownloader(context))
                .a(com.d.a.b.a.g.FIFO)
                .c();
        imageLoaderHighPriority.a(highPriorityStreamConfig);
    }

    public static MediumPriorityImageLoader getMediumPriorityLoader() {
        return imageLoaderMediumPriority;
    }

    public static HighPriorityImageLoader getHighPriorityLoader() {
        return imageLoaderHighPriority;
    }

    /**
     * No separator is added, so a files path ending in "/files" becomes "/filesuil", a sibling of
     * the files directory. The mkdirs result is not checked, and the path is returned even if
     * creation failed.
     */
    public static String buildCacheDir(Context context) {
        String cachePath = context.getFilesDir().getPath();

        File dir = new File(cachePath + "uil");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static class LowPriorityImageLoader extends d_2 {
        private static LowPriorityImageLoader lowInstance = null;

        public static LowPriorityImageLoader getInstance() {
            // All three getters lock on d_2.class, so they share one lock.
            synchronized (d_2.class) {
                if (null == lowInstance) {
                    lowInstance = new LowPriorityImageLoader();
                }
            }
            return lowInstance;
        }
    }

    public static class MediumPriorityImageLoader extends d_2 {
        private static MediumPriorityImageLoader mediumInstance = null;

        public static MediumPriorityImageLoader getInstance() {
            synchronized (d_2.class) {
                if (null == mediumInstance) {
                    mediumInstance = new MediumPriorityImageLoader();
                }
            }
            return mediumInstance;
        }
    }

    public static class HighPriorityImageLoader extends d_2 {
        private static HighPriorityImageLoader highInstance = null;

        public static HighPriorityImageLoader getInstance() {
            synchronized (d_2.class) {
                if (null == highInstance) {
                    highInstance = new HighPriorityImageLoader();
                }
            }
            return highInstance;
        }
    }

    private static class StreamAwareDownloader extends com.d.a.b.d.a_2 {
        private static final String CONTENT_URI_PREFIX = "content://";
        private static final String STREAM_URI_PREFIX = "stream://";
        private static final String SCHEME_CONTENT = "content";
        private static final String SCHEME_STREAM = "stream";

        public StreamAwareDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream h(String imageUri, Object extra) throws IOException {
            // stream:// URIs carry their input stream in the extra object
            if (imageUri.startsWith(STREAM_URI_PREFIX)) {
                return (InputStream) extra;
            }
            return super.h(imageUri, extra);
        }
    }
}
