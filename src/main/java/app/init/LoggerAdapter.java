package app.init;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

import app.log2.LeveledLogWriter;
import app.log2.LogSink;

/**
 * Hands every log line, at any level, to one sink (the tagged logcat writer set up at launch).
 */
public final class LoggerAdapter implements LeveledLogWriter {
    public final LogSink sink;

    public LoggerAdapter(LogSink sink) {
        this.sink = sink;
    }

    @Override
    public boolean isLoggable(int priority) {
        return true;
    }

    @Override
    public void write(LogInfo logInfo) {
        sink.write(logInfo);
    }
}
