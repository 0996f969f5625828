// Stand-in for kobjects' Base64 (obfuscated name); the JDK's java.util.Base64 does the work.
package org.kobjects.a;

import java.util.Arrays;
import java.util.Base64;

public class a_2 {
    /** encode: appends the Base64 form of data[start, start + length) */
    public static StringBuffer a(byte[] data, int start, int length, StringBuffer out) {
        return out.append(Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, start, start + length)));
    }

    /** decode */
    public static byte[] a(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
