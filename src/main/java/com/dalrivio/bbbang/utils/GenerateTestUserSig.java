/*
 * Builds a signed, compressed ticket string for a user id. genTestUserSig first assembles the
 * signing text and a JSON object. It signs the text with hmacSha256, stores the Base64 signature
 * in the JSON, then deflates the JSON and Base64-encodes it with three characters swapped.
 * hmacSha256 builds the HMAC by hand on MessageDigest.
 */
package com.dalrivio.bbbang.utils;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.Deflater;

/**
 * Client-side TRTC/IM UserSig: HMAC-SHA256 over the identity fields with SECRETKEY, packed into
 * JSON, zlib-compressed and URL-safe Base64 encoded. Like the app's other keys, the app id and the
 * secret key are left empty here (see BuildConfig); the sig is still computed with them.
 */
public class GenerateTestUserSig {

    public static final int SDKAPPID = 0;
    public static final String SECRETKEY = "";
    /**
     * Validity in seconds: 7 * 24 * 60 * 60 = 604800, one week.
     */
    private static final long EXPIRETIME = 7 * 24 * 60 * 60;

    public static String genTestUserSig(String userId) {
        // Seconds since the epoch. The same value goes into the signed text and into the JSON, so
        // the two must stay in step.
        long time = System.currentTimeMillis() / 1000;
        // Four name:value lines, each ending in a newline, in the order identifier, sdkappid,
        // time, expire. The signature covers exactly this text, so any change of order or format
        // changes the sig.
        String content = "TLS.identifier:" + userId + "\n" + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + time + "\n" + "TLS.expire:" + EXPIRETIME + "\n";
        try {
            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", SDKAPPID);
            json.put("TLS.expire", EXPIRETIME);
            json.put("TLS.time", time);
            // The 32-byte HMAC is Base64-encoded without line breaks before being stored.
            json.put("TLS.sig", Base64.encodeToString(hmacSha256(SECRETKEY.getBytes(StandardCharsets.UTF_8),
                    content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
            Deflater deflater = new Deflater();
            deflater.setInput(json.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            // deflate returns how many bytes it placed in the buffer. Looping until finished
            // collects output longer than 2048 bytes.
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            // end releases the Deflater's native memory.
            deflater.end();
            // Replaces '+', '/' and '=' with '*', '-' and '_' after encoding.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (JSONException e) {
            return "";
        }
    }

    /** RFC 2104 HMAC over SHA-256; unlike javax.crypto it also accepts an empty key. */
    private static byte[] hmacSha256(byte[] key, byte[] message) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] block = new byte[64];
            // A key longer than the 64-byte SHA-256 block is first hashed to 32 bytes. A shorter
            // key is zero-padded by being copied into the zeroed block.
            byte[] k = key.length > 64 ? sha.digest(key) : key;
            System.arraycopy(k, 0, block, 0, k.length);
            byte[] inner = new byte[64];
            byte[] outer = new byte[64];
            // 0x36 and 0x5c are the HMAC inner and outer pads, XORed into every byte of the padded
            // key.
            for (int i = 0; i < 64; i++) {
                inner[i] = (byte) (block[i] ^ 0x36);
                outer[i] = (byte) (block[i] ^ 0x5c);
            }
            sha.update(inner);
            // digest(message) appends the message after the inner pad, finishes, and resets sha
            // for the outer pass.
            byte[] innerHash = sha.digest(message);
            sha.update(outer);
            // Result: SHA-256(outer pad || SHA-256(inner pad || message)), 32 bytes.
            return sha.digest(innerHash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
