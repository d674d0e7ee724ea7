package garvidor.companyapp.training.utils;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a downloaded file stored AES/CTR encrypted as plain bytes from any offset: the part that
 * the ExoPlayer 2 and the media3 data sources (EncryptedFileDataSourceFactory, ...2) share.
 */
final class EncryptedFileReader {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private RandomAccessFile file;
    private Cipher cipher;

    EncryptedFileReader(SecretKeySpec key, IvParameterSpec iv) {
        this.key = key;
        this.iv = iv;
    }

    /** Opens the file at position; returns how many bytes follow it. */
    long open(String path, long position) throws IOException {
        file = new RandomAccessFile(path, "r");
        file.seek(position);
        try {
            cipher = CtrCipher.at(Cipher.DECRYPT_MODE, key, iv, position);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        long available = file.length() - position;
        if (available < 0) {
            throw new EOFException();
        }
        return available;
    }

    /** Reads and decrypts up to length bytes in place; -1 at the end of the file. */
    int read(byte[] buffer, int offset, int length) throws IOException {
        int read = file.read(buffer, offset, length);
        if (read == -1) {
            return -1;
        }
        try {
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
            file = null;
        }
    }
}
