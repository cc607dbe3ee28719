/*
 * Collects log files from a time range into one zip, checks it, and hands it to a subclass's
 * uploadZip. It also tells waiting UploadCallbacks when the work ends. manualUpload registers the
 * callback and runs zipLogFiles on the config executor, then checkAndUploadZip, which builds an
 * UploadRequest for uploadZip. Each failure step reports to the config reporter or to onReport and
 * then calls notifyCallbacks. On the success path nothing here calls notifyCallbacks, so callbacks
 * finish there only if uploadZip does it. The callbacks list and the config are shared by every
 * call on one instance.
 */
package app.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.torveria.duapp.io.exception.DuRenameException;

import app.file.FileUtils;
import app.log2.LogConfig;
import logging.Logger2;
import app.util3.DateUtils;
import app.util3.PrefsHolder;
import maps.MapBuilder2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LogUploadDispatcher {

  /**
   * Lists for upload completion callbacks
   */
  public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();

  /**
   * Log config
   */
  public final LogConfig config;

  public LogUploadDispatcher(LogConfig api) {
    this.config = api;
  }

  /**
   * Called only by checkAndUploadZip after the zip passes the path and size checks. apiToken is
   * config.appKey.
   */
  public abstract void uploadZip(String apiToken, long taskId, int type, UploadRequest request);

  public abstract String zipFile(File file, long timestamp, String outDir) throws IOException;

  public abstract void saveLog(int type, String rawData, long timestamp, String data) throws IOException;

  /**
   * Manual upload
   */
  public final void manualUpload(final long timestamp, final long endTime, final long taskId, final int type, final UploadCallback back) {
    Logger2.debug("UploadLogDispatcher manualUpload --开启上报");
    // The callback is added before the enable check, so it is finished even when uploading is off.
    if (back != null) {
      callbacks.add(back);
    }
    // With uploading disabled, every waiting callback gets onFinish at once on the caller's
    // thread, and nothing is zipped.
    if (!config.enableUpload) {
      Logger2.debug("UploadLogDispatcher manualUpload builder.isAutoUpload() == false");
      notifyCallbacks();
    } else {
      // Zipping and uploading run on the configured executor, not on the caller's thread.
      config.getExecutor().execute(new Runnable() {
        @Override
        public void run() {
          try {
            String zipFileString = zipLogFiles(LogUploadDispatcher.this, timestamp, endTime, taskId, type);
            // zipLogFiles returns null on every failure, and it has already reported a failure
            // event before returning.
            if (zipFileString == null || TextUtils.isEmpty(zipFileString)) {
              reportUploadError(taskId, type, "ZipFileString:" + zipFileString, new Throwable());
              notifyCallbacks();
            } else {
              checkAndUploadZip(type, taskId, zipFileString);
              // "last_time" is stored after checkAndUploadZip returns, whatever its outcome. It is
              // time since boot, not wall-clock time.
              long lastTimeMills = SystemClock.elapsedRealtime();
              PrefsHolder.instance.prefs.edit().putLong("last_time", lastTimeMills).apply();
            }
          } catch (Exception e) {
            // Any exception from zipping or checking is logged and reported, and the callbacks are
            // finished so none waits forever.
            Logger2.exception("UploadLogDispatcher manualUpload run exception, taskId: " + taskId + ", uploadType: " + type +
                    ", e:" + e.getLocalizedMessage(), e);
            reportUploadError(taskId, type, "UploadLogDispatcher manualUpload run exception", e);
            notifyCallbacks();
          }
        }
      });
    }
  }

  /**
   * Runs on the executor thread after zipping. Each rejection reports an error and finishes the
   * callbacks. A valid zip goes to uploadZip, and finishing is then left to uploadZip.
   */
  public final void checkAndUploadZip(int type, long taskId, String zipFileString) {
    LogConfig apiImpl = config;
    StringBuilder default2 = new StringBuilder();
    File mFile = new File(zipFileString);
    // The path must name a non-directory ending in ".zip". A missing file still passes this check,
    // since length() is then 0.
    if (mFile.isDirectory() || !zipFileString.endsWith(".zip")) {
      //log文件路径错误或者log不存在直接回调完成
      reportUploadError(taskId, type, "checkPathZipThenUploadNew file is Directory or not end zip", new Throwable());
      notifyCallbacks();
      return;
    }
    try {
      // The limit is in megabytes, and 0 means the default of 100.
      int zipFileMaxSizeStr = apiImpl.zipFileMaxSize;
      if (zipFileMaxSizeStr == 0) {
        zipFileMaxSizeStr = 100;
      }
      // Size is in KB. With the default limit of 100, the cap is 102400 KB, so a 150 MB zip
      // (153600 KB) is deleted and never sent.
      long size = mFile.length() / 1024L;
      if (size > zipFileMaxSizeStr * 1024) {
        //如果文件大于限制大小 则删除文件直接退出
        Logger2.debug("UploadLogDispatcher checkPathZipThenUploadNew 日志zip文件" + zipFileString + " size: " + size + "KB, 大于100M直接删除");
        FileUtils.deleteFile(mFile);
        reportUploadError(taskId, type, "UploadLogDispatcher checkPathZipThenUploadNew 日志zip文件" + zipFileString + " size: " + size + "KB, 大于100M直接删除", new Throwable());
        notifyCallbacks();
        return;
      }
      // The request carries this dispatcher, so an implementation can call notifyCallbacks when it
      // is done.
      final UploadRequest request = new UploadRequest(this, mFile, taskId, type);
      uploadZip(apiImpl.appKey, taskId, type, request);
    } catch (Exception e) {
      // default2 gets text only when an Exception or Error was caught. That decides whether the
      // event below is sent.
      default2.append(e.getLocalizedMessage()).append("\n");
      Logger2.error("UploadLogDispatcher checkPathZipThenUploadNew Exception e" + e.getLocalizedMessage());
      reportUploadError(taskId, type, "UploadLogDispatcher checkPathZipThenUploadNew Exception", e);
      notifyCallbacks();
    } catch (Error e) {
      default2.append(e.getLocalizedMessage()).append("\n");
      Logger2.error("UploadLogDispatcher checkPathZipThenUploadNew Error e" + e.getLocalizedMessage());
      reportUploadError(taskId, type, "UploadLogDispatcher checkPathZipThenUploadNew Error", e);
      notifyCallbacks();
    }
    //如果log文件没有问题则不上报
    if (!TextUtils.isEmpty(default2)) {
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("taskId", taskId);
        jsonObject.put("uploadType", type);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      final HashMap<String, String> hashMap = MapBuilder2.hashMapOf("event", "log_upload_fail", "event_value", "upload_fail_type_2");
      hashMap.put("message", default2.toString());
      hashMap.put("extra", jsonObject.toString());
      onReport(hashMap);
    }
  }

  /**
   * Default does nothing. Subclasses override it to receive the "log_upload_fail" events of type_1
   * (zipping) and type_2 (checking).
   */
  public void onReport(HashMap<String, String> hashMap) {
  }

  /**
   * Compresses the log files of the time range into a zip file in the zip directory.
   *
   * @return path of the zip file, or null on failure
   */
  public static String zipLogFiles(LogUploadDispatcher dispatcher, long startTime, long endTime, long taskId, int uploadType) {
    // The zip directory is cleared first, so at most the new zip remains there. Every failure
    // reports a type_1 failure and returns null.
    LogConfig config = dispatcher.config;
    deleteRecursively(new File(config.resolveZipDir()));
    Logger2.debug("UploadLogDispatcher zipLogFile 清除zipDir文件夹");
    // The zip name is the local time in pattern yyyy-MM-dd_HH-mm-ss with ".zip" appended,
    // formatted with US locale digits.
    String formatNow = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new java.util.Date());
    String zipFileString = formatNow + ".zip";
    try {
      //检查日志文件是否存在
      if (!containsFile(config.resolveLogDir())) {
        // Needs at least one regular file at some depth under the log folder. Empty subfolders do
        // not count.
        dispatcher.reportUploadFailure(taskId, uploadType, "无log文件");
        Logger2.debug("UploadLogDispatcher zipLogFile() 无log文件");
        return null;
      }
      // A zero or negative range, or a reversed one, becomes the last five days. For example,
      // start 0 and end 0 become [now - 432000000, now]. Start 0 with a positive end is kept as
      // given.
      if (startTime <= 0 && endTime <= 0 || startTime > endTime) {
        long now = System.currentTimeMillis();
        endTime = now;
        startTime = now - 1000L * 60 * 60 * 24 * 5;
      }
      //时区转换
      SimpleDateFormat dayFormat = DateUtils.dayFormat;
      TimeZone tz1 = TimeZone.getDefault();
      TimeZone tz2 = TimeZone.getTimeZone("Asia/Shanghai");
      // The offset is Shanghai's raw offset minus the device's raw offset. On a UTC device it is
      // 28800000 - 0, so both bounds move 8 hours earlier. On a device already in that zone it is
      // 0 and nothing moves.
      int timeZoneOffset = tz2.getRawOffset() - tz1.getRawOffset();
      long finalStartTime = startTime - timeZoneOffset;
      long finalEndTime = endTime - timeZoneOffset;
      Logger2.debug("UploadLogDispatcher zipLogFile()--压缩文件, startTime: " + startTime + ", endTime: " + endTime + ", timeOffset: " + timeZoneOffset + ", finalStartTime: " + finalStartTime + ", finalEndTime:" + finalEndTime);
      String logFolderString = config.resolveLogDir();
      String zipDirFolder = config.resolveZipDir();
      String tempUploadFolderString = config.resolveTempDir();
      String zipFileString2 = zipDirFolder + File.separator + zipFileString;
      File logFolderFile = new File(logFolderString);
      if (!logFolderFile.exists()) {
        dispatcher.reportUploadFailure(taskId, uploadType, "logFolder not exists");
        Logger2.error("UploadLogDispatcher zipLogFile() logFolder not exists");
        return null;
      }
      // Only names whose text before the first underscore parses as a day in the shifted range are
      // selected.
      String[] fileNames = logFolderFile.list(new DateRangeFilenameFilter(finalStartTime, finalEndTime));
      if (fileNames.length <= 0) {
        dispatcher.reportUploadFailure(taskId, uploadType, "fileNames.length <= 0");
        Logger2.debug("UploadLogDispatcher zipLogFile() fileNames.length <= 0, startTime: " + startTime + ", endTime: " + endTime + ", taskId: " + taskId + ", uploadType: " + uploadType);
        return null;
      }
      String[] allFiles = logFolderFile.list(new AcceptAllFilenameFilter());
      // Before copying, the reporter gets the total file count and names under "String1" and the
      // selected ones under "String2". A null listing counts as 0.
      HashMap<String, String> stringHashMap = config.getReporter().createParams(uploadType, taskId);
      //日志目录中的文件数量
      int allFilesSize = allFiles == null ? 0 : allFiles.length;
      stringHashMap.put("String1", "allFiles  size " + allFilesSize + ":" + join(allFiles));
      stringHashMap.put("String2", "uploadFiles  size " + fileNames.length + ":" + join(fileNames));
      config.getReporter().report(stringHashMap);
      //把需要压缩的文件复制到出入临时目录
      for (String string : fileNames) {
        // Each selected file is copied to the temp folder under its own name. copyFile reports its
        // own failures and does not throw, so a failed copy does not stop the zip.
        String fileString = logFolderString + File.separator + string;
        String tempFile = tempUploadFolderString + File.separator + string;
        ZipUtils2.copyFile(fileString, tempFile, config, taskId, uploadType);
      }
      //拷贝base information文件
      String infoDir = dispatcher.writeBaseInfo(logFolderString);
      // base_info.txt is written into the log folder itself, then copied into the temp folder so
      // it is zipped with the logs.
      ZipUtils2.copyFile(infoDir, tempUploadFolderString + File.separator + "base_info.txt", config, taskId, uploadType);
      //压缩需要上报的文件
      ZipUtils2.compressFile(tempUploadFolderString, zipFileString2);
      // Runs only when compressFile returned normally. If compressFile throws, control goes to the
      // catch and the temp folder stays in place.
      deleteRecursively(new File(tempUploadFolderString));
      Logger2.debug("UploadLogDispatcher zipLogFile()--删除压缩过的文件");
      Logger2.debug("UploadLogDispatcher zipLogFile() success, zipFileString: " + zipFileString2 + ", startTime: " + startTime + ", endTime: " + endTime + ", taskId: " + taskId + ", uploadType: " + uploadType);
      return zipFileString2;
    } catch (Exception e) {
      // Any exception while selecting, copying or compressing becomes a type_1 failure carrying
      // its message, and the method returns null.
      dispatcher.reportUploadFailure(taskId, uploadType, e.getLocalizedMessage());
      Logger2.error("UploadLogDispatcher zipLogFile() Exception, e: " + e.getLocalizedMessage());
    }
    return null;
  }

  /**
   * Creates base_info.txt with the version information in the given folder.
   */
  public final String writeBaseInfo(String chdatastatementsDirString1) {

    // The folder is created when missing. The returned path is the same whether or not the write
    // succeeded.
    File chdatastatementsDir = new File(chdatastatementsDirString1);
    if (!chdatastatementsDir.exists()) {
      chdatastatementsDir.mkdirs();
    }
    String baseInfoPath = chdatastatementsDirString1 + File.separator + "base_info.txt";
    File baseInfoFile = new File(baseInfoPath);
    FileWriter writer = null;
    try {
      // Overwrites any existing file with one JSON object holding "app_version" and
      // "app_version_code".
      writer = new FileWriter(baseInfoFile);
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("app_version", config.appVersion);
      jsonObject.put("app_version_code", config.appVersionCode);
      writer.write(jsonObject.toString());
      writer.flush();
      writer.close();
    } catch (IOException e) {
      e.printStackTrace();
      if (writer != null) {
        try {
          writer.flush();
          writer.close();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return baseInfoPath;
  }

  /**
   * Report manual upload failed
   */
  public final void reportUploadFailure(long taskId, int uploadType, String message) {
    // Goes to onReport as a "upload_fail_type_1" event. In contrast, reportUploadError goes to the
    // config reporter together with a throwable.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("taskId", taskId);
      jsonObject.put("uploadType", uploadType);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final HashMap<String, String> hashMap = MapBuilder2.hashMapOf("event", "log_upload_fail", "event_value", "upload_fail_type_1");
    hashMap.put("message", message);
    hashMap.put("extra", jsonObject.toString());
    onReport(hashMap);
  }

  /**
   * Whether the path is a file or a folder containing at least one file
   */
  public static boolean containsFile(String filePath) {
    // Recursive. A folder holding only empty subfolders gives false, and the first regular file
    // found at any depth ends the search with true.
    if (TextUtils.isEmpty(filePath)) {
      return false;
    }
    File file = new File(filePath);
    if (!file.exists()) {
      return false;
    }
    if (file.isFile()) {
      return true;
    }
    for (File f : file.listFiles()) {
      if (containsFile(f.getAbsolutePath())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Recursive deletion of folders
   */
  public static void deleteRecursively(File file) {
    // Children are removed first, so each directory is empty when its own turn comes. Each entry
    // is renamed to its path plus the current milliseconds, and that renamed path is deleted.
    if (file.isDirectory()) {
      for (File child : file.listFiles()) {
        deleteRecursively(child);
      }
    }
    File renameFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
    try {
      FileUtils.renameFile(file, renameFile);
    } catch (DuRenameException e) {
      e.printStackTrace();
    }
    FileUtils.deleteFile(renameFile);
  }


  /**
   * Notifies and removes the callbacks
   */
  public final void notifyCallbacks() {
    // Calls only onFinish, never onSuccess. Iteration runs over a snapshot, so a callback added
    // meanwhile is not called and stays for the next notify.
    if (callbacks.isEmpty()) {
      return;
    }
    for (Object o : callbacks) {
      UploadCallback back = (UploadCallback) o;
      if (back != null) {
        back.onFinish();
      }
      callbacks.remove(o);
    }
  }

  /**
   * Empty marker type. UploadRequest implements it.
   */
  public static interface UploadRequestMarker {
  }

  /**
   * Joins the names with commas
   */
  private final static String join(String[] arr) {
    // For ["a.log","b.log"] the result is "a.log,b.log". An empty array gives "".
    StringBuilder builder = new StringBuilder();
    if (arr.length > 0) {
      builder.append(arr[0]);
      for (int i = 1; i < arr.length; i++) {
        builder.append(",");
        builder.append(arr[i]);
      }
    }
    return builder.toString();
  }

  /**
   * Upload completion callback
   */
  public interface UploadCallback {
    public void onSuccess();

    public void onFinish();
  }

  /**
   * The message goes under "String1" in the reporter's parameters for this task and type. The
   * throwable is passed to reportError along with them.
   */
  public final void reportUploadError(long taskId, int uploadType, String message, Throwable throwable) {
    HashMap<String, String> stringHashMap = config.getReporter().createParams(uploadType, taskId);
    stringHashMap.put("String1", message);
    config.getReporter().reportError(stringHashMap, throwable);
  }
}
