/*
 * Encrypts and decrypts short strings with one AES-256 key kept in the Android Keystore under a
 * fixed alias. Both directions get the key through getOrCreateKey, so whichever runs first creates
 * it. The stored form is Base64 of a 12-byte IV followed by the GCM ciphertext and tag, and
 * decrypt splits it at byte 12. Empty input gives an empty string both ways.
 */
package de.dalbevik.needafile.security;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import unnamed.ByteArrays;
import unnamed.TextCharsets;

public final class CryptoHelper {
    public static final CryptoHelper INSTANCE = new CryptoHelper();
    public static final int $stable = 0;
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "needafile_server_secrets";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;

    private CryptoHelper() {
    }

    private final SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore store = keyStore();
        // getEntry returns null when the alias is absent, and an entry that is not a secret key is
        // treated the same way.
        KeyStore.Entry existing = store.getEntry(KEY_ALIAS, null);
        KeyStore.SecretKeyEntry it = existing instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) existing : null;
        if (it != null) {
            SecretKey secretKey = it.getSecretKey();
            secretKey.getClass();
            return secretKey;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", KEYSTORE);
        // Purpose 3 allows both encryption and decryption. Block mode and padding must match
        // TRANSFORMATION for the key to be usable. Generating the key inside AndroidKeyStore
        // stores it under KEY_ALIAS, which is how later calls find it.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        spec.getClass();
        generator.init(spec);
        SecretKey key = generator.generateKey();
        key.getClass();
        return key;
    }

    private final KeyStore keyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStoreInstance = KeyStore.getInstance(KEYSTORE);
        // load(null) initializes the Android Keystore and must come before getEntry.
        keyStoreInstance.load(null);
        return keyStoreInstance;
    }

    public final String encrypt(String plain) {
        try {
            plain.getClass();
            if (plain.length() == 0) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Mode 1 is encrypt; no IV is passed, so the cipher creates one and getIV reads it
            // back.
            cipher.init(1, getOrCreateKey());
            byte[] iv = cipher.getIV();
            byte[] doFinal = cipher.doFinal(plain.getBytes(TextCharsets.UTF_8));
            doFinal.getClass();
            // Example: "abc" is 3 UTF-8 bytes and GCM adds a 16-byte tag, so combined is 12 + 19 =
            // 31 bytes. Base64 without wrapping (flag 2) turns that into 44 characters.
            byte[] combined = new byte[iv.length + doFinal.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(doFinal, 0, combined, iv.length, doFinal.length);
            String encodeToString = Base64.encodeToString(combined, 2);
            encodeToString.getClass();
            return encodeToString;
        } catch (Throwable th) {
            // Failures leave encrypt unwrapped through rethrow, while decrypt swallows them.
            throw rethrow(th);
        }
    }

    public final String decrypt(String encoded) {
        encoded.getClass();
        if (encoded.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = Base64.decode(encoded, 2);
            bytes.getClass();
            byte[] iv = ByteArrays.copyOfRange(bytes, 0, 12);
            byte[] cipherText = ByteArrays.copyOfRange(bytes, 12, bytes.length);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, iv));
            byte[] doFinal = cipher.doFinal(cipherText);
            doFinal.getClass();
            return new String(doFinal, TextCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a failed tag check or a key that no longer matches all end here with the
            // same empty result as empty input.
            return "";
        }
    }

    /** Rethrows any throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
