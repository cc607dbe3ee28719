package stacktrace;

import java.util.Arrays;

/** Stack traces of other threads, for the block monitor. */
public final class StackTraceUtils {
    private StackTraceUtils() {
    }

    /**
     * The thread's stack without the frames of the stack capture itself (VMStack and
     * Thread.getStackTrace), which sit on top when a thread reads its own stack.
     */
    public static StackTraceElement[] trimStackTrace(Thread thread) {
        StackTraceElement[] trace = thread.getStackTrace();
        int start = 0;
        while (start < trace.length) {
            String cls = trace[start].getClassName();
            if (!"dalvik.system.VMStack".equals(cls)
                    && !("java.lang.Thread".equals(cls) && "getStackTrace".equals(trace[start].getMethodName()))) {
                break;
            }
            start++;
        }
        return start == 0 ? trace : Arrays.copyOfRange(trace, start, trace.length);
    }
}
