/*
 * Holds one download's urls, host and checksums, any of which may be null, and renders them as a
 * single log line.
 */
package app.download3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.downloader.DownloadFileUtils;

public final class Md5TaskInfo {
  @Nullable public String crc64;
  @Nullable public String host;
  @Nullable public String md5;
  @Nullable public String realUrl;
  @Nullable public String taskUrl;

  @Override
  @NotNull
  public final String toString() {
    String realUrl = this.realUrl;
    String md5 = this.md5;
    String decodeUrlIfEncoded;
    String transError = "transError";
    try {
      // If decoding throws, the line shows transError in the transMd5 slot, and toString still
      // completes.
      decodeUrlIfEncoded = DownloadFileUtils.decodeUrlIfEncoded(this.md5, realUrl);
    } catch (Exception e) {
      decodeUrlIfEncoded = transError;
    }
    // Null fields print as null, and the line ends with a trailing space.
    StringBuilder builder = new StringBuilder("taskUrl:").append(this.taskUrl).append(" realUrl:").append(realUrl).append(" md5:").append(md5).append(" transMd5:").append(decodeUrlIfEncoded).append(" crc64:").append(this.crc64).append(" host:").append(this.host).append(' ');
    return builder.toString();
  }
}
