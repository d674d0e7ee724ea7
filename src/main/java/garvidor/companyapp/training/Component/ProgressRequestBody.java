/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and counts the bytes as they are
 * written to the sink. writeTo runs on the thread OkHttp uses for the call. Each change in whole
 * percent, and then the final outcome, is posted to a main-looper Handler, so the callbacks may
 * touch views. Content type and length come from the file's name and current size.
 */
package garvidor.companyapp.training.Component;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports how much of the file has been written, as a percentage, to its
 * listener on the main thread, then onFinish once all of it is written (onError if reading fails).
 */
public class ProgressRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private final File mFile;
    private final UploadCallbacks mListener;
    /**
     * Posts to the main looper run in the order they were made, so every progress update reaches
     * the listener before onFinish or onError.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(final File file, final UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // The guess is based only on the file name's extension; an unknown extension falls back to
        // the generic binary type.
        String type = URLConnection.guessContentTypeFromName(mFile.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;
        // Starting at -1 makes the first chunk always post, even when it is below 1 percent.
        int lastPercent = -1;
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // For a 10000-byte file, the first chunk gives 100 * 2048 / 10000 = 20. The
                // product is computed in long, so large files do not overflow. The zero-length
                // guard prevents division by zero.
                int percent = fileLength == 0 ? 100 : (int) (100 * uploaded / fileLength);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(() -> mListener.onProgressUpdate(percent));
                }
            }
        } catch (IOException e) {
            // Failures while reading the file and while writing to the sink both land here. The
            // exception is rethrown so OkHttp fails the call, and onFinish is never posted in that
            // case.
            handler.post(mListener::onError);
            throw e;
        }
        handler.post(mListener::onFinish);
    }
}
