/*
 * Encrypts and decrypts UTF-8 strings with AES and passes the ciphertext around as Base64 text.
 * The constructor hashes the native key string from EdwardEncrypt with SHA-256 to make the key. It
 * also takes the cipher transformation from that same native source. encrypt and decrypt then
 * re-initialise one shared Cipher with the same key and parameter spec, so decrypt reverses
 * encrypt's output.
 */
package com.dallario.fortuneclub.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {

    private final SecretKeySpec key;
    private AlgorithmParameterSpec spec;
    private final Cipher cipher;
    private EdwardEncrypt encrypt = new EdwardEncrypt();

    public AESCrypt() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(encrypt.getEncryptKey().getBytes("UTF-8"));
        byte[] keyBytes = new byte[32];
        // SHA-256 always yields exactly 32 bytes, so the whole digest becomes a 256-bit AES key.
        System.arraycopy(digest.digest(), 0, keyBytes, 0, keyBytes.length);
        cipher = Cipher.getInstance(encrypt.getEncryptMode());
        key = new SecretKeySpec(keyBytes, "AES");

        spec = getIV();

    }

    public AlgorithmParameterSpec getIV() {
        byte[] iv = new byte[16];

        AlgorithmParameterSpec ivParamsSpec = new IvParameterSpec(iv);
        return ivParamsSpec;
    }

    public String encrypt(String plainText) throws Exception {
        // Both methods re-initialise the single shared Cipher, so calls on one instance must not
        // overlap across threads.
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT adds a newline every 76 characters and one at the end. trim removes only
        // the trailing one, and the DEFAULT decode in decrypt accepts the inner ones.
        String encrypText =  new String(Base64.encode(encrypted, Base64.DEFAULT),"UTF-8").trim();
        return encrypText;
    }

    public String decrypt(String cryptedText) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        byte[] bytes = Base64.decode(cryptedText, Base64.DEFAULT);
        byte[] decrypted = cipher.doFinal(bytes);
        String decrypyText = new String(decrypted, "UTF-8");
        return decrypyText;
    }
}
