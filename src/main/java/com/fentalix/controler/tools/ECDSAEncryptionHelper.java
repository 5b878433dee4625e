/*
 * Creates one EC key pair per instance and uses it for an ECDH exchange: the caller sends this
 * side's public key and receives the peer's. Both keys are combined into a shared AES key, which
 * then signs outgoing data and decrypts incoming data. The derived key matches only the public key
 * sent by the same instance, so one instance must be kept for the whole exchange.
 */
package com.fentalix.controler.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ECDH 密钥协商（secp256r1）。公钥为 X.509 编码的 Base64 文本；共享密钥经 SHA-256 得到 AES-256 密钥，
 * 用于请求签名（HMAC-SHA256）和解密服务端返回的数据（AES/GCM，Base64(12字节IV + 密文 + 16字节tag)）。
 */
public class ECDSAEncryptionHelper {
    private static final int GCM_IV_LENGTH = 12;
    /**
     * Created in the constructor and never replaced.
     */
    private final KeyPair keyPair;

    public ECDSAEncryptionHelper() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            // Failure to get an EC generator for this curve is turned into an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** 本端公钥，随请求头 publickey 发给服务端 */
    public String getPublicKeyBase64() {
        return Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    public SecretKey deriveAESKeyFromPeerPublicKey(String peerPublicKey) {
        try {
            PublicKey peerKey = KeyFactory.getInstance("EC")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(peerPublicKey, Base64.DEFAULT)));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(keyPair.getPrivate());
            agreement.doPhase(peerKey, true);
            // The raw ECDH secret is hashed with SHA-256, which gives exactly 32 bytes, so the key
            // is AES-256. The peer must apply the same hash to arrive at the same key.
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
            return new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Malformed Base64 and bytes that are not a valid EC public key both end here as
            // IllegalStateException.
            throw new IllegalStateException("bad peer public key", e);
        }
    }

    public String hmacSha256Base64(String data, SecretKey key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The AES key's raw bytes also serve as the HMAC key, so signing needs no second
            // derivation.
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String data, SecretKey key) throws GeneralSecurityException {
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV and the tag is 128 bits. For example, a 40-byte payload
        // holds 12 IV bytes, 12 plaintext bytes and a 16-byte tag.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, raw, 0, GCM_IV_LENGTH));
        // doFinal checks the tag and throws AEADBadTagException, a GeneralSecurityException, when
        // the data or the key does not match.
        byte[] plain = cipher.doFinal(Arrays.copyOfRange(raw, GCM_IV_LENGTH, raw.length));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
