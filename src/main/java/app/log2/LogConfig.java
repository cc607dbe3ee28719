/*
 * Mutable holder of logging settings, filled in by the caller and read by AppLogger, the uploader
 * and file logging. Its path methods derive a per-process log directory under external app
 * storage, falling back to internal storage, and place temp and zip directories beside it. The
 * executor and reporter are created on first access and then cached in their fields; neither
 * getter synchronizes.
 */
package app.log2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log4.LogEventHandler;
import app.logtree.LogTree;
import app.thread.NamedThreadPoolExecutor;
import app.upload.LogUploadDispatcher;
import metrics2.ReportSink;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 日志上传与持久化的全局配置，供上传器与文件日志读取。
 */
public final class LogConfig {

    public String appKey;
    public String appVersion;
    public String appVersionCode;
    public NamedThreadPoolExecutor executor;
    public Context context;
    public int fileExpireTime;
    public boolean asyncWrite;
    public long startDelay;

    public boolean enableUpload;
    public LogTree.Tree logTree;
    @Nullable
    public LogFilter filter;
    public String processName;
    public long rotationInterval;

    public boolean enableTxt;
    public long uploadInterval;
    public String serverSavedName;
    public boolean enableFileStorage;
    public HashSet<String> excludedTags;
    public boolean enableZip;
    public boolean enableEncryption;
    public int maxTempFiles;

    public LogUploadDispatcher uploader;
    public int zipFileMaxSize;
    public ReportSink reporter;
    public boolean enablePrint;

    public LogConfig() {
    }

    /** 日志目录路径，每个进程一个。 */
    public String resolveLogDir() {
        String configPath = null;
        if (TextUtils.isEmpty(configPath)) {
            String processDirName = getProcessSuffix();
            // The main process adds no segment and any other process adds its suffix, e.g. suffix
            // "push" gives "/du_log/push/BUSINESS/logs" while the main process gives
            // "/du_log/BUSINESS/logs".
            String procName = processDirName.isEmpty() ? processDirName : "/" + processDirName;
            String sdCardPath = "/du_log" + procName + "/BUSINESS/logs";
            // getExternalFilesDir returns null when shared storage is unavailable, so the same
            // relative path is then placed under the internal files directory.
            File logDir = context.getExternalFilesDir(sdCardPath);
            if (logDir == null) {
                logDir = new File(context.getFilesDir(), sdCardPath);
            }
            configPath = logDir.getAbsolutePath();
        }
        return configPath;
    }

    public String resolveTempDir() {
        // The last path segment is replaced, so ".../BUSINESS/logs" becomes ".../BUSINESS/temp";
        // resolveZipDir does the same with "zipDir".
        int lastSplit = resolveLogDir().lastIndexOf("/");
        return resolveLogDir().substring(0, lastSplit) + "/temp";
    }

    public String resolveZipDir() {
        int lastSplit = resolveLogDir().lastIndexOf("/");
        return resolveLogDir().substring(0, lastSplit) + "/zipDir";
    }

    /**
     * Returns "" for the main process (processName equals the package name), otherwise the second
     * colon-separated part, e.g. "com.x:push" gives "push"; a name without a colon is returned
     * whole. Needs processName and context set.
     */
    public String getProcessSuffix() {
        if (processName.equals(context.getPackageName())) {
            return "";
        }
        String suffix = processName;
        String[] processArray = processName.split(":");
        if (processArray.length > 1) {
            suffix = processArray[1];
        }
        return suffix;
    }

    /**
     * Builds a pool with one core and one maximum thread and an unbounded queue, so upload tasks
     * run one at a time in submission order on threads from UploadThreadFactory.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = new NamedThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), new UploadThreadFactory(),
                    "\u200bcom.torveria.duapp.libs.dulogger.LogConfigBuilder");
        }
        return executor;
    }

    /**
     * Falls back to LogEventHandler when no reporter was set; manualUpload2 reports its failures
     * here.
     */
    public ReportSink getReporter() {
        if (reporter == null) {
            //build default reporter
            reporter = new LogEventHandler();
        }
        return reporter;
    }

    @Override
    public String toString() {
        return "uploadUrl:null \n" +
                "serverSavedName:" + serverSavedName + " \n" +
                "uploadInterval:" + uploadInterval + " \n" +
                "enableUpload:" + enableUpload + " \n" +
                "enableTxt:" + enableTxt + " \n" +
                "enablePrint:" + enablePrint + " \n" +
                "appVersion:" + appVersion + " \n" +
                "appVersionCode:" + appVersionCode + " \n" +
                "appKey:" + appKey + " \n" +
                "fileExpireTime:" + fileExpireTime + " \n" +
                "zipFileMaxSize:" + zipFileMaxSize + " \n" +
                "logDir:" + resolveLogDir() + " \n" +
                "logZipDir:" + resolveZipDir() + " \n" +
                "logTempDir:" + resolveTempDir();

    }
}
