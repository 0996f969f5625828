/*
 * Protects stored credential strings with AES/CBC/PKCS5Padding under a device-derived key.
 * Encrypted values carry the AES_CBC prefix, so encryptCredentials and decryptCredentials can tell
 * encrypted text from plain text. createKey hashes the serial number from SDKPreferences, so a
 * value decrypts only where the same serial produces the same key. decryptAESCredentials reads a
 * separate format, marked with the AES prefix, using the provider's default AES transformation and
 * no IV.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AESUtil {

    private final static String CONSTANT = "REPLACE_WITH_KEY";
    /**
     * The only test either direction uses to decide whether a string is already encrypted.
     */
    final static String AES_CBC_PKCS5Padding_PREFIX = "AES_CBC";
    private final static String AES_PREFIX = "AES";

    // Key: first 16 characters of the Base64 SHA-256 of the serial number, followed by a fixed suffix
    private static String createKey(Context context) {
        String serial = SDKPreferences.getSerialNumber(context);
        // sha2 returns Base64 text, so these 16 characters are Base64 characters, not hex.
        String hash = sha2(serial).substring(0, 16);
        return hash + CONSTANT;
    }

    private static byte[] encrypt(String key, byte[] clearInput) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "CBC");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, AESUtil.getIvParameterSpec());
        return cipher.doFinal(clearInput);
    }

    private static IvParameterSpec getIvParameterSpec() {
        // The same fixed 16-byte IV is built on every call, and it is not stored with the
        // ciphertext, so encrypt and decrypt only match because both use this method.
        return new IvParameterSpec(new byte[16]);
    }

    static String encryptCredentials(Context context, String credentials) {
        String result = credentials;
        // Null passes through unchanged, and an already prefixed value is returned as is, so
        // calling this twice does not encrypt twice.
        if (result != null && !result.startsWith(AES_CBC_PKCS5Padding_PREFIX)) {
            byte[] encrypted = null;
            try {
                String key = createKey(context);
                encrypted = AESUtil.encrypt(key, credentials.getBytes("UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Flag 0 is Base64.DEFAULT; decryptCredentials decodes with the same flag.
            char[] base64characters = Base64.encodeToString(encrypted, 0).toCharArray();
            result = AES_CBC_PKCS5Padding_PREFIX + new String(base64characters);
        }
        return result;
    }

    private static byte[] decrypt(String key, byte[] encryptedInput) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "CBC");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, AESUtil.getIvParameterSpec());
        return cipher.doFinal(encryptedInput);

    }

    static String decryptCredentials(Context context, String credentials) {
        String decrypred = credentials;
        if (decrypred != null && decrypred.startsWith(AES_CBC_PKCS5Padding_PREFIX)) {
            // Strips the prefix, so "AES_CBCxyz" yields "xyz", which is Base64-decoded before
            // decryption.
            String encrypted = decrypred.substring(AES_CBC_PKCS5Padding_PREFIX.length());
            byte[] decrypted = null;
            try {
                String key = createKey(context);
                decrypted = AESUtil.decrypt(key, Base64.decode(encrypted, 0));
                decrypred = new String(decrypted);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a key from another serial number or corrupt Base64, yields
                // null rather than the input, so callers must handle null.
                decrypred = null;
            }
        }
        return decrypred;
    }

    private static byte[] decryptAES(String key, byte[] encryptedInput) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encryptedInput);
    }

    static String decryptAESCredentials(Context context, String credentials) {
        String decrypred = credentials;
        if (decrypred != null && decrypred.startsWith(AES_PREFIX)) {
            // Removes the three-character AES prefix before Base64 decoding.
            String encrypted = decrypred.substring(AES_PREFIX.length());

            try {
                String key = createKey(context);
                byte[] decrypted = AESUtil.decryptAES(key, Base64.decode(encrypted, 0));
                decrypred = new String(decrypted);
            } catch (Exception e) {
                e.printStackTrace();
                decrypred = null;
            }
        }
        return decrypred;
    }

    /**
     * SHA-256 of the UTF-8 input, Base64-encoded with the DEFAULT flag: the 32-byte digest becomes
     * 44 characters followed by a line break, of which createKey keeps only the first 16.
     */
    private static String sha2(String input) {
        MessageDigest sha2 = null;
        try {
            sha2 = MessageDigest.getInstance("SHA-256");
            sha2.update(input.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(sha2 != null ? sha2.digest() : null, 0);
    }
}
