package com.dratarel.vplidl;

public final class Permissions {
    public static final class Messaging {
        /**
         * Built from the application id, e.g. com.dratarel.vplidl.permission.C2D_MESSAGE.
         */
        public static final String C2D_MESSAGE = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
    }
}
