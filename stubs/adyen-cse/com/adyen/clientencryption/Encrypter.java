// Stand-in for the Adyen client-side encryption library's Encrypter (not served in this package).
package com.adyen.clientencryption;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Hybrid encryption with the public key the server hands out ("exponentHex|modulusHex"): the data is
 * sealed with a fresh AES-256-GCM key, and that key is sealed with RSA. The result is
 * PREFIX + base64(RSA(aesKey)) + "$" + base64(nonce + AES-GCM(data)).
 */
public class Encrypter implements IEncrypter {

    static final String PREFIX = "cse1_0$";
    private static final int NONCE_BYTES = 12;
    private static final int TAG_BITS = 128;

    private final PublicKey publicKey;
    private final SecureRandom random = new SecureRandom();

    public Encrypter(String publicKeyString) throws EncrypterException {
        try {
            String[] parts = publicKeyString.split("\\|");
            if (parts.length != 2) {
                throw new IllegalArgumentException("Expected exponent|modulus");
            }
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(parts[1], 16), new BigInteger(parts[0], 16));
            publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncrypterException("Invalid public key", e);
        }
    }

    @Override
    public String encrypt(String unencryptedData) throws EncrypterException {
        if (unencryptedData == null) {
            throw new EncrypterException("Nothing to encrypt", new NullPointerException());
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256, random);
            SecretKey aesKey = generator.generateKey();

            byte[] nonce = new byte[NONCE_BYTES];
            random.nextBytes(nonce);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(TAG_BITS, nonce));
            byte[] sealed = aes.doFinal(unencryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] payload = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, payload, 0, nonce.length);
            System.arraycopy(sealed, 0, payload, nonce.length, sealed.length);

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] wrappedKey = rsa.doFinal(aesKey.getEncoded());

            return PREFIX + Base64.encodeToString(wrappedKey, Base64.NO_WRAP) + "$"
                    + Base64.encodeToString(payload, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new EncrypterException("Encryption failed", e);
        }
    }
}
