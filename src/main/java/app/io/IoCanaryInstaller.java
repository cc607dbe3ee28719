/*
 * Turns an I/O-monitoring config into installed detectors. applyConfig first drops out on an
 * ignored SDK level or device model, then starts the native bridge when any I/O check is on.
 * Unless the hook ignore lists match, it then sets up closable-leak tracking, through CloseGuard
 * reflection below Android P or through a StrictMode VM policy from P on. Setup failures go to the
 * static ioListener as a formatted stack plus a message and are never thrown. The Holder class
 * gives the shared instance, whose listener is set to a no-op before it can be read.
 */
package app.io;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;

import app.apm.io.ReportInvocationHandler;
import app.apm.io.SharedState;
import app.apm.io.VmIssueDetector;
import app.apm.io.VmViolationListener;
import app.ioconfig.IoCanaryConfig;
import app.monitor.AppMonitor.Listener;
import app.thread.ClassUtils;
import com.torveria.duapp.libs.ioDetector.IOIssueInfo;
import com.torveria.duapp.libs.ioDetector.jni.IOCanaryJniBridge;
import tortevex.TorteVexUtils;
import net.fendalix.ReportEntry;
import net.fendalix.ReportListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

/**
 * IO检测的管理类，该类为单例模式
 **/
public final class IoCanaryInstaller implements IoCanaryCallback, Listener {

    /**
     * Gate read by IoInitTask.run, which does nothing while this stays false.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static IoCanaryConfig config;
    /**
     * The default reporter ignores both latency and failure calls; being non-final, it can be
     * swapped for a real one.
     */
    public static ReportListener ioListener = new ReportListener() {
        @Override
        public void onLatency(long costMs, String label) {
        }

        @Override
        public void onFailure(String label, String message) {
        }
    };

    /**
     * Only created on Android P and above; stays null otherwise.
     */
    public VmIssueDetector closeDetector;
    /**
     * Only created below Android P; stays null otherwise.
     */
    public SharedState leakTracker;
    public IssueListener listener;

    public void applyConfig(IoCanaryConfig config) {
        if (config == null) {
            return;
        }
        // os版本忽略
        JSONArray ignoreSdkLevels = config.ignoreSdkLevels;
        // Exact match only: with 28 in the list and SDK_INT 28, the method returns before anything
        // is installed, including the native bridge.
        if (ignoreSdkLevels != null) {
            for (int i = 0; i < ignoreSdkLevels.length(); i++) {
                if (Build.VERSION.SDK_INT == ignoreSdkLevels.optInt(i)) {
                    return;
                }
            }
        }
        // 机型忽略
        JSONArray ignoreModels = config.ignoreModels;
        if (ignoreModels != null) {
            for (int i = 0; i < ignoreModels.length(); i++) {
                if (TextUtils.equals(ignoreModels.optString(i), Build.MODEL)) {
                    return;
                }
            }
        }
        // The bridge gets this instance as its callback and is installed once any of the six flags
        // is true.
        if (config.enableFileIo || config.enableNetworkIo || config.enableSocketIo ||
                config.enableFdLeak || config.enableDatabaseIo || config.enableStreamLeak) {
            IOCanaryJniBridge.install(config, this);
        }
        // os版本忽略
        JSONArray hookIgnoreSdkLevels = config.hookIgnoreSdkLevels;
        // These hook lists are checked after the bridge install, so a match here only skips leak
        // tracking.
        if (hookIgnoreSdkLevels != null) {
            for (int i = 0; i < hookIgnoreSdkLevels.length(); i++) {
                if (Build.VERSION.SDK_INT == hookIgnoreSdkLevels.optInt(i)) {
                    return;
                }
            }
        }
        // 机型忽略
        JSONArray hookIgnoreModels = config.hookIgnoreModels;
        if (hookIgnoreModels != null) {
            for (int i = 0; i < hookIgnoreModels.length(); i++) {
                if (TextUtils.equals(hookIgnoreModels.optString(i), Build.MODEL)) {
                    return;
                }
            }
        }
        if (config.enableLeakTracker) {
            // 捕获流未关闭
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // 9.0以下通过反射设置trace
                leakTracker = new SharedState();
                Throwable originErr = null;
                try {
                    Class<?> CloseGuardClass = Class.forName("dalvik.system.CloseGuard");
                    Class<?> ReporterClass = Class.forName("dalvik.system.CloseGuard$Reporter");
                    Method setReporterMethod = CloseGuardClass.getDeclaredMethod("setReporter", ReporterClass);
                    Method setEnabledMethod = CloseGuardClass.getDeclaredMethod("setEnabled", boolean.class);
                    setEnabledMethod.invoke(null, true);
                    ClassLoader loader = ReporterClass.getClassLoader();
                    // The proxy is installed only with a non-null loader; otherwise CloseGuard
                    // stays enabled with its existing reporter.
                    if (loader != null) {
                        Method getReportMethod = CloseGuardClass.getDeclaredMethod("getReporter");
                        // The previous reporter is kept in SharedState and handed to the
                        // invocation handler, which receives every call made on the proxy.
                        SharedState.sharedValue = getReportMethod.invoke(null);
                        ReportInvocationHandler handler = new ReportInvocationHandler(this, SharedState.sharedValue);
                        Object reporter = Proxy.newProxyInstance(loader, new Class[]{ReporterClass}, handler);
                        setReporterMethod.invoke(null, reporter);
                    }
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the called method, so the inner
                    // cause is unwrapped to report the real failure.
                    if (e instanceof InvocationTargetException) {
                        originErr = ((InvocationTargetException) e).getTargetException();
                    }
                    if (originErr == null) {
                        originErr = e;
                    }
                    ioListener.onFailure(TorteVexUtils.formatStack(originErr.getStackTrace()), originErr.toString());
                }
            } else {
                // 9.0以上通过VM.detectLeakedClosableObjects设置trace并观测
                closeDetector = new VmIssueDetector(this);
                try {
                    closeDetector.enabled = true;
                    // StrictMode.setVmPolicy replaces the whole VM policy, so VM checks set
                    // earlier are replaced by this builder's policy with only the leak check.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                            .detectLeakedClosableObjects()
                            .penaltyListener(
                                    ClassUtils.forName("\u200bcom.torveria.duapp.libs.ioDetector.detect.StrictModeCloseDetector"),
                                    new VmViolationListener(closeDetector))
                            .build());
                } catch (Throwable e) {
                    ioListener.onFailure(TorteVexUtils.formatStack(e.getStackTrace()), e.toString());
                }
            }
        }
    }

    public static final class Holder {

        /**
         * Class-holder singleton: the instance is created when Holder is first used, and the
         * static block below runs before any caller can read it, so listener is never null through
         * Holder.
         */
        public static final IoCanaryInstaller instance = new IoCanaryInstaller();

        static {
            instance.listener = new NoopIssueListener();
        }
    }

    /**
     * Receiver for detected problems; the default set in Holder discards both kinds.
     */
    public interface IssueListener {
        void onIssue(ReportEntry reportEntry);

        void onIoIssue(IOIssueInfo issueInfo);
    }
}
