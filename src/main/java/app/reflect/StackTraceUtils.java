/*
 * Renders a throwable's printed stack trace as a string. printStackTrace writes through a
 * PrintWriter into a StringWriter. The text is read after flushing, and then both writers are
 * closed.
 */
package app.reflect;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;

public final class StackTraceUtils {
    @NotNull
    public static final String getStackTrace(@NotNull Throwable $this$getStackTrace) {
        // 256 is only the initial capacity; the buffer grows for longer traces.
        StringWriter sw = new StringWriter(256);
        Throwable swError = null;

        try {
            PrintWriter pw = new PrintWriter(sw, false);
            Throwable pwError = null;

            String trace;
            try {
                $this$getStackTrace.printStackTrace(pw);
                pw.flush();
                trace = sw.toString();
            } catch (Throwable e) {
                pwError = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(pw, pwError);
            }

            // trace was captured before the finally blocks closed the writers, so closing cannot
            // change it.
            return trace;
        } catch (Throwable e) {
            swError = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(sw, swError);
        }
    }
}
