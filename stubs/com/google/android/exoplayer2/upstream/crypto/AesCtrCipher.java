// Helper of the stand-ins for ExoPlayer 2.9's AesCipherDataSink/AesCipherDataSource, written for this app.
package com.google.android.exoplayer2.upstream.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in counter mode, positioned anywhere in a stream. The counter block is an 8-byte nonce
 * (the first bytes of SHA-256 of the content's cache key, so each resource gets its own key
 * stream) followed by the 64-bit index of the 16-byte block. Encrypting and decrypting are the
 * same operation, so a reader at any position gets back what a writer stored there.
 */
final class AesCtrCipher {

    private static final int BLOCK_SIZE = 16;

    private final Cipher cipher;

    AesCtrCipher(byte[] secretKey, String contentKey, long streamPosition) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((contentKey == null ? "" : contentKey).getBytes(StandardCharsets.UTF_8));
            byte[] iv = ByteBuffer.allocate(BLOCK_SIZE)
                    .put(digest, 0, 8)
                    .putLong(streamPosition / BLOCK_SIZE)
                    .array();
            cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey, "AES"), new IvParameterSpec(iv));
            int skip = (int) (streamPosition % BLOCK_SIZE);
            if (skip > 0) {
                cipher.update(new byte[skip]);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Transforms {@code length} bytes of {@code in} into {@code out} (they may be the same array). */
    void update(byte[] in, int inOffset, int length, byte[] out, int outOffset) {
        try {
            int produced = cipher.update(in, inOffset, length, out, outOffset);
            if (produced != length) {
                throw new IllegalStateException("CTR produced " + produced + " of " + length + " bytes");
            }
        } catch (javax.crypto.ShortBufferException e) {
            throw new IllegalStateException(e);
        }
    }
}
