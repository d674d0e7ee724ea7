/*
 * Returns a fresh Cipher positioned at a byte offset of the stream by computing that offset's
 * counter block and discarding the keystream before it in the block.
 */
package garvidor.companyapp.training.utils;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The downloaded files are stored AES/CTR/NoPadding encrypted (key Global.getkf(keyNumber), IV
 * sixteen '0' characters), so byte n of the plain file is byte n of the stored file. This gives a
 * cipher that starts at any byte offset, used to resume a download and to seek while playing.
 */
public final class CtrCipher {
    public static final String TRANSFORMATION = "AES/CTR/NoPadding";
    private static final int BLOCK = 16;

    private CtrCipher() {
    }

    public static Cipher at(int mode, SecretKeySpec key, IvParameterSpec iv, long offset) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The counter is the IV read as a 128-bit big-endian number plus the block index.
        BigInteger counter = new BigInteger(1, iv.getIV()).add(BigInteger.valueOf(offset / BLOCK));
        byte[] raw = counter.toByteArray();
        byte[] ivBytes = new byte[BLOCK];
        // toByteArray may add a sign byte or give fewer than 16 bytes; copying its low bytes
        // right-aligned always yields a 16-byte counter.
        int n = Math.min(raw.length, BLOCK);
        System.arraycopy(raw, raw.length - n, ivBytes, BLOCK - n, n);
        cipher.init(mode, key, new IvParameterSpec(ivBytes));
        // Example: offset 35 gives block 2 and skip 3; three dummy bytes move the keystream so the
        // next byte processed is byte 35.
        int skip = (int) (offset % BLOCK);
        if (skip > 0) {
            cipher.update(new byte[skip]);
        }
        return cipher;
    }
}
