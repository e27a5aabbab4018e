package com.alrizo.sharesdk.pay;

import java.security.MessageDigest;

/**
 * 签名
 */
public class SignUtils {

    /**
     * MD5 of the bytes as lower-case hex; null if MD5 is not available.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                // Masking with 0xff keeps negative bytes positive, and %02x pads, so 0x0a becomes
                // "0a" and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
