/*
 * Serves as a dynamic-proxy handler that forwards each call reflectively to a wrapped target and
 * reports failures through BiReporter under the "flutter" tag. The target's own exception is
 * unwrapped and rethrown, except that a DeadSystemException from getDisplayInfo becomes a null
 * result. Reflection access and argument errors are reported and rethrown, while any other failure
 * is reported and swallowed with a null return.
 */
package app.exif;

import android.os.Build;
import android.os.DeadSystemException;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.report2.BiReporter;

public final class SafeInvocationHandler implements InvocationHandler {

    public final Object target;

    public SafeInvocationHandler(Object target) {
        this.target = target;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // With no target, every proxied call returns null and nothing is invoked.
        if (target == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrowing the unwrapped cause lets callers see the target's own exception rather
            // than the reflection wrapper; a wrapper with no cause falls through to return null.
            Throwable real = e.getTargetException();
            if (real != null) {
                if ((real instanceof DeadSystemException)) {
                    BiReporter.reportError(null, "flutter", DownloadMonitorHelper.toStackTraceString(real.getStackTrace()), real.toString());

                    // getDisplayInfo on a dead system service yields null instead of crashing
                    if (TextUtils.equals(method.getName(), "getDisplayInfo")) {
                        return null;
                    }
                }
                throw real;
            }
        } catch (IllegalAccessException | IllegalArgumentException fatal) {
            BiReporter.reportError(null, "flutter", DownloadMonitorHelper.toStackTraceString(fatal.getStackTrace()), fatal.toString());
            throw fatal;
        } catch (Throwable anyone) {
            // any other failure is reported and swallowed
            BiReporter.reportError(null, "flutter", DownloadMonitorHelper.toStackTraceString(anyone.getStackTrace()), anyone.toString());
        }
        return null;
    }

}
