package com.torveria.duapp.modules.rn.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** IO 工具：静默关闭资源与流复制。 */
public final class IoUtils {

  /**
   * Closes the specified {@code Closeable} quietly: no exception will be thrown, only logged.
   *
   * @param closeable A Closeable to close, can be null.
   */
  public static void closeQuietly(final Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception e) {
        // Only Exception is caught, so Errors still propagate.
        MiniLog.errorWithThrowable("IoUtils", "closeSilently", e);
      }
    }
  }

  /**
   * Copy data from a source stream to destination stream.
   *
   * @param inputStream Source stream.
   * @param outputStream Destination stream.
   * @throws IOException In case of I/O problems.
   */
  public static void copyStream(final InputStream inputStream, final OutputStream outputStream)
      throws IOException {
    // A null input copies nothing. Neither stream is closed here, so the caller owns both of them.
    if (inputStream != null) {
      byte[] buffer = new byte[1024];
      int lengthRead;
      while ((lengthRead = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, lengthRead);
      }
      // Flushes so buffered bytes reach the target before the caller closes or reads it.
      outputStream.flush();
    }
  }
}
