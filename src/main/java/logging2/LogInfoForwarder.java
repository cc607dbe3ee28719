/*
 * Base class for LeveledLogWriter implementations; write passes each LogInfo unchanged to the
 * LogSink fixed at construction.
 */
package logging2;

import app.log2.LeveledLogWriter;
import app.log2.LogSink;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

/**
 * LogInfo 转发器，委托给 LogSink 实例
 */
public abstract class LogInfoForwarder implements LeveledLogWriter {

    public final LogSink delegate;

    // 构造函数
    public LogInfoForwarder(LogSink writer) {
        this.delegate = writer;
    }

    @Override
    public final void write(LogInfo log) {
        delegate.write(log);
    }
}
