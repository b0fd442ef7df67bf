/*
 * AES in CBC mode with PKCS5 padding turns a string into Base64 ciphertext and turns that
 * ciphertext back into the string. Both methods build the key and the IV from the single AES_KEY
 * constant in the same way. Text encrypted by one method can be read by the other only while that
 * constant stays the same.
 */
package app.auth;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * The bytes of this string serve as both the key material and the IV. Cipher init needs an IV
     * of exactly 16 bytes for AES, so it throws InvalidAlgorithmParameterException if this string
     * encodes to any other length.
     */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    // de
    public static String decrypt(String results) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Copies at most 16 key bytes into a 16-byte buffer, cutting longer keys short and leaving
        // the rest of the buffer zero for shorter ones, so the SecretKeySpec always holds an
        // AES-128 key.
        byte[] bt = AES_KEY.getBytes();
        byte[] bytes = new byte[16];
        for (int i = 0; i < bt.length; i++) {
            if (i < 16) {
                bytes[i] = bt[i];
            }
        }


        // Decoding with Base64.DEFAULT skips the line breaks that the output of encrypt contains.
        byte[] decodeMsg = Base64.decode(results, Base64.DEFAULT);
        IvParameterSpec iv = new IvParameterSpec(AES_KEY.getBytes());
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
        byte[] temp = cipher.doFinal(decodeMsg);

        // The plaintext bytes are decoded with the platform default charset, which has to match
        // the one that getBytes used in encrypt.
        String usrInfo = new String(temp);
        return usrInfo;

    }
    // en
    public static String encrypt(String results) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] bt = AES_KEY.getBytes();
        byte[] bytes = new byte[16];
        for (int i = 0; i < bt.length; i++) {
            if (i < 16) {
                bytes[i] = bt[i];
            }
        }

        IvParameterSpec iv = new IvParameterSpec(AES_KEY.getBytes());
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
        byte[] encode = cipher.doFinal(results.getBytes());
        // With DEFAULT flags the output is wrapped into lines and ends in a newline. decrypt
        // accepts that form, but a caller that compares the strings must expect the newline.
        String encodeMsg = Base64.encodeToString(encode, Base64.DEFAULT);

        return encodeMsg;
    }
}
