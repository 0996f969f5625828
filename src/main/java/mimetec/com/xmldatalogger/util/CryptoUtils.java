/*
 * Static helpers: an MD5 digest as hex, and AES in CBC mode with PKCS#5 padding. Encrypt and
 * decrypt share one private method and differ only in the cipher mode. The caller passes the IV
 * and key on every call, and nothing is kept between calls.
 */
package mimetec.com.xmldatalogger.util;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashing and AES (CBC, PKCS#5 padding) for the data log files.
 */
public class CryptoUtils {

    private static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters.
     */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger with signum 1 reads the 16 digest bytes as a positive number, and %032x
            // pads with leading zeros, so a digest that starts with 0x00 still gives 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Checked exceptions, such as an unknown algorithm or charset, come out unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encryptAes(byte[] iv, byte[] data, byte[] key) throws Exception {
        return aes(Cipher.ENCRYPT_MODE, iv, data, key);
    }

    public static byte[] decryptAes(byte[] iv, byte[] data, byte[] key) throws Exception {
        return aes(Cipher.DECRYPT_MODE, iv, data, key);
    }

    private static byte[] aes(int mode, byte[] iv, byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        // The key length picks the AES variant (16, 24 or 32 bytes), and CBC needs a 16-byte IV;
        // other lengths make init throw.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
