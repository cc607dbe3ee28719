/*
 * log2 forwards a tag to the replaceable static sink. The default NoOpLogSink drops every message
 * and error, so nothing is logged until another sink is assigned.
 */
package log;

public final class Logger2 {
    public static LogSink sink = new NoOpLogSink();

    public static void log2(String tag) {
        sink.log(tag);
    }

    public interface LogSink {

        void log(String p0);

        void logError(Throwable p0);

    }

    public static final class NoOpLogSink implements LogSink {
        @Override
        public final void logError(Throwable e) {
        }

        @Override
        public final void log(String tag) {
        }
    }
}
