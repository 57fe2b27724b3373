/*
 * Stand-in for the app backend's AES encoding (part of the stub server): the same key and
 * transformation as the app's utils/AESUtils, with java.util.Base64 text on the wire.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Aes {

    /** The server's copy of the key constant in the app's AESUtils. */
    private static final String KEY = "StubServerAesKey";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private Aes() {
    }

    /** Plain text to Base64 cipher text. */
    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 cipher text to plain text, or null when it is not valid cipher text. */
    static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
