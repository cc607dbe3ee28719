/*
 * Sits behind a dynamic proxy and forwards every call to the wrapped target. A two-argument call
 * named report whose second argument is a Throwable first raises an IO issue, once per first-frame
 * key until the key set is cleared. Keys are kept in the names set reached through CookieStore,
 * and issues go to the listener, which is cast to IoCanaryInstaller. Failures of the forwarded
 * call are logged through IoCanaryInstaller.errorReporter.
 */
package app.apm.io;

import android.text.TextUtils;

import app.io.IoCanaryInstaller;
import app.storage3.CookieStore;
import tortevex.TorteVexUtils;

import com.torveria.duapp.libs.ioDetector.IOIssueInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class ReportInvocationHandler extends CookieStore implements InvocationHandler {
    public final Object target;

    public ReportInvocationHandler(CookieStore.Listener listener, Object target) {
        super(listener);
        this.target = target;
    }

    /**
     * A null target makes every call a no-op that returns null.
     */
    public final Object invokeTarget(Method method, Object[] args) throws Throwable {
        try {
            Object obj = this.target;
            return obj != null ? method.invoke(obj, args) : null;
        } catch (InvocationTargetException e) {
            if (e.getTargetException() != null) {
                Throwable targetException = e.getTargetException();
                IoCanaryInstaller.errorReporter.report(TorteVexUtils.formatStack(targetException.getStackTrace()), targetException.toString());
                throw targetException;
            }
        } catch (IllegalArgumentException | IllegalAccessException e2) {
            IoCanaryInstaller.errorReporter.report(TorteVexUtils.formatStack(e2.getStackTrace()), e2.toString());
            throw e2;
        } catch (Throwable th) {
            IoCanaryInstaller.errorReporter.report(TorteVexUtils.formatStack(th.getStackTrace()), th.toString());
            return null;
        }
        return null;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Only calls named report with two arguments and a Throwable second argument are
        // inspected; all others go straight to the target.
        if (!method.getName().equals("report")) {
            return invokeTarget(method, args);
        }
        if (args.length != 2) {
            return invokeTarget(method, args);
        }
        Object obj = args[1];
        if (!(obj instanceof Throwable)) {
            return invokeTarget(method, args);
        }
        Throwable th = (Throwable) obj;
        String filteredStack = TorteVexUtils.filteredStack(th);
        String firstFrameOf = TorteVexUtils.firstFrameOf(th);
        // An empty key raises no issue, but the call is still forwarded.
        boolean z = !TextUtils.isEmpty(firstFrameOf);
        HashSet<String> hashSet = names;
        if (z && !hashSet.contains(firstFrameOf)) {
            IOIssueInfo iOIssueInfo = new IOIssueInfo(1);
            iOIssueInfo.setStack(filteredStack);
            iOIssueInfo.setAssembleKey(firstFrameOf);
            // A missing listener throws before the key is recorded, and the target is not called.
            if (listener == null) {
                throw new RuntimeException("publish issue, but issue listener is null");
            }
            ((IoCanaryInstaller) listener).issueCallback.onIssue(iOIssueInfo);
            if (!TextUtils.isEmpty(firstFrameOf)) {
                // When the set already holds more than 1000 keys it is emptied. After 1001 keys,
                // the next new one leaves only itself, and earlier keys can be reported again.
                if (hashSet.size() > 1000) {
                    hashSet.clear();
                }
                hashSet.add(firstFrameOf);
            }
        }
        // Forwarded whether or not an issue was raised, so the target still receives every report.
        return invokeTarget(method, args);
    }
}
