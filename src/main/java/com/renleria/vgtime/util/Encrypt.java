package com.renleria.vgtime.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they are sent: AES/CBC/PKCS5Padding with the key and IV agreed with
 * the server, the result Base64 without line breaks.
 */
public class Encrypt {

    private static final byte[] KEY = "vgtime.app.pwd.k".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "vgtime.app.pwd.i".getBytes(StandardCharsets.UTF_8);

    public static String encryptAES(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            byte[] encrypted = cipher.doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }
}
