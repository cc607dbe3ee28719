/*
 * Accepts every entry name, so listing with it returns all files in the log folder.
 */
package app.upload;

import java.io.File;
import java.io.FilenameFilter;

//所有的Log文件 统计数量用 主要看是否存在
public final class AcceptAllFilenameFilter implements FilenameFilter {
  @Override
  public boolean accept(File dir, String name) {
    return true;
  }
}
