package com.belritra.base.util;

import android.content.Context;

/**
 * Looks resources up by name in the app's package.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    /**
     * The resource id, or 0 when there is no resource of that name and type.
     */
    public static int getResource(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
