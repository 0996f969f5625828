package com.dratarel.wsmodule.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams that may be null, ignoring close failures.
 */
class StreamHelper {
    static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do with a stream that does not close
            }
        }
    }
}
