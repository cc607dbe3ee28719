package app.diskcache;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

/**
 * Reads and writes the content of cache files.
 */
public
interface FileStorage
{
  /**
   * Write bytes to file.
   * @param file represents cache file.
   * @param bytes content data.
   * @throws IOException if error occurs.
   */
  void write(@NonNull File file, byte[] bytes) throws IOException;

  /**
   * Read bytes from cached file.
   * @param file binary file.
   * @return bytes in byte[].
   * @throws IOException if error occurs.
   */
  byte[] read(@NonNull File file) throws IOException;
}
