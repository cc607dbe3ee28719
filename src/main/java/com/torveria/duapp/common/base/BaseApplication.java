package com.torveria.duapp.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import java.lang.reflect.Method;

import lifecycle.ActivityTracker;
import prefs.AppPreferences;

/**
 * Application base of the seller app. It hands the start to OptimizedApplication: attachBaseContext
 * runs its compat hooks (CompatHookTask), onCreate its init (AppInitTask: storage, ARouter, and the
 * launch task graph once the privacy policy is agreed). The splash screen finishes a start that the
 * privacy check held back through launchInitializer and deferredInitializer.
 */
public class BaseApplication extends Application {

    /**
     * Route tables, registered the way the ARouter build plugin registers them
     * (LogisticsCenter.register from loadRouterMap): the router's own tables, then one root table a
     * group, the provider tables and the interceptor tables. A table that is missing is logged by
     * the router and skipped.
     */
    private static final String[] ROUTE_TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$developer", "ARouter$$Providers$$developer",
            "ARouter$$Root$$sellerHome", "ARouter$$Root$$seller", "ARouter$$Root$$order",
            "ARouter$$Root$$product", "ARouter$$Root$$pay", "ARouter$$Root$$deposit",
            "ARouter$$Root$$search", "ARouter$$Providers$$search", "ARouter$$Root$$preview", "ARouter$$Root$$cashLoan",
            "ARouter$$Root$$financeHawk", "ARouter$$Root$$financial_dsl", "ARouter$$Root$$financial_stage",
            "ARouter$$Providers$$seller", "ARouter$$Providers$$pay", "ARouter$$Providers$$deposit",
            "ARouter$$Providers$$financial_dsl",
            "ARouter$$Root$$web", "ARouter$$Providers$$web", "ARouter$$Root$$push", "ARouter$$Providers$$push",
            "ARouter$$Root$$servizio", "ARouter$$Providers$$servizio",
            "ARouter$$Root$$account", "ARouter$$Root$$accountApi", "ARouter$$Root$$common",
            "ARouter$$Root$$finance", "ARouter$$Root$$hawk", "ARouter$$Root$$home", "ARouter$$Root$$launcher",
            "ARouter$$Root$$login", "ARouter$$Root$$mallAccount", "ARouter$$Root$$mallQsn",
            "ARouter$$Root$$mall_address", "ARouter$$Root$$mall_seller", "ARouter$$Root$$media",
            "ARouter$$Root$$mini", "ARouter$$Root$$orderV2", "ARouter$$Root$$photo_viewer_old",
            "ARouter$$Root$$player", "ARouter$$Root$$shop_cart", "ARouter$$Root$$tcc",
            "ARouter$$Root$$update", "ARouter$$Providers$$accountApi",
            "ARouter$$Providers$$finance", "ARouter$$Providers$$hawk", "ARouter$$Providers$$home",
            "ARouter$$Providers$$login", "ARouter$$Providers$$mallQsn",
            "ARouter$$Providers$$mall_address", "ARouter$$Providers$$mall_seller",
            "ARouter$$Providers$$media", "ARouter$$Providers$$mini", "ARouter$$Providers$$player",
            "ARouter$$Providers$$shop_cart", "ARouter$$Providers$$tcc",
            "ARouter$$Providers$$update", "ARouter$$Root$$merchant", "ARouter$$Root$$transaction",
            "ARouter$$Root$$wallet", "ARouter$$Providers$$wallet",
            "ARouter$$Root$$router", "ARouter$$Providers$$router",
            "ARouter$$Interceptors$$login", "ARouter$$Interceptors$$common", "ARouter$$Interceptors$$mall",
            "ARouter$$Interceptors$$finance", "ARouter$$Interceptors$$sellerHome", "ARouter$$Interceptors$$search",
            "ARouter$$Interceptors$$hawk"
    };

    private static BaseApplication instance;

    /**
     * When this process's application object was made, in ms since the epoch.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * When the start reached attachBaseContext, in ms since the epoch.
     */
    public long appStartTime;

    public OptimizedApplication delegate;

    /**
     * Runs the launch init after the user agreed to the privacy policy on the splash screen.
     */
    public final LaunchInitializer launchInitializer = new LaunchInitializer();
    /**
     * Started by the splash screen once the privacy policy was already agreed at this start.
     */
    public final DeferredInitializer deferredInitializer = new DeferredInitializer();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // BM and RefererTracker take the application from WidgetGlobal; the launch hooks below may
        // already load them.
        WidgetGlobal.application = this;
        com.torveria.duapp.common.helper.AppHolder.application = this;
        appStartTime = System.currentTimeMillis();
        AppPreferences.init(this);
        delegate = new OptimizedApplication(this);
        try {
            delegate.attachBaseContext(base, currentProcessName());
        } catch (Throwable e) {
            throw new RuntimeException("application attach failed", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerRouteTables();
        ActivityTracker.Holder.INSTANCE.register(this);
        try {
            delegate.onCreate();
        } catch (Throwable e) {
            throw new RuntimeException("application init failed", e);
        }
    }

    /**
     * The build plugin calls LogisticsCenter.register for each table that the build holds, before
     * ARouter reads its tables; without the plugin the program makes the same calls, before
     * AppInitTask's ARouter.init.
     */
    private static void registerRouteTables() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                String className = "com.alibaba.android.arouter.routes." + table;
                try {
                    Class.forName(className, false, BaseApplication.class.getClassLoader());
                } catch (ClassNotFoundException absent) {
                    // Like the plugin, register only the tables that this build holds.
                    continue;
                }
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route tables not registered", e);
        }
    }

    private String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return getPackageName();
    }

    public final class LaunchInitializer {
        public void initialize() {
            // performLaunchInit returns at once when it already ran.
            delegate.performLaunchInit();
        }
    }

    public final class DeferredInitializer {
        private boolean started;

        public void start() {
            if (started) {
                return;
            }
            started = true;
            // A start whose privacy check passed in onCreate has run the launch init there; this
            // runs it for a start that reached the splash screen without it.
            delegate.performLaunchInit();
        }
    }
}
