/*
 * Encrypts bytes with an RSA public key. keyStrToPublicKey parses a Base64 X.509 key string and
 * falls back to the app's key resource when the string is empty. encryptDataByPublicKey encrypts
 * with that key and Base64-encodes the result. Both methods return null instead of throwing, so a
 * key that cannot be read gives a null key and then a null ciphertext.
 */
package com.dallario.fortuneclub.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密：RSA/ECB/PKCS1Padding，结果 Base64（无换行）。
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Turns a Base64 X.509 public key into a PublicKey. An empty key string means the app's own
     * key, the string resource rsa_public_key. Returns null if the key cannot be read.
     */
    public static PublicKey keyStrToPublicKey(String publicKeyStr) {
        if (TextUtils.isEmpty(publicKeyStr)) {
            // Both null and "" count as empty here.
            publicKeyStr = BaseApplication.getCustomTinkerApplication().getString(R.string.rsa_public_key);
        }
        try {
            byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypts data with the public key and returns it Base64 encoded without line breaks, or
     * null if encryption fails.
     */
    public static String encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 padding limits one call to the key size in bytes minus 11, for example 245
            // bytes with a 2048-bit key. Longer data throws, which ends in null.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
