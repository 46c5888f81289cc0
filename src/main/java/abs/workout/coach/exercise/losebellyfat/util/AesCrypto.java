/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using the key and IV held in this
 * class, and returns the plaintext read as UTF-8.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {

    private static String key = "YOUR_AES_KEY_16B";
    private static String iv = "5481649756531687";

    public static String decrypt(String cipherValue) throws Exception {
        byte[] rawKey = key.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        // Flag 0 is Base64.DEFAULT. Malformed input or bad padding throws, and the exception
        // passes to the caller.
        byte[] enc = Base64.decode(cipherValue, 0);
        byte[] result = cipher.doFinal(enc);

        return new String(result, "utf-8");
    }
}
