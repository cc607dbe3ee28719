package app.log2;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

/** 把一条 {@link LogInfo} 写出去的输出端。 */
public interface LogSink {
    /** 把 {@code logInfo} 写出。 */
    void write(LogInfo logInfo);
}
