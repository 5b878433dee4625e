/*
 * Hashes text with a named MessageDigest algorithm and returns lowercase hex; sign appends a fixed
 * salt before hashing with MD5.
 */
package com.android.control.tool;

import android.text.TextUtils;

import java.security.MessageDigest;

public class MD5Util {

    /** 签名时附加在文本后的盐值 */
    private final static String PASSWORD = "YOUR_SIGN_SALT";

    // 工具类，防止实例化
    private MD5Util() {

    }

    public static final String MD5(String pText) {
        return MD5(pText, "MD5");
    }

    public static String sha1(String pText) {
        return MD5(pText, "sha1");
    }

    public static String sign(String pText) {
        if (TextUtils.isEmpty(pText)) {
            throw new RuntimeException("input text cannot be empty");
        }
        // Null or empty input is rejected with an exception before the salt is appended.
        return MD5(pText + PASSWORD);
    }

    public static String MD5(String pText, String pAlgorithm) {
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest sha = MessageDigest.getInstance(pAlgorithm);
            // 重置摘要
            sha.reset();
            // 使用指定的字节数组对摘要进行更新
            sha.update(pText.getBytes("UTF-8"));
            // 完成摘要计算
            byte[] digest = sha.digest();
            // 将得到的字节数组变成字符串返回
            StringBuffer hexstr = new StringBuffer();
            String shaHex = "";
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes ff; single
                // digits get a leading 0, so 10 becomes 0a, and the output has two characters per
                // byte.
                shaHex = Integer.toHexString(digest[i] & 0xFF);
                if (shaHex.length() == 1) hexstr.append("0").append(Integer.toHexString(digest[i] & 0xFF));
                else hexstr.append(Integer.toHexString(digest[i] & 0xFF));
            }
            return hexstr.toString();
        } catch (Exception nsae) {
            // Any failure, including an unknown algorithm name or null text, surfaces as this
            // unchecked exception.
            throw new RuntimeException("md5 failed!");
        }
    }

}
