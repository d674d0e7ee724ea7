/*
 * Media3 calls createDataSource for every source it needs and gets a new EncryptedFileDataSource.
 * Each one reads through a private EncryptedFileReader made from the key and IV held here, with
 * the listener added when one was given. Around the reader, the source raises Media3's transfer
 * callbacks in order: initializing, started, bytes transferred per read, ended.
 */
package garvidor.companyapp.training.utils;

import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;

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
        // No reader is shared, so two sources can read the same file at different offsets.
        EncryptedFileDataSource source = new EncryptedFileDataSource(mSecretKeySpec, mIvParameterSpec);
        if (mTransferListener != null) {
            source.addTransferListener(mTransferListener);
        }
        return source;
    }

    public static class EncryptedFileDataSource extends BaseDataSource {
        private final EncryptedFileReader reader;
        private Uri uri;
        private boolean opened;

        public EncryptedFileDataSource(SecretKeySpec key, IvParameterSpec iv) {
            // The argument false declares a local, not a network, source to BaseDataSource.
            super(false);
            reader = new EncryptedFileReader(key, iv);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            transferInitializing(dataSpec);
            // The path of the URI goes to a RandomAccessFile, so the URI must point at a file on
            // the device; the result tells Media3 how many bytes follow.
            long bytes = reader.open(uri.getPath(), dataSpec.position, dataSpec.length);
            // Marked open only once the reader succeeded; close checks it before ending the
            // transfer.
            opened = true;
            transferStarted(dataSpec);
            return bytes;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read = reader.read(buffer, offset, length);
            // Only positive counts go to bytesTransferred.
            if (read > 0) {
                bytesTransferred(read);
            }
            return read == -1 ? C.RESULT_END_OF_INPUT : read;
        }

        @Nullable
        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            // Cleared first, so getUri is null after close whatever the reader does.
            uri = null;
            try {
                reader.close();
            } finally {
                // Runs even when the reader's close throws, and at most once per successful open.
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }
}
