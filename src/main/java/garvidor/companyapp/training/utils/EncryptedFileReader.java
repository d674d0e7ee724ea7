/*
 * Keeps one open file and one cipher per open. open seeks the file and builds a CTR cipher for the
 * same offset; read decrypts each chunk in place and counts the remaining length down; close
 * releases the file. The keystream matches the file only while every byte read passes through
 * update in order.
 */
package garvidor.companyapp.training.utils;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a downloaded file stored AES/CTR encrypted as plain bytes from any offset, up to a given
 * length: what the ExoPlayer 2 and the media3 data sources (EncryptedFileDataSourceFactory, ...2)
 * share; they add only their library's transfer events.
 */
final class EncryptedFileReader {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private RandomAccessFile file;
    private Cipher cipher;
    /**
     * Bytes still allowed for this open; 0 makes read report the end.
     */
    private long bytesRemaining;

    EncryptedFileReader(SecretKeySpec key, IvParameterSpec iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * Opens the file at position for length bytes (-1, the libraries' LENGTH_UNSET: to its end);
     * returns how many bytes will be read.
     */
    long open(String path, long position, long length) throws IOException {
        file = new RandomAccessFile(path, "r");
        file.seek(position);
        try {
            // A new cipher per open keeps the keystream at the seek offset instead of continuing
            // from an earlier read.
            cipher = CtrCipher.at(Cipher.DECRYPT_MODE, key, iv, position);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        long available = file.length() - position;
        // Example: a 1000-byte file opened at 400 with length 1000 returns 600; opened at 1200 it
        // throws.
        if (available < 0) {
            throw new EOFException();
        }
        bytesRemaining = length == -1 ? available : Math.min(length, available);
        return bytesRemaining;
    }

    /**
     * Reads and decrypts up to length bytes in place; -1 once the opened length has been read or
     * the file ends.
     */
    int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        // The minimum never exceeds length, an int, so the cast keeps its value.
        int read = file.read(buffer, offset, (int) Math.min(length, bytesRemaining));
        if (read == -1) {
            return -1;
        }
        bytesRemaining -= read;
        try {
            // CTR output has the input's size, so decrypting in the same buffer range is allowed.
            cipher.update(buffer, offset, read, buffer, offset);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        return read;
    }

    void close() throws IOException {
        try {
            if (file != null) {
                file.close();
            }
        } finally {
            // Nulled in finally so a later close does nothing even when this one threw.
            file = null;
        }
    }
}
