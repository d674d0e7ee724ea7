package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a file from a URL into the app's external files directory on a background thread.
 */
public class FastDownloadProvider {

    /**
     * Returns the server-reported Content-Length, which is -1 when the server does not send one. A
     * malformed path leaves url null, so the openConnection call throws NullPointerException
     * instead of returning.
     */
    private int getSize(String path) {
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        URLConnection conn = null;
        try {
            conn = url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Opening the connection alone does not fetch headers; getContentLength connects to read
        // them, so this costs one extra request on top of the later download.
        return conn.getContentLength();
    }


    /**
     * Returns at once, because the work runs on a new thread, and no result is reported back. When
     * isCheck is false the file is always re-downloaded. A null or one-character link deletes the
     * local file instead.
     */
    public void DownloadFiles(Context context, String link, String filenameInExternal, boolean isCheck) {
        Log.e("FastDownloadProvider", "started");
        new Thread( () -> {
            try {
                // The app's external files directory may be null when no external storage is
                // available. String concatenation then yields a path starting with "null/".
                File file = new File(context.getExternalFilesDir(null) + "/" + filenameInExternal);
                if (link != null && link.length() > 1) {
                    URL url = new URL(link);
                    // A size of -1 never equals a file length, so with isCheck set an unknown size
                    // always triggers a download.
                    int size = getSize(link);
                    Log.e("FastDownloadProvider", "size =" + size);
                    // skip the download when checking and the local file already has the remote size
                    if (!isCheck || file.length() != size) {
                        /* Define InputStreams to read from the URLConnection. */
                        InputStream is = url.openStream();
                        DataInputStream dis = new DataInputStream(is);

                        /* Define OutputStreams to write to the output File. */
                        byte[] buffer = new byte[1024];
                        int length;
                        // This truncates any existing file before writing. A failure partway
                        // leaves a partial file, which the size check will later treat as stale.
                        FileOutputStream fos = new FileOutputStream(file);

                        /* Read multiples bytes of data from the InputSteam and write them to the output File*/
                        while ((length = dis.read(buffer)) > 0) {
                            // Neither stream is closed on any path, including the success path.
                            fos.write(buffer, 0, length);
                        }
                        Log.e("FastDownloadProvider", "finished ok");
                    } else {
                        Log.e("FastDownloadProvider", "this file exist");
                    }
                } else {
                    // Any link of length 0 or 1 is treated as a request to remove the local copy.
                    Log.e("FastDownloadProvider", "delete file =" + file.delete());
                }
            } catch (MalformedURLException mue) {
                Log.e("FastDownloadProvider", "malformed url error", mue);
            } catch (IOException ioe) {
                Log.e("FastDownloadProvider", "io error", ioe);
            } catch (SecurityException se) {
                Log.e("FastDownloadProvider", "security error", se);
            }
        }).start();
    }



}
