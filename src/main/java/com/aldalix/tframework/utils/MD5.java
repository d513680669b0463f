/*
 * Static helper that hashes a string with MessageDigest and prints the digest as hex.
 */
package com.aldalix.tframework.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as the server writes them: 32 lowercase hex digits.
 */
public class MD5 {

    /**
     * MD5 of the UTF-8 bytes of text, e.g. "123456" gives "e10adc3949ba59abbe56e057f20f883e".
     */
    public static String getMD5(String text) {
        try {
            // A null text throws a NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first; the masks drop the sign, so byte
                // -31 (0xE1) gives "e1", and 5 gives "05".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform has MD5 and UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
