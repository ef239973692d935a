/*
 * Provides AES encryption to and from Base64 text with a fresh random 16-byte key per call, plus
 * an uppercase MD5 hex digest. encryptAes writes the key bytes followed by the ciphertext into one
 * buffer, and decryptAes splits that buffer back at byte 16, so the two methods only work as a
 * pair.
 */
package quadarel.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * 生成16个字节的随机密钥
     */
    public static byte[] generateRandomKey() {
        byte[] keyBytes = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(keyBytes);
        return keyBytes;
    }

    /**
     * aes解密
     */
    public static String decryptAes(String encryptedData) {
        try {

            // Any failure, such as invalid Base64, fewer than 16 bytes or a cipher error, lands in
            // the catch and returns the input unchanged, so callers cannot tell a failed
            // decryption from plain text.
            byte[] encryptedData2 = Base64.decode(encryptedData, Base64.NO_WRAP);

            byte[] keyBytes = new byte[16];
            for (int i = 0; i < 16; i++) {
                keyBytes[i] = encryptedData2[i];
            }
            byte[] data2 = new byte[encryptedData2.length - keyBytes.length];
            for (int i = 0; i < data2.length; i++) {
                data2[i] = encryptedData2[i + keyBytes.length];
            }
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");//指定加密的算法、使用的密钥
            // Both methods request plain "AES", so they depend on the provider giving the same
            // default mode and padding on each side.
            Cipher cipher = Cipher.getInstance("AES"); // 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, skeySpec); // 初始化
            byte[] encryptedBytes = cipher.doFinal(data2);
            return new String(encryptedBytes, "utf-8");
        } catch (Exception e) {
            return encryptedData;
        }

    }

    /**
     * aes加密
     */
    public static String encryptAes(String data) {
        try {
            byte[] keyBytes = generateRandomKey();// 生成16个字节密钥
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");// 转换为AES专用密钥
            Cipher cipher = Cipher.getInstance("AES");// 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化为加密模式的密码器
            byte[] bytes = data.getBytes("utf-8");
            byte[] result = cipher.doFinal(bytes);// 加密
            // Layout is the 16 key bytes then the ciphertext; for example a 32-byte ciphertext
            // gives a 48-byte buffer before Base64.
            byte[] datares = new byte[keyBytes.length + result.length];
            for (int i = 0; i < keyBytes.length; i++) {
                datares[i] = keyBytes[i];
            }
            for (int i = 0; i < result.length; i++) {
                datares[i + keyBytes.length] = result[i];
            }
            return Base64.encodeToString(datares, Base64.NO_WRAP);
        } catch (Exception e) {
            // On failure the error is printed and the original text is returned unencrypted.
            System.out.println(e.toString());
        }
        return data;
    }

    public static void demo(String[] args) {
        String text = "Hello word 1111111111111111111111111111111111111111111111111111111111111111111111111111111111111111 0000000000000000";
        CryptoUtils.md5(text);
        CryptoUtils.md5(text);
        CryptoUtils.md5("Hello word");
    }

    public static String md5(String text) {
        // Null or empty input returns an empty string instead of a hash.
        if (TextUtils.isEmpty(text)) return "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // on different platforms.
            byte[] digest = messageDigest.digest(text.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // Masking drops the sign so each byte becomes 0 to 255; a one-digit hex gets a
                // leading zero, giving 32 characters for the 16 digest bytes, e.g. byte 0x0A
                // becomes "0a", then "0A" after upper-casing.
                int i = b & 0xff;
                String hex = Integer.toHexString(i);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString().toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

}
