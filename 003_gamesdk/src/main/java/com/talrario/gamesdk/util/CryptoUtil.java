/*
 * Masks phone numbers for display and converts strings to and from AES ciphertext written as
 * lowercase hex. encryptAes encrypts the platform-default bytes of the text and hex-encodes the
 * result through toHexString. decryptAes reverses this with hexToBytes, so both calls must be
 * given the same key string.
 */
package com.talrario.gamesdk.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {

    /**
     * 对手机号码进行脱敏处理, 从左往右数第4-7位设置为"×"号
     *
     * @param phoneNumber 手机号码
     * @return 脱敏的手机号
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Null and inputs shorter than 11 characters come back unchanged. Longer inputs keep only
        // their first 11 characters around the mask.
        if (null == phoneNumber || phoneNumber.length() < 11) {
            return phoneNumber;
        }
        // Keeps indices 0-2 and 7-10 and replaces 3-6, so "13812345678" becomes "138××××5678".
        return phoneNumber.substring(0, 3) + "××××" + phoneNumber.substring(7, 11);
    }

    /**
     * 使用Aes 加密
     *
     * @param content 明文
     * @param gamekey 密钥
     * @return 密文
     * @throws UnsupportedEncodingException 不支持的编码
     * @throws InvalidKeyException          非法的密钥
     * @throws NoSuchAlgorithmException     不是有效的算法
     * @throws BadPaddingException          填充失败
     * @throws IllegalBlockSizeException    Block长度非法
     * @throws NoSuchPaddingException       没有这样的填充模式
     */
    public static String encryptAes(String content, String gamekey)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is the ASCII bytes of gamekey, so it must be 16, 24 or 32 characters long for
        // AES; any other length makes init throw InvalidKeyException.
        byte[] raw = gamekey.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // toHexString returns uppercase, so the result is lowercased here. Decryption accepts
        // either case because parseInt with radix 16 does.
        return toHexString(cipher.doFinal(content.getBytes())).toLowerCase();
    }

    private static String toHexString(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff". A byte of 0x0A gives "a", which the next branch pads to "0a".
            stmp = Integer.toHexString(b[i] & 0XFF);
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        hs = hs.toUpperCase();
        return hs;
    }

    /**
     * 使用AES 解码
     *
     * @param content 待解码的内容
     * @param gamekey 解密密钥
     * @return 解密后的明文
     * @throws UnsupportedEncodingException 不支持的编码
     * @throws InvalidKeyException          非法密钥
     * @throws NoSuchAlgorithmException     无可用的算法
     * @throws BadPaddingException          非法填充
     * @throws IllegalBlockSizeException    Block长度非法
     * @throws NoSuchPaddingException       不支持的填充模式
     */
    public static String decryptAes(String content, String gamekey)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] raw = gamekey.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(hexToBytes(content));
        // Decoded with the platform default charset, which matches the plain getBytes() call in
        // encryptAes.
        return new String(encrypted);
    }

    private static byte[] hexToBytes(String s) {
        byte[] bytes = null;
        if (s != null) {
            int len = s.length();
            // Null or odd-length input yields null. Otherwise each pair of characters becomes one
            // byte, so "0aff" gives {10, -1}.
            if ((len % 2) != 1) {
                bytes = new byte[len / 2];
                for (int i = 0; i != len / 2; i++) {
                    bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
                }
            }
        }
        return bytes;
    }

}
