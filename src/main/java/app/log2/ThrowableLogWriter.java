package app.log2;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

/**
 * 按级别过滤、带可选异常的日志写出端。
 */
public interface ThrowableLogWriter {
    /** 是否放行优先级 {@code i}。 */
    boolean isLoggable(int i);

    /** 将 {@code logInfo} 连同可选的 {@code th} 写出。 */
    void write(LogInfo logInfo, Throwable th);
}
