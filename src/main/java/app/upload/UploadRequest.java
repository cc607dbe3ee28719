/*
 * Immutable bundle that checkAndUploadZip builds for uploadZip: the zip file, its task and type,
 * and the dispatcher, so the uploader can call back to notifyCallbacks.
 */
package app.upload;

import java.io.File;

/**
 * Zip file of one upload task, handed to uploadZip
 */
public final class UploadRequest implements LogUploadDispatcher.UploadRequestMarker {
  public final LogUploadDispatcher dispatcher;
  public final File file;
  public final long taskId;
  public final int uploadType;

  public UploadRequest(LogUploadDispatcher disPacher, File file, long taskId, int uploadType) {
    this.dispatcher = disPacher;
    this.file = file;
    this.taskId = taskId;
    this.uploadType = uploadType;
  }
}
