package com.dratarel.modelmodule.image;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Downloader of the image loaders: fetches http(s) images with the given connect and read
 * timeouts in milliseconds.
 */
class HttpImageDownloader extends BaseImageDownloader {

    HttpImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }
}
