/*
 * Computes uppercase hexadecimal MD5 strings from text, using one MessageDigest shared by the
 * whole class.
 */
package app.util.hash;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Utils {
    public static final MessageDigest digest;
    public static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    static {
        MessageDigest tempDigest = null;
        try {
            // If MD5 is unavailable, the field stays null and md5 returns "" for every input.
            tempDigest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException ignored) {
        }
        digest = tempDigest;
    }

    // Uppercase hex MD5 of the UTF-8 bytes; "" when no digest or empty input.
    public static String md5(String s) {
        MessageDigest mDigest = digest;
        if (mDigest == null || TextUtils.isEmpty(s)) {
            return "";
        }
        byte[] token = s.getBytes(Charset.forName("UTF-8"));
        byte[] md5;
        // MessageDigest is not thread-safe, so calls on the shared instance are serialized on the
        // class lock.
        synchronized (Md5Utils.class) {
            md5 = mDigest.digest(token);
        }
        if (md5 == null || md5.length == 0) {
            return null;
        }
        char[] chars = new char[md5.length << 1];
        int i = 0;
        for (byte b : md5) {
            // Each byte yields two characters, high nibble first, and masking avoids sign
            // extension: byte 0xA7 (-89) gives 'A' then '7', so 16 bytes give 32 characters.
            chars[i++] = hexDigits[(b & 0xf0) >> 4];
            chars[i++] = hexDigits[b & 0xf];
        }
        return new String(chars);
    }
}
