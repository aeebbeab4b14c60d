/*
 * Encrypts and decrypts strings with PBEWithMD5AndDES, using the password and salt held in this
 * class, and carries the ciphertext as Base64 text. encrypt turns UTF-8 bytes into ciphertext and
 * then into Base64; decrypt reverses those steps. Round trips only work while both sides use the
 * same password, salt and iteration count of 20.
 */
package com.elrador.com.common.util;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Utility class for performing encryption and decryption
 */
public final class ProtectedConfigFileUtility {

    private static final byte[] SALT = {(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, };
    /**
     * Both methods read this array on every call. It is package-visible and mutable, so changing
     * it changes the key for later encryption and decryption alike.
     */
    static char[] BASE64PASSWORD = "CHANGE_ME".toCharArray();

    private ProtectedConfigFileUtility() {

    }

    public static String encrypt(final String property) throws GeneralSecurityException,
            UnsupportedEncodingException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
        SecretKey key = keyFactory.generateSecret(new PBEKeySpec(BASE64PASSWORD));
        Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
        // The iteration count must match the 20 used in decrypt.
        pbeCipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(SALT, 20));
        return base64Encode(pbeCipher.doFinal(property.getBytes("UTF-8")));
    }

    private static String base64Encode(final byte[] bytes) {
        // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks; base64Decode uses
        // the same flag and accepts them.
        return Base64.encodeToString(bytes, 0);
    }

    public static String decrypt(final String property) throws GeneralSecurityException, IOException {
        // A null input returns null here, whereas encrypt would throw on a null property.
        if (property == null) {
            return null;
        }
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
        SecretKey key = keyFactory.generateSecret(new PBEKeySpec(BASE64PASSWORD));
        Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
        pbeCipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(SALT, 20));
        // A wrong key or altered input shows up as a GeneralSecurityException, such as
        // BadPaddingException, thrown to the caller.
        return new String(pbeCipher.doFinal(base64Decode(property)), "UTF-8");
    }

    private static byte[] base64Decode(final String property) throws IOException {
        return Base64.decode(property, 0);
    }
}
