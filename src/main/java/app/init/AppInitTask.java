/*
 * Around-advice body for application startup. It initialises key-value storage, crash handling,
 * screen metrics, routing and a one-off shield report, in that order. The application and join
 * point come from the closure's state array. MMKV is set up before SharedPreferences are imported
 * into it, and the ARouter executor is built before ARouter.init. The privacy agreement is checked
 * twice. Several steps write static fields that other code reads later.
 */
package app.init;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.CrashMonitorTask;
import com.torveria.duapp.common.base.delegate.utils.OptimizedUtils;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.PrivacyChecker;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.activity.fix.BadTokenChecker;
import app.crash2.CrashGlobals;
import app.debug.EnvFlags;
import app.init2.ARouterExecutor;
import app.init2.LogRejectedExecutionHandler;
import appinfo.AppInfoUtils;
import maps.MapBuilder2;
import app.display.ScreenUtils;
import threads.NamedThreadFactory;

public final class AppInitTask extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        // The state array holds the application at index 0 and the join point at index 1.
        Object[] state = this.state;
        OptimizedApplication application = (OptimizedApplication)state[0];
        JoinPoint joinPoint = (JoinPoint)state[1];
        boolean webLaterInitAllowed = OptimizedApplication.webLaterInitAllowed;
        DuDCGlobal.register(application.context);
        WidgetGlobal.application = application.context;
        mall.MallContext.Holder.INSTANCE.context = application.context;
        MMKV.disableProcessModeChecker();
        MMKVLogLevel logLevel;
        // MMKV logs at debug level only when EnvFlags.enabled is set, and at info level otherwise.
        if (EnvFlags.enabled) {
            logLevel = MMKVLogLevel.LevelDebug;
        } else {
            logLevel = MMKVLogLevel.LevelInfo;
        }

        MMKV.initialize(application.context, logLevel);
        Context appContext = application.context.getApplicationContext();
        // These imports come after MMKV.initialize, so the MMKV storage they write into is already
        // set up.
        MmkvUtils.importSharedPreferences(appContext, "USERS", "du_account");
        MmkvUtils.importSharedPreferences(appContext, "share_data", (String)null);
        MmkvUtils.importSharedPreferences(appContext, "InitSP", (String)null);
        MmkvUtils.importSharedPreferences(appContext, "CookiePersistence", "CookiePersistence");
        // The privacy result is stored as isFirstLaunch. startedFlag is set only after the crash
        // setup succeeds, so a failed attempt leaves it false.
        boolean privacyAccepted = PrivacyChecker.checkPrivacyPolicy(null);
        application.isFirstLaunch = privacyAccepted;
        if (privacyAccepted && !application.startedFlag) {
            try {
                Thread.setDefaultUncaughtExceptionHandler(new AgreementUrlCallback(application));
                CrashMonitorTask.initialize(application.context);
                CrashGlobals.active = false;
                application.startedFlag = true;
            } catch (Throwable e) {
                // Failures are saved under the "preloadHeiner" tag. An InvocationTargetException
                // is unwrapped first, so the stored exception is the underlying cause.
                if (e instanceof InvocationTargetException) {
                    OptimizedUtils.saveException(((InvocationTargetException)e).getTargetException(), "preloadHeiner");
                } else {
                    OptimizedUtils.saveException(e, "preloadHeiner");
                }
            }
        }

        Context context = application.context;
        // With a null context the metrics step is skipped entirely, and ScreenUtils.initialized
        // keeps its previous value.
        if (context != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;
            // Width always holds the shorter side, height the longer one
            if (heightPixels > widthPixels) {
                ScreenUtils.screenWidth = widthPixels;
                ScreenUtils.screenHeight = heightPixels;
            } else {
                ScreenUtils.screenWidth = heightPixels;
                ScreenUtils.screenHeight = widthPixels;
            }

            ScreenUtils.appContext = context;
            ScreenUtils.density = context.getResources().getDisplayMetrics().density;
            ScreenUtils.displayMetrics = context.getResources().getDisplayMetrics();
            ScreenUtils.initialized = true;
        }

        // The background task is queued only when the privacy check above passed.
        if (application.isFirstLaunch) {
            DuThreadPool.execute(new AgreementSpanClickListener());
        }

        if (EnvFlags.enabled) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }

        // Lazily create the shared ARouter executor
        if (ARouterExecutor.instance == null) {
            // Double-checked locking: the second null test stops two threads that both passed the
            // first check from each building an executor.
            synchronized (ARouterExecutor.class) {
                if (ARouterExecutor.instance == null) {
                    int maxPoolSize = ARouterExecutor.maxPoolSize;
                    TimeUnit unit = TimeUnit.SECONDS;
                    // The pool has 1 core thread and grows to ARouterExecutor.maxPoolSize. Extra
                    // threads idle for 30 seconds are dropped. The queue holds 64 tasks; once it
                    // is full and the pool is at maximum, LogRejectedExecutionHandler receives the
                    // rejected work.
                    ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(64);
                    ARouterExecutor.BaseThreadFactory baseThreadFactory = new ARouterExecutor.BaseThreadFactory();
                    LogRejectedExecutionHandler rejectedHandler = new LogRejectedExecutionHandler();
                    NamedThreadFactory threadFactory = new NamedThreadFactory(baseThreadFactory,
                            "\u200bcom.torveria.duapp.common.base.delegate.tasks.optimize.other.ARouterExecutor");
                    ARouterExecutor.instance = new ARouterExecutor(1, maxPoolSize, 30L, unit, queue, threadFactory, rejectedHandler,
                            "\u200bcom/torveria/duapp/common/base/delegate/tasks/optimize/other/ARouterExecutor");
                }
            }
        }

        // The executor and logger are set before ARouter.init, so initialisation already uses
        // them.
        ARouter.setExecutor(ARouterExecutor.instance);
        ARouter.setLogger(new ARouterLogger());
        ARouter.init(application.context);
        application.context.registerActivityLifecycleCallbacks(new BadTokenChecker.BadTokenCallback());
        // Privacy is checked again here instead of reusing isFirstLaunch, and performLaunchInit
        // runs only when it passes.
        if (PrivacyChecker.checkPrivacyPolicy(null)) {
            application.performLaunchInit();
        }

        // A negative shield value skips the report. In the mapping below, 0 gives CRASH_SELF_INIT,
        // 1 CRASH_SELF_GARY, 2 FORBIDDEN_BY_SAVED, and anything else UNKNOWN.
        if (application.forbiddenShieldValue >= 0) {
            HashMap map = MapBuilder2.of("__project__","dw-widget", "__logStore__","image-blink");
            String value;
            if (EnvFlags.enabled) {
                value = "YOUR_DEBUG_APP_KEY";
            } else {
                value = "YOUR_RELEASE_APP_KEY";
            }

            map.put("appKey", value);
            map.put("section", "CRASH_SELF_INIT");
            int shieldValue = application.forbiddenShieldValue;
            if (shieldValue == 0) {
                value = "CRASH_SELF_INIT";
            } else if (shieldValue == 1) {
                value = "CRASH_SELF_GARY";
            } else if (shieldValue == 2) {
                value = "FORBIDDEN_BY_SAVED";
            } else {
                value = "UNKNOWN";
            }

            map.put("type", value);
            map.put("module", "achilles");
            map.put("process", AppInfoUtils.getProcessName(application.context));
            WidgetCollector.getInstance().report(map);
            // After the report, -2 is stored under forbiddenShieldKey, so the saved value becomes
            // negative. apply() writes it asynchronously.
            application.achillesPreferences.edit().putInt(application.forbiddenShieldKey, -2).apply();
        }

        return null;
    }

    public AppInitTask(Object[] state) {
        super(state);
    }
}
