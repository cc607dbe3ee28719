/*
 * Turns a priority, optional throwable, format string and arguments into a LogInfo and fans it out
 * to two writer lists. leveledWriters receive the LogInfo alone and throwableWriters also get the
 * throwable, each only after its isLoggable accepts the priority. A tag set in currentTag is
 * attached to the next log call on that thread and then cleared. Every level method funnels into
 * log, which formats the message, and then dispatch, which applies the print flag and merges stack
 * traces.
 */
package app.log2;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.camera.core.processing.s;

import app.imagepicker.util.CommonUtils;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * 组装 {@link LogInfo} 并分发给已注册的写出端。
 */
public final class LogDispatcher {
    /**
     * Elements must be LogLevelFilter instances, since AppLogger.flush treats them as such while
     * iterating.
     */
    public final ArrayList flushables;
    /**
     * Raw list; dispatch casts each element to LeveledLogWriter, so an element of another type
     * fails with ClassCastException at dispatch time.
     */
    public final ArrayList leveledWriters;
    /**
     * Raw list; dispatch casts each element to ThrowableLogWriter and passes it the throwable as
     * well.
     */
    public final ArrayList throwableWriters;
    /**
     * One-shot tag per thread, set by AppLogger.tag and removed by the next log call on the same
     * thread.
     */
    public final ThreadLocal<String> currentTag;
    /** 为 false 时，消息非空的日志不会被分发。 */
    public static volatile boolean printEnabled;

    public LogDispatcher() {
        this.currentTag = new ThreadLocal();
        this.leveledWriters = new ArrayList();
        this.throwableWriters = new ArrayList();
        this.flushables = new ArrayList();
    }

    public final void debug(@Nullable String str, Object... objArr) {
        log(3, null, str, objArr);
    }

    /**
     * Renders arrays by content: primitive arrays through Arrays.toString and object arrays
     * through deepToString, so nested arrays print too; e.g. new int[]{1, 2} logs "[1, 2]". Logged
     * at DEBUG with no arguments, so '%' is kept as written.
     */
    public final void logObject(@Nullable Object obj) {
        String logStr;
        if (obj == null) {
            logStr = "null";
        } else if (!obj.getClass().isArray()) {
            logStr = obj.toString();
        } else if (obj instanceof boolean[]) {
            logStr = Arrays.toString((boolean[]) obj);
        } else if (obj instanceof byte[]) {
            logStr = Arrays.toString((byte[]) obj);
        } else if (obj instanceof char[]) {
            logStr = Arrays.toString((char[]) obj);
        } else if (obj instanceof short[]) {
            logStr = Arrays.toString((short[]) obj);
        } else if (obj instanceof int[]) {
            logStr = Arrays.toString((int[]) obj);
        } else if (obj instanceof long[]) {
            logStr = Arrays.toString((long[]) obj);
        } else if (obj instanceof float[]) {
            logStr = Arrays.toString((float[]) obj);
        } else if (obj instanceof double[]) {
            logStr = Arrays.toString((double[]) obj);
        } else if (obj instanceof Object[]) {
            logStr = Arrays.deepToString((Object[]) obj);
        } else {
            logStr = "Couldn't find a correct type for the object";
        }
        log(3, null, logStr);
    }

    /**
     * Consumes this thread's pending tag, removing it so it cannot carry over into later messages.
     * A null or empty message becomes "", String.format runs only when at least one argument is
     * given (e.g. "id=%d" with 7 gives "id=7"), and a format exception is caught and replaced by
     * text built from the message and Arrays.toString of the arguments.
     */
    public final void log(int i, @Nullable Throwable th, @Nullable String str, @Nullable Object... objArr) {
        LogInfo logInfo = new LogInfo();
        logInfo.priority = i;
        String tag = this.currentTag.get();
        if (tag != null) {
            this.currentTag.remove();
        }
        logInfo.tag = tag;
        if (!TextUtils.isEmpty(str)) {
            if (objArr != null && objArr.length != 0) {
                try {
                    str = String.format(str, objArr);
                } catch (Exception e) {
                    str = s.b(str, ",").append(Arrays.toString(objArr)).toString();
                }
            }
        } else {
            str = "";
        }
        logInfo.message = str;
        logInfo.log_type = "CodeLog";
        dispatch(logInfo, th);
    }

    public final void dispatch(LogInfo logInfo, Throwable th) {
        if ((!printEnabled && !TextUtils.isEmpty(logInfo.message)) ) {
            return;
        }
        // The stack trace is appended after " : " to any non-null message, including the "" that
        // log produces for a missing message.
        if (!(th == null || logInfo.message == null)) {
            logInfo.message = logInfo.message + " : " + CommonUtils.getStackTraceString(th);
        }
        // Only a caller passing a null message straight to dispatch reaches this branch, where the
        // trace becomes the whole message.
        if (!(th == null || logInfo.message != null)) {
            logInfo.message = CommonUtils.getStackTraceString(th);
        }
        // Writers never receive a null or empty message; anything still empty becomes a fixed
        // placeholder.
        if (logInfo.message == null || logInfo.message.length() == 0) {
            logInfo.message = "Empty/NULL log message";
        }
        // Leveled writers run first, in registration order, then throwable writers; all get the
        // same LogInfo instance, so a writer that changes it affects those after it.
        Iterator it = this.leveledWriters.iterator();
        while (it.hasNext()) {
            LeveledLogWriter leveledLogWriter = (LeveledLogWriter) it.next();
            if (leveledLogWriter.isLoggable(logInfo.priority)) {
                leveledLogWriter.write(logInfo);
            }
        }
        it = this.throwableWriters.iterator();
        while (it.hasNext()) {
            ThrowableLogWriter throwableLogWriter = (ThrowableLogWriter) it.next();
            if (throwableLogWriter.isLoggable(logInfo.priority)) {
                throwableLogWriter.write(logInfo, th);
            }
        }
    }

    public final void error(@Nullable String str, Object... objArr) {
        errorWithThrowable(str, null, objArr);
    }

    public final void verbose(@Nullable String str, Object... objArr) {
        log(2, null, str, objArr);
    }

    public final void errorWithThrowable(@Nullable String str, Throwable th, Object... objArr) {
        log(6, th, str, objArr);
    }

    public final void info(@Nullable String str, Object... objArr) {
        log(4, null, str, objArr);
    }

    /**
     * Priority 8 is the highest used here, so every writer with a lower threshold accepts it.
     */
    public final void wtf(@Nullable String str, Throwable th, Object... objArr) {
        log(8, th, str, objArr);
    }

    public final void warn(@Nullable String str, Object... objArr) {
        log(5, null, str, objArr);
    }

    // The names below are the other spellings that callers use for the levels above.

    public final void log(@Nullable String str, Object... objArr) {
        info(str, objArr);
    }

    public final void d(@Nullable String str, Object... objArr) {
        debug(str, objArr);
    }

    /**
     * The message is not formatted, because no arguments reach log.
     */
    public final void d(@Nullable String str, Throwable th) {
        log(3, th, str);
    }

    public final void i(@Nullable String str, Object... objArr) {
        info(str, objArr);
    }

    public final void w(@Nullable String str, Object... objArr) {
        warn(str, objArr);
    }

    public final void e(@Nullable String str, Object... objArr) {
        error(str, objArr);
    }

    /** Logged at INFO, the lowest level that the file tree keeps. */
    public final void f(@Nullable String str, Object... objArr) {
        info(str, objArr);
    }

    public final void j(@Nullable String str, Object... objArr) {
        debug(str, objArr);
    }

    public final void print(@Nullable String str, Object... objArr) {
        debug(str, objArr);
    }

    public final void logMessage(@Nullable String str) {
        debug(str);
    }

    public final void warning(@Nullable String str) {
        warn(str);
    }

    public final void logWarning(@Nullable String str) {
        warn(str);
    }

    /** Logs the throwable alone at ERROR; its stack trace becomes the message. */
    public final void error(Throwable th) {
        errorWithThrowable(null, th);
    }

    public final void exception(@Nullable String str, Throwable th) {
        errorWithThrowable(str, th);
    }

    public final void failure(@Nullable String str, Throwable th) {
        errorWithThrowable(str, th);
    }

    public final void logError(@Nullable String str, Throwable th) {
        errorWithThrowable(str, th);
    }

    public final void logErrorFormat(@Nullable String str, Throwable th, Object... objArr) {
        errorWithThrowable(str, th, objArr);
    }

    public final void logFormatted(@Nullable String str, Object... objArr) {
        info(str, objArr);
    }

    public final void printf(@Nullable String str, Object... objArr) {
        info(str, objArr);
    }

    public final void warn(Throwable th) {
        log(5, th, null);
    }

    public final void logError(Throwable th) {
        errorWithThrowable(null, th);
    }

    public final void exception(Throwable th) {
        errorWithThrowable(null, th);
    }

    public final void logException(@Nullable String str, Throwable th) {
        errorWithThrowable(str, th);
    }

    public final void logThrowable(Throwable th) {
        errorWithThrowable(null, th);
    }

    public final void logThrowable(@Nullable String str, Throwable th) {
        errorWithThrowable(str, th);
    }

    /** The extra is appended to the message when it is not null. */
    public final void logError(@Nullable String str, @Nullable Object extra, Throwable th) {
        if (extra == null) {
            errorWithThrowable(str, th);
        } else if (str == null || !str.contains("%")) {
            errorWithThrowable(TextUtils.isEmpty(str) ? String.valueOf(extra) : str + "," + extra, th);
        } else {
            errorWithThrowable(str, th, extra);
        }
    }

    /**
     * Same joining rule as the three-argument logError, but logged at priority 8.
     */
    public final void wtfWithExtra(@Nullable String str, @Nullable Object extra, Throwable th) {
        if (extra == null) {
            wtf(str, th);
        } else if (str == null || !str.contains("%")) {
            wtf(TextUtils.isEmpty(str) ? String.valueOf(extra) : str + "," + extra, th);
        } else {
            wtf(str, th, extra);
        }
    }
}
