/*
 * Static facade around one shared LogDispatcher. The init methods build writers and append them to
 * the dispatcher's leveledWriters list, and the level methods forward to that dispatcher with
 * numeric priorities (2 VERBOSE up to 8). The upload methods parse a JSON switch and hand each
 * time range to the uploader kept in config. config must be assigned before initFileLogging or
 * manualUpload2 runs, because file logging reads its directories, encryption flag and rotation
 * interval from it. Messages with text are dropped by the dispatcher until onInitialized sets its
 * print flag, so writers should be registered first.
 */
package app.log2;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log3.HandlerLogWriter;
import app.log3.LineFormat;
import app.log3.LogFormatter;
import app.log3.LoganFlushTask;
import app.log3.LoganWriter;
import app.logcat.LogcatStrategy;
import app.logtree.LogTree;
import app.thread.ApmHandlerThread;
import app.thread.NamedThread;
import app.upload.LogUploadDispatcher;
import app.upload.SimpleLogUploadDispatcher;
import app.util3.PrefsHolder;
import logging2.ChunkedLogWriter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志门面：注册日志树，按级别转发到 {@link LogDispatcher}，并处理日志上传配置。
 */
public final class AppLogger {
    /**
     * The one dispatcher behind every alias field and static method here, so writers registered on
     * it serve all of them.
     */
    public static final LogDispatcher logger = new LogDispatcher();
    /** Other names callers use for {@link #logger}. */
    public static final LogDispatcher dispatcher = logger;
    public static final LogDispatcher defaultLogger = logger;
    public static final LogDispatcher delegate = logger;
    /**
     * Read by initFileLogging and manualUpload2; it stays null until a caller assigns it, and
     * manualUpload2 then stops after logging an error.
     */
    public static LogConfig config;
    /**
     * Checked by GatedLogTree in addition to its priority test; being a true constant, it leaves
     * console output gated by priority alone.
     */
    public static final boolean debugEnabled = true;

    /**
     * Registers a console writer: a ChunkedLogWriter with a fixed tag and a LogcatStrategy,
     * wrapped in GatedLogTree so it accepts priority 2 and above. Each call adds another writer,
     * so repeated calls duplicate console output.
     */
    public static void addVerboseTree() {
        ChunkedLogWriter.Config2 builder = new ChunkedLogWriter.Config2();
        builder.tag = "du_logger";
        if (builder.helper == null) {
            builder.helper = new LogcatStrategy();
        }
        ChunkedLogWriter chunkedLogWriter = new ChunkedLogWriter(builder);
        logger.leveledWriters.add(new GatedLogTree(chunkedLogWriter));
    }

    /**
     * Registers a file writer for priority 4 and above, built around a LogFormatter whose write
     * strategy runs on a newly started handler thread. Needs config with context and processName
     * set, since resolveLogDir and getProcessSuffix dereference them; each call starts one more
     * thread.
     */
    public static void initFileLogging(Context context) {
        String lineSeparator = LogFormatter.lineSeparator;
        LogFormatter.Builder builder = new LogFormatter.Builder();
        builder.tag = "";
        builder.context = context;
        builder.config = config;
        // Each default is applied only while the field is still null.
        if (builder.date == null) {
            builder.date = new Date();
        }
        if (builder.dateFormat == null) {
            Locale locale = Locale.CHINESE;
            builder.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", locale);
        }
        Context builderContext = builder.context;
        // The preferences holder is created once per process; later calls find
        // PrefsHolder.instance set and reuse it, and a null context creates none.
        if (builderContext != null && PrefsHolder.instance == null) {
            PrefsHolder prefsHolder = new PrefsHolder();
            prefsHolder.prefs = builderContext.getSharedPreferences("du_logger", 0);
            PrefsHolder.instance = prefsHolder;
        }
        if (builder.lineFormat == null) {
            builder.lineFormat = new LineFormat();
        }
        if (builder.logStrategy == null) {
            String logDir = builder.config.resolveLogDir();
            String processSuffix = builder.config.getProcessSuffix();
            String threadName = "AndroidFileLogger." + logDir;
            // The thread name ends with the resolved log directory, so each directory's writer
            // thread can be told apart.
            ApmHandlerThread handlerThread = new ApmHandlerThread(threadName,
                    "\u200bcom.torveria.duapp.libs.dulogger.disk.TxtFormatStrategy$Builder");
            handlerThread.setName(NamedThread.makeThreadName(handlerThread.getName(),
                    "\u200bcom.torveria.duapp.libs.dulogger.disk.TxtFormatStrategy$Builder"));
            // The thread is started before either branch below reads its looper.
            handlerThread.start();
            // 按配置选择 Logan 写出或普通 Handler 写出
            if (builder.config.enableEncryption) {
                Looper looper = handlerThread.getLooper();
                // The Logan cache directory is the files directory plus the process suffix, with
                // "main" used when the suffix is empty; e.g. process "com.x:push" gives
                // ".../files/push".
                String cacheDir = new StringBuilder().append(builder.context.getFilesDir().getAbsolutePath())
                        .append(File.separator).append(processSuffix.isEmpty() ? "main" : processSuffix).toString();
                LoganWriter.WriteHandler writeHandler = new LoganWriter.WriteHandler(looper, cacheDir, logDir);
                long rotationInterval = builder.config.rotationInterval;
                LoganWriter loganWriter = new LoganWriter();
                // LoganWriter holds its handler and rotation interval in static fields, so the
                // latest call replaces them for every LoganWriter; manualUpload2 posts to this
                // same handler.
                LoganWriter.logHandler = writeHandler;
                LoganWriter.rotationInterval = rotationInterval;
                builder.logStrategy = loganWriter;
            } else {
                Looper looper = handlerThread.getLooper();
                HandlerLogWriter.WriteHandler writeHandler = new HandlerLogWriter.WriteHandler(looper, logDir);
                builder.logStrategy = new HandlerLogWriter(writeHandler);
            }
        }
        LogFormatter logFormatter = new LogFormatter(builder);
        // dispatch visits writers in list order, so this file writer runs after the console writer
        // only if addVerboseTree was called earlier.
        logger.leveledWriters.add(new InfoLogTree(logFormatter));
    }

    /**
     * Stores the tag in the calling thread's ThreadLocal and returns the shared dispatcher; the
     * next log call on that thread consumes and clears it, so the tag covers exactly one message.
     * A null tag leaves any pending tag in place.
     */
    public static LogDispatcher tag(@Nullable String tag) {
        LogDispatcher logDispatcher = logger;
        if (tag != null) {
            logDispatcher.currentTag.set(tag);
        }
        return logDispatcher;
    }

    public static void warn(@Nullable String format, Object... args) {
        logger.warn(format, args);
    }

    /**
     * Priority 5 is WARN; dispatch appends the throwable's stack trace to the message.
     */
    public static void warnWithThrowable(@Nullable String message, Throwable t, Object... args) {
        logger.log(5, t, message, args);
    }

    public static void info(@Nullable String format, Object... args) {
        logger.info(format, args);
    }

    public static void wtf(@Nullable String format, Object... args) {
        logger.wtf(format, null, args);
    }

    public static void wtfWithThrowable(@Nullable String message, Throwable t, Object... args) {
        logger.wtf(message, t, args);
    }

    public static void error(@Nullable String format, Object... args) {
        logger.errorWithThrowable(format, null, args);
    }

    public static void errorWithThrowable(@Nullable String message, Throwable t, Object... args) {
        logger.errorWithThrowable(message, t, args);
    }

    /**
     * Calls flush on each registered flushable in registration order.
     */
    public static void flush() {
        Iterator<LogLevelFilter> it = logger.flushables.iterator();
        while (it.hasNext()) {
            it.next().flush();
        }
    }

    /**
     * 解析上传配置，开关打开时对每个 taskType 为 0 的任务调用 {@link #manualUpload2}。
     * uploadType 为 1 时 uploadConfigList 以字符串形式给出。
     */
    public static void handleUploadConfig(int i, String str) {
        // A null or empty payload is logged at debug level and ignored.
        if (TextUtils.isEmpty(str)) {
            LogTree.debug("DuLogger gainUpload data is empty ");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            LogTree.tag("du_logger").info("DuLogger gainUpload data: " + str + ", uploadType: " + i);
            // Any switchFlag other than 1, including a missing key (optInt gives 0), ends here
            // without uploading.
            if (1 != jSONObject.optInt("switchFlag")) {
                return;
            }
            // For uploadType 1 the list arrives as a JSON string and is parsed; a missing key then
            // gives "", which JSONArray rejects with a JSONException caught below. Otherwise a
            // missing array comes back null and the next check returns.
            JSONArray jSONArray = i == 1 ? new JSONArray(jSONObject.optString("uploadConfigList")) : jSONObject.optJSONArray("uploadConfigList");
            if (jSONArray == null || jSONArray.length() == 0) {
                return;
            }
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                // getJSONObject throws on a non-object element, and the catch then skips all
                // remaining entries.
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                // Missing startTime, endTime or taskId read as 0 through optLong.
                long optLong = jSONObject2.optLong("startTime");
                long optLong2 = jSONObject2.optLong("endTime");
                long optLong3 = jSONObject2.optLong("taskId");
                // Only taskType 0 entries start an upload, each with a null callback; other types
                // are skipped silently.
                if (jSONObject2.optInt("taskType") == 0) {
                    manualUpload2(optLong, optLong2, optLong3, i, null);
                }
            }
        } catch (JSONException e) {
            LogTree.tag("du_logger").debug("DuLogger gainUpload", e);
        }
    }

    /**
     * Posts a LoganFlushTask to the Logan handler when encrypted file logging set one, then passes
     * the range j to j2, task id j3, type i and callback to config.uploader.
     */
    public static void manualUpload2(long j, long j2, long j3, int i, LogUploadDispatcher.UploadCallback uploadCallback) {
        try {
            if (LoganWriter.logHandler != null) {
                LoganWriter.logHandler.post(new LoganFlushTask());
            }
            if (config == null) {
                LogTree.tag("du_logger").error("DuLogger manualUpload(int uploadType) builder == null");
                return;
            }
            if (config.uploader == null) {
                // Created on first use and cached in config, so later calls reuse the same
                // uploader.
                config.uploader = new SimpleLogUploadDispatcher(config);
            }
            config.uploader.manualUpload(j, j2, j3, i, uploadCallback);
        } catch (Exception e) {
            // Any exception on the upload path is logged, then reported through the config's
            // reporter with parameters built from the upload type and task id plus a String1
            // entry.
            LogTree.tag("du_logger").debug("DuLogger manualUpload(int uploadType)", e);
            HashMap buildParams = config.getReporter().buildParams(i, j3);
            buildParams.put("String1", "DuLogger manualUpload   " + i);
            config.getReporter().onFailure(buildParams, e);
        }
    }

    // The names below are the other spellings that callers use for the methods above.

    public static LogDispatcher withTag(@Nullable String tag) {
        return tag(tag);
    }

    public static LogDispatcher f(@Nullable String tag) {
        return tag(tag);
    }

    public static LogDispatcher getLogger(@Nullable String tag) {
        return tag(tag);
    }

    /** Called once the printers are in place: from then on messages are dispatched. */
    public static void onInitialized() {
        LogDispatcher.printEnabled = true;
    }

    /**
     * Same as addVerboseTree, so calling both registers two console writers.
     */
    public static void initConsolePrinter() {
        addVerboseTree();
    }

    public static void initFilePrinter(Context context) {
        initFileLogging(context);
    }

    public static void manualUpload(long j, long j2, long j3, int i, LogUploadDispatcher.UploadCallback uploadCallback) {
        manualUpload2(j, j2, j3, i, uploadCallback);
    }

    public static void log(@Nullable String format, Object... args) {
        logger.info(format, args);
    }

    /**
     * Logs at DEBUG (3), unlike log above, which uses INFO (4).
     */
    public static void print(@Nullable String format, Object... args) {
        logger.debug(format, args);
    }

    public static void d(@Nullable String format, Object... args) {
        logger.debug(format, args);
    }

    public static void i(@Nullable String format, Object... args) {
        logger.info(format, args);
    }

    public static void w(@Nullable String format, Object... args) {
        logger.warn(format, args);
    }

    public static void e(@Nullable String format, Object... args) {
        logger.error(format, args);
    }

    /**
     * No format arguments are passed, so the message is never run through String.format and any
     * '%' is kept as written.
     */
    public static void logError(@Nullable String message, Throwable t) {
        logger.errorWithThrowable(message, t);
    }
}
