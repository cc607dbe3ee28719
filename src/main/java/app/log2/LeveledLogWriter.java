package app.log2;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

/**
 * 按级别过滤、不带异常的日志写出端。
 */
public interface LeveledLogWriter {
    /** 是否放行优先级 {@code i}（VERBOSE=2，DEBUG=3，INFO=4 …）。 */
    boolean isLoggable(int i);

    /** 将 {@code logInfo} 写出。 */
    void write(LogInfo logInfo);
}
