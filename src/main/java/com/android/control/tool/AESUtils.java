/*
 * Encrypts text into Base64 or decrypts Base64 back into text with AES in ECB mode and PKCS5
 * padding, in one method switched by the cipher mode.
 */
package com.android.control.tool;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密（AES/ECB/PKCS5Padding，密文为Base64文本）
 */
public class AESUtils {

    private AESUtils() {
    }

    /**
     * @param content 加密时为明文，解密时为Base64密文
     * @param key     密钥文本，按UTF-8取前16字节（不足补0）作AES-128密钥
     * @param type    {@link Cipher#ENCRYPT_MODE}(1) 加密，{@link Cipher#DECRYPT_MODE}(2) 解密
     * @return 结果文本；空内容返回""
     */
    public static String des(String content, String key, int type) throws Exception {
        // Null or empty content returns before the key is read, so a null key only fails for
        // non-empty content.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // copyOf truncates or zero-pads the UTF-8 key bytes to exactly 16. A 3-byte key gets 13
        // zero bytes, and keys that share their first 16 bytes act the same.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(type, new SecretKeySpec(keyBytes, "AES"));
        // Any type other than ENCRYPT_MODE takes the decrypt branch.
        if (type == Cipher.ENCRYPT_MODE) {
            byte[] out = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        }
        // trim drops surrounding whitespace before decoding. Malformed Base64 or a wrong key makes
        // decode or doFinal throw, and the exception reaches the caller.
        byte[] out = cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }
}
