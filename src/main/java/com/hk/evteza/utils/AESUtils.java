/*
 * Symmetric encryption helpers for server traffic. encrypt returns raw cipher bytes that the
 * caller must Base64-encode itself, and decrypt takes Base64 text and returns the UTF-8 plaintext.
 */
package com.hk.evteza.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与服务器交互的AES加解密(AES/ECB/PKCS5Padding,服务器使用同一密钥)
 */
public final class AESUtils {

	private static final String KEY = "StubServerAesKey";
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	/**
	 * 加密,结果再经Base64.encode后发送
	 */
	public static byte[] encrypt(String content) {
		// Any failure, such as an unsupported key or malformed input, is printed and turned into a
		// null return, so callers must check for null.
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("utf-8"), "AES"));
			return cipher.doFinal(content.getBytes("utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 解密服务器返回的Base64密文,调用方传入的JSON文本可能带着引号,先去掉
	 */
	public static String decrypt(String content) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("utf-8"), "AES"));
			// Quotes are removed anywhere in the string, not only at its ends, before the Base64
			// decode.
			return new String(cipher.doFinal(Base64.decode(content.replace("\"", ""))), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
