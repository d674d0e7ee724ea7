// Robolectric has no PdfRenderer that draws: this shadow opens the document and draws its pages with Apache PDFBox,
// so that a screen over the platform's PdfRenderer shows its pages on the host. Use: @Config(shadows = {
// ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class}).
package backend;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;

    /**
     * The platform's PdfRenderer takes ownership of the descriptor and closes it when the renderer
     * closes. This shadow reads the whole file at once and never closes it.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // the descriptor stays open: the caller closes it
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        PdfRenderer.Page page = Shadow.newInstance(PdfRenderer.Page.class,
                new Class<?>[]{PdfRenderer.class, int.class}, new Object[]{realRenderer, index});
        ShadowPage shadow = Shadow.extract(page);
        shadow.document = document;
        shadow.index = index;
        return page;
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        private PDRectangle box() {
            return document.getPage(index).getMediaBox();
        }

        /** Draws the whole page over the bitmap (the clip and transform are not used by the app). */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            BufferedImage image;
            try {
                image = new PDFRenderer(document).renderImage(index, destination.getWidth() / box().getWidth());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            int w = Math.min(image.getWidth(), destination.getWidth());
            int h = Math.min(image.getHeight(), destination.getHeight());
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            destination.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void close() {
        }
    }
}
