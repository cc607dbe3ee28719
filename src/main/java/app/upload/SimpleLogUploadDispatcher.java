package app.upload;

import java.io.File;
import java.io.IOException;

import app.log2.LogConfig;

/**
 * Every hook here is a no-op but the end of an upload, so zipFile always returns null and nothing is
 * saved or sent.
 */
public final class SimpleLogUploadDispatcher extends LogUploadDispatcher {

  @Override
  public final void saveLog(int type, String dir, long rawDate, String data) throws IOException {
  }

  @Override
  public final void uploadZip(String apiToken, long taskId, int type, UploadRequest request) {
    // Nothing is sent, so the upload ends here: its waiting callbacks are told (onFinish).
    request.dispatcher.notifyCallbacks();
  }

  @Override
  public final String zipFile(File file, long timestamp, String outDir) throws IOException {
    return null;
  }

  public SimpleLogUploadDispatcher(LogConfig config) {
    super(config);
  }
}
