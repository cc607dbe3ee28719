package downloadlog;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.libs.downloader.exception.HeaderErrorException;

import java.util.Map;

/**
 * The downloader's log and error reports. The download init sets the listener; until then
 * everything is dropped.
 */
public final class DownloadLogger {

    /** Where the downloader's log lines and errors go. */
    public abstract static class Listener {
        public abstract void onError(String message, Exception e);

        /** A failure worth a report, with what was being done. */
        public abstract void onException(String message, Exception e);

        /** A response without checksum headers; headers holds the request's "host". */
        public abstract void onHeaderError(HeaderErrorException ex, Map headers);

        public abstract void d(String tag, String message);

        /** A download that ended with the given cause, reported with its error. */
        public abstract void d(String message, Exception e, EndCause cause);

        public abstract void i(String tag, String message);

        public abstract void w(String tag, String message);
    }

    public static volatile Listener logger;

    private DownloadLogger() {
    }

    public static void d(String tag, String message) {
        Listener listener = logger;
        if (listener != null) {
            listener.d(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void info(String tag, String message) {
        Listener listener = logger;
        if (listener != null) {
            listener.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Listener listener = logger;
        if (listener != null) {
            listener.w(tag, message);
        }
    }

    public static void report(String message, Exception e, EndCause cause) {
        Listener listener = logger;
        if (listener != null) {
            listener.d(message, e, cause);
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The header's length in bytes, or -1 (unknown) when it is missing or no number. */
    public static long parseContentLength(String contentLength) {
        if (contentLength == null) {
            return -1L;
        }
        try {
            return Long.parseLong(contentLength.trim());
        } catch (NumberFormatException e) {
            d("Util", "parseContentLength failed parse for '" + contentLength + "'");
            return -1L;
        }
    }
}
