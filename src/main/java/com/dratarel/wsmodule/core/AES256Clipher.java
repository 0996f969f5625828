/*
 * Static helpers for AES in CBC mode with PKCS5 padding, where the caller supplies both the IV and
 * the raw key bytes, plus an MD5 digest rendered as lowercase hex. Bytes from encrypt come back
 * through decrypt only with the same IV and key. The key length selects the AES variant, and a
 * length the cipher does not accept makes init throw.
 */
package com.dratarel.wsmodule.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  Helpers for AES/CBC/PKCS5Padding encryption and MD5 hashing
 *
 */

class AES256Clipher {
    static byte[] decrypt(byte[] iv, byte[] encryptedTextBytes, byte[] keyBytes) throws Exception {

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);

        return cipher.doFinal(encryptedTextBytes);
    }

    static byte[] encrypt(byte[] iv, byte[] clearTextBytes, byte[] keyBytes) throws Exception {

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);

        return cipher.doFinal(clearTextBytes);
    }

    static String md5(String input) {

        String result;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());

            byte digest[] = md.digest();
            StringBuffer hex = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                // Masking with 0xFF maps negative bytes to 0..255, and the loop pads single
                // digits, so every byte gives two characters: 0x0A becomes "0a", and a 16-byte
                // digest becomes 32 characters.
                String hash = Integer.toHexString(digest[i] & 0xFF);
                while (hash.length() < 2) {
                    hash = "0" + hash;
                }
                hex.append(hash);
            }
            result = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

}
