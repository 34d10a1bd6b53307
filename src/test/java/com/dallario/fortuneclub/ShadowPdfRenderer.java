/*
 * Shadows PdfRenderer and its Page with Apache PDFBox. The renderer's constructor loads the
 * document from the file descriptor. openPage() builds a real Page, whose shadow keeps the
 * renderer's shadow and the page index. Page sizes and drawing read the page's crop box from that
 * shared document. Closing the renderer closes both the document and the stream, so pages cannot
 * be used after it.
 */
package com.dallario.fortuneclub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * The host's part for android.graphics.pdf.PdfRenderer: Robolectric's native runtime has no PDF
 * library (pdfium), so Apache PDFBox reads the document and draws its pages into the Bitmap.
 * Covers what the app calls: open, page count, page size in points, render of a whole page with
 * no clip and no transform (scaled to the bitmap, over what it holds), close.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer real;
    /**
     * Kept only so that close() can release the descriptor's stream after the document.
     */
    private FileInputStream input;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor fd) throws IOException {
        input = new FileInputStream(fd.getFileDescriptor());
        document = Loader.loadPDF(new RandomAccessReadBuffer(input));
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Calls Page's (PdfRenderer, int) constructor by reflection; ShadowPage's __constructor__
        // takes that call over, which is how a page finds its document.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, from(PdfRenderer.class, real), from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        // The document is closed before the stream it was read from.
        document.close();
        input.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Keeps the renderer's shadow, not the framework object, because the PDFBox document
            // lives there.
            this.renderer = Shadow.extract(renderer);
            this.index = index;
        }

        private PDRectangle box() {
            return renderer.document.getPage(index).getCropBox();
        }

        @Implementation
        protected int getWidth() {
            // Page sizes are in PDF points from the crop box, truncated to int, e.g. a width of
            // 595.28 gives 595.
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            // The clip, transform and render mode are not read; the whole page always fills the
            // whole bitmap.
            int w = destination.getWidth(), h = destination.getHeight();
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            // A transparent background keeps unpainted areas clear, so the page is laid over what
            // the bitmap already holds.
            g.setBackground(new Color(0, true));
            // Scales page points to bitmap pixels on each axis, e.g. a 595x842 page into a
            // 1190x1684 bitmap scales by 2 both ways; a different aspect ratio stretches the page.
            g.scale(w / box().getWidth(), h / box().getHeight());
            new PDFRenderer(renderer.document).renderPageToGraphics(index, g);
            g.dispose();
            // getRGB returns packed ARGB ints, the same layout Bitmap.createBitmap takes, so the
            // pixels are copied over without conversion.
            Bitmap page = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
            new Canvas(destination).drawBitmap(page, 0, 0, null);
        }

        @Implementation
        protected void close() {
        }
    }
}
