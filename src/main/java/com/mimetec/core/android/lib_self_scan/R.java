package com.mimetec.core.android.lib_self_scan;

public final class R {
    public static final class string {
        public static final int app_name = 2131623967;
    }
}
