/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the lowercase hex digest; despite the method
 * name, no file is read, only the given text.
 */
package main.box.logical;

import java.security.MessageDigest;

public class LSign {

    /**
     * @return 字符串的32位小写MD5
     */
    public static String getFileMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so byte 0x0a gives "0a", and a negative byte such
                // as -1 gives "ff", so the result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
