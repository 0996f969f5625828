package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.net.Uri;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.ImagePoolType;

/**
 * Images of the image pools: the URL of an image on the image download servlet, which the
 * check-version document names (IMAGE_DOWNLOAD). No endpoint gives a null URL.
 */
public class Images extends ServiceManager {

    public Images(Context context) {
        super(context, ServicesConstant.IMAGE_DOWNLOADER_SERVICE);
    }

    /**
     * A width or height of -1 and a null quality are left out of the URL.
     */
    public void getImageUrl(final int imageId, final ImagePoolType poolType, final int width, final int height,
                            final Float quality, final boolean animate, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object rawResult) {
                if (!(rawResult instanceof String)) {
                    sendResultBackViaCallback(null, callback, "getImageUrl");
                    return;
                }
                Uri.Builder url = Uri.parse((String) rawResult).buildUpon()
                        .appendQueryParameter("id", String.valueOf(imageId))
                        .appendQueryParameter("type", poolType.getValue());
                if (width != -1) url.appendQueryParameter("width", String.valueOf(width));
                if (height != -1) url.appendQueryParameter("height", String.valueOf(height));
                if (quality != null) url.appendQueryParameter("quality", String.valueOf(quality));
                url.appendQueryParameter("animate", String.valueOf(animate));
                sendResultBackViaCallback(url.build().toString(), callback, "getImageUrl");
            }
        });
    }
}
