// Stand-in for com.github.barteksc.pdfviewer.util.FileUtils (AndroidPdfViewer, not served by any
// registry here): the file copy that StatementsPDFFragment calls to share a statement.
package com.github.barteksc.pdfviewer.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

  private FileUtils() {
  }

  /** Copies the stream into the file, replacing its content, and closes both. */
  public static void copy(InputStream in, File output) throws IOException {
    try (InputStream input = in; OutputStream out = new FileOutputStream(output)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = input.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }
}
