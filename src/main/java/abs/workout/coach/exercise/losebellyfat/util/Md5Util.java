/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lower-case hex digits, or an empty
 * string if the algorithm or charset is unavailable.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static String md5(String raw) {
        byte[] hashBytes;
        try {
            hashBytes = MessageDigest.getInstance("MD5").digest(raw.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
        StringBuilder hex = new StringBuilder(hashBytes.length * 2);
        for (byte b : hashBytes) {
            // Bytes below 16 get a leading zero so every byte takes two digits.
            if ((b & 255) < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 255));
        }
        return hex.toString();
    }
}
