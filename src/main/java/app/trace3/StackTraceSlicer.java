/*
 * Returns the current thread's stack trace without its first skip frames; for a non-empty trace at
 * least the last frame stays, e.g. skip 10 on 4 frames keeps one.
 */
package app.trace3;

import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * 调用栈剪切器
 */
public final class StackTraceSlicer {

    @NotNull
    public static final StackTraceElement[] sliceStackTrace(int skip) {
        StackTraceElement[] stackTrace = ThreadGetStackTraceNpeAvoid.getStackTrace(Thread.currentThread());
        int size = stackTrace.length;
        return Arrays.copyOfRange(stackTrace, Math.min(skip, size - 1), size);
    }

}
