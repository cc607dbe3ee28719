/*
 * LogSink that fills a missing tag from the calling class. write reads the current thread's stack
 * through the NPE-avoiding helper and picks a fixed frame. When the stack is deep enough and the
 * tag is empty, the tag is replaced with that frame's class name without its package.
 */
package logging2;

import android.text.TextUtils;

import app.apm.ViewPoster;
import app.log2.LogSink;

import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid;
import com.torveria.duapp.libs.dulogger.model.LogInfo;

public final class StackTraceTagLogger implements LogSink {
    public final ViewPoster helper = new ViewPoster();

    @Override
    public final void write(LogInfo log) {
        StackTraceElement[] list = ThreadGetStackTraceNpeAvoid.getStackTrace(Thread.currentThread());
        // An empty tag shifts the frame by one. With an empty tag, the stack needs more than 9
        // entries and frame 8 is used; with a tag set, it needs more than 8 entries and frame 7 is
        // used.
        int offset = TextUtils.isEmpty(log.tag) ? 1 : 0;
        if (list.length > 8 + offset) {
            StackTraceElement element = list[7 + offset];
            if (TextUtils.isEmpty(log.tag)) {
                String name = element.getClassName();
                // Keeps the text after the last dot, e.g. "a.b.Foo" becomes "Foo"; a name without
                // a dot is kept whole, because lastIndexOf returns -1.
                name = name.substring(name.lastIndexOf(".") + 1);
                log.tag = name;
            }

            String methodName = element.getMethodName();
            String className = element.getClassName();
            int pos = className.lastIndexOf(".");
            className = className.substring(pos + 1);
            String fileName = element.getFileName();
            int line = element.getLineNumber();
        }
    }
}
