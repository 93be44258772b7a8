/*
 * Encrypts a string with the RSA public key built from BuildConfig.rkey. The UTF-8 bytes are cut
 * into blocks, each block is encrypted on its own, and the ciphertexts are joined before encoding.
 * Any failure surfaces as an unchecked IllegalStateException.
 */
package com.pelmeria.helper.constant;

import android.util.Base64;

import com.pelmeria.helper.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密请求参数 (PKCS#1, 每块最多 117 字节), 结果为 Base64 文本.
 */
public class RUtil {
    private static final int MAX_ENCRYPT_BLOCK = 117;

    public static String publicEncrypt(String data) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(BuildConfig.rkey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example: 300 bytes give blocks at offsets 0, 117 and 234 with lengths 117, 117 and
            // 66; empty input runs no block at all.
            for (int offset = 0; offset < plain.length; offset += MAX_ENCRYPT_BLOCK) {
                out.write(cipher.doFinal(plain, offset, Math.min(MAX_ENCRYPT_BLOCK, plain.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }
}
