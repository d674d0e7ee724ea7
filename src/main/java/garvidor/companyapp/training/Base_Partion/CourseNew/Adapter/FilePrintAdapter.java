/*
 * Prints a file stored on disk through the Android print framework. onLayout reports one document
 * with a fixed name. onWrite then copies the file's raw bytes into the descriptor the framework
 * supplies and reports either success for all pages or a failure message.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FilePrintAdapter extends PrintDocumentAdapter {

    /**
     * The file is opened only inside onWrite, so a missing file shows up as a write failure, not
     * when the adapter is built.
     */
    private final String filePath;

    public FilePrintAdapter(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A layout request that was cancelled must be answered with onLayoutCancelled rather than
        // a finished layout.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            // No page count is set. The true argument tells the framework that the layout changed,
            // and it is passed on every call.
            layoutResultCallback.onLayoutFinished(new PrintDocumentInfo.Builder("Name of file").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        // Both streams are declared outside the try so that finally can close whichever of them
        // was actually opened.
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(filePath);
            output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            byte[] buf = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, which ends the loop. For example, a 2500-byte file
            // is written as chunks of 1024, 1024 and 452 bytes.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
            // Reached only when the whole copy succeeded; on any exception onWriteFailed is
            // called instead.
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (FileNotFoundException ee) {
            // reported as failed; streams are closed below
            writeResultCallback.onWriteFailed(ee.getMessage());
        } catch (Exception e) {
            // reported as failed; streams are closed below
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            // Errors while closing are only printed, because the callback has already reported
            // success or failure by this point.
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
