/*
 * Masks phone numbers and converts strings to and from AES ciphertext: encrypt turns text into a
 * lowercase hex string via bytesToHex, and decrypt parses that hex back with hexToBytes before
 * decrypting with the same ASCII key.
 */
package com.talrario.gamesdk.anim;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>
 * AES加密工具类
 * </p>
 */
public final class AesCipher {
	/**
	 * <p>
	 * 手机号码掩码
	 * </p>
	 * 
	 * @param phoneNumber
	 *            手机号码
	 * @return 手机号码掩码
	 */
	public static String maskPhoneNumber(String phoneNumber) {
		// Only inputs of at least 11 characters are masked; for example 13812345678 becomes
		// 138××××5678, and characters past index 10 are dropped.
		if (phoneNumber != null && phoneNumber.length() >= 11) {
			phoneNumber = new StringBuilder(phoneNumber.substring(0, 3)).append("××××").append(phoneNumber.substring(7, 11))
					.toString();
		}

		return phoneNumber;
	}

	/**
	 * 加密，返回小写十六进制串；空串原样返回
	 */
	public static String encrypt(String src, String key) throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String encrypt = src;
		// Null or empty input skips encryption and is returned unchanged.
		if (!TextUtils.isEmpty(src)) {
			// The key's ASCII byte count must be a valid AES key length, such as 16, or init
			// throws InvalidKeyException.
			byte[] raw = key.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] encrypted = cipher.doFinal(src.getBytes());
			encrypt = bytesToHex(encrypted).toLowerCase();
		}
		return encrypt;
	}

	private static String bytesToHex(byte[] data) {
		String hexString = "";
		for (int i = 0; i < data.length; i++) {
			// Masking with 0xFF turns a negative byte into 0–255, so -1 becomes ff, and single
			// digits are padded, so 10 becomes 0a.
			String hex = Integer.toHexString(data[i] & 0xFF);
			if (hex.length() == 1) {
				hexString += "0" + hex;
			} else {
				hexString += hex;
			}
		}
		return hexString.toUpperCase();
	}

	/**
	 * 解密十六进制密文
	 */
	public static String decrypt(String encrypted, String key) throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] raw = key.getBytes("ASCII");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] original = cipher.doFinal(hexToBytes(encrypted));
		String originalString = new String(original);
		return originalString;
	}

	private static byte[] hexToBytes(String src) {
		if (src != null) {
			int length = src.length();
			// Odd-length input cannot form whole bytes, so null is returned.
			if (length % 2 == 1) {
				return null;
			}
			byte[] bytes = new byte[length / 2];
			for (int i = 0; i != length / 2; i++) {
				bytes[i] = (byte) Integer.parseInt(src.substring(i * 2, i * 2 + 2), 16);
			}
			return bytes;
		} else {
			return null;
		}

	}
}
