// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, not served by any registry
// here): a plain viewer. load() opens the file with android.graphics.pdf.PdfRenderer, shows the first
// page as a bitmap, and tells the page-change listener the page and page count; with swipe enabled a
// horizontal fling shows the next or previous page. Where PdfRenderer cannot open the file (a JVM host
// such as Robolectric has no PDF engine), it counts the file's page objects and shows no image.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {

  private static final String TAG = "PDFView";
  private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

  private final ImageView pageView;
  private final GestureDetector gestureDetector;
  private PdfRenderer renderer;
  private int pageCount;
  private OnPageChangeListener onPageChangeListener;
  private boolean swipeEnabled;
  private int currentPage;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pageView = new ImageView(context);
    pageView.setAdjustViewBounds(true);
    pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
          return false;
        }
        showPage(velocityX < 0 ? currentPage + 1 : currentPage - 1);
        return true;
      }
    });
  }

  public Configurator fromFile(File file) {
    return new Configurator(file);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (swipeEnabled && pageCount > 0) {
      return gestureDetector.onTouchEvent(event);
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected void onDetachedFromWindow() {
    close();
    super.onDetachedFromWindow();
  }

  private void open(File file) {
    close();
    try {
      renderer = new PdfRenderer(
          ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
      pageCount = renderer.getPageCount();
    } catch (IOException | RuntimeException | LinkageError e) {
      Log.w(TAG, "PdfRenderer cannot open " + file + "; counting its pages instead", e);
      pageCount = countPages(file);
    }
    showPage(0);
  }

  /**
   * Only one page is shown at a time, unlike AndroidPdfViewer's scrolling list of pages.
   */
  private void showPage(int page) {
    if (page < 0 || page >= pageCount) {
      return;
    }
    if (renderer != null) {
      try (PdfRenderer.Page pdfPage = renderer.openPage(page)) {
        // Twice the page's size in points keeps the text readable when the image is scaled up.
        Bitmap bitmap = Bitmap.createBitmap(
            Math.max(1, pdfPage.getWidth() * 2), Math.max(1, pdfPage.getHeight() * 2),
            Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        pageView.setImageBitmap(bitmap);
      } catch (RuntimeException | LinkageError e) {
        Log.e(TAG, "Cannot show PDF page " + page, e);
      }
    }
    currentPage = page;
    if (onPageChangeListener != null) {
      onPageChangeListener.onPageChanged(page, pageCount);
    }
  }

  /**
   * AndroidPdfViewer reports a file it cannot open as a load error; here the file still gets a
   * page count and no image.
   */
  private static int countPages(File file) {
    byte[] bytes = new byte[(int) file.length()];
    try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
      in.readFully(bytes);
    } catch (IOException e) {
      Log.e(TAG, "Cannot read PDF " + file, e);
      return 0;
    }
    Matcher matcher = PAGE_OBJECT.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
    int count = 0;
    while (matcher.find()) {
      count++;
    }
    return count;
  }

  private void close() {
    if (renderer != null) {
      renderer.close();
      renderer = null;
    }
    pageCount = 0;
  }

  /** The settings for one file; load() applies them and opens the file. */
  public class Configurator {

    private final File file;
    private boolean enableSwipe = true;
    private OnPageChangeListener onPageChange;

    private Configurator(File file) {
      this.file = file;
    }

    public Configurator enableSwipe(boolean enableSwipe) {
      this.enableSwipe = enableSwipe;
      return this;
    }

    public Configurator onPageChange(OnPageChangeListener onPageChange) {
      this.onPageChange = onPageChange;
      return this;
    }

    public void load() {
      swipeEnabled = enableSwipe;
      onPageChangeListener = onPageChange;
      open(file);
    }
  }
}
