package garvidor.companyapp.training.utils;

import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Media3 data sources (Act_VideoPlayer) that read a downloaded file stored AES/CTR encrypted
 * and hand out the plain bytes. Every opened source starts its own cipher from the key and IV at
 * the requested offset (the cipher given is kept only as the caller's, positioned at 0).
 */
public class EncryptedFileDataSourceFactory2 implements DataSource.Factory {
    private final Cipher mCipher;
    private final SecretKeySpec mSecretKeySpec;
    private final IvParameterSpec mIvParameterSpec;
    private final TransferListener mTransferListener;

    public EncryptedFileDataSourceFactory2(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec, @Nullable TransferListener listener) {
        mCipher = cipher;
        mSecretKeySpec = secretKeySpec;
        mIvParameterSpec = ivParameterSpec;
        mTransferListener = listener;
    }

    @Override
    public DataSource createDataSource() {
        EncryptedFileDataSource source = new EncryptedFileDataSource(mSecretKeySpec, mIvParameterSpec);
        if (mTransferListener != null) {
            source.addTransferListener(mTransferListener);
        }
        return source;
    }

    public static class EncryptedFileDataSource extends BaseDataSource {
        private final SecretKeySpec key;
        private final IvParameterSpec iv;
        private RandomAccessFile file;
        private Cipher cipher;
        private Uri uri;
        private long bytesRemaining;
        private boolean opened;

        public EncryptedFileDataSource(SecretKeySpec key, IvParameterSpec iv) {
            super(false);
            this.key = key;
            this.iv = iv;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            transferInitializing(dataSpec);
            file = new RandomAccessFile(uri.getPath(), "r");
            file.seek(dataSpec.position);
            try {
                cipher = CtrCipher.at(Cipher.DECRYPT_MODE, key, iv, dataSpec.position);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            long available = file.length() - dataSpec.position;
            if (available < 0) {
                throw new EOFException();
            }
            bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? available : Math.min(dataSpec.length, available);
            opened = true;
            transferStarted(dataSpec);
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int toRead = (int) Math.min(length, bytesRemaining);
            int read = file.read(buffer, offset, toRead);
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            try {
                cipher.update(buffer, offset, read, buffer, offset);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            bytesRemaining -= read;
            bytesTransferred(read);
            return read;
        }

        @Nullable
        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            uri = null;
            try {
                if (file != null) {
                    file.close();
                }
            } finally {
                file = null;
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }
}
