/*
 * Start-up task whose onTaskRun fills shared static configuration for drawables, fastjson parsing,
 * toasts, exposure tracking and network-change watching, all from the Application the task holds.
 * Screen size goes into DrawableConfig, a new DParseConfig replaces ParserConfig.global, and
 * ToastUtils.currentToast is replaced by one of three toast kinds, chosen by notification
 * permission and API level. The toast steps depend on their order: the old toast is cancelled
 * first, then the new one is installed, and only then is ToastCompat created, so it can pick up
 * that toast. ToastCompat and the network helper are guarded by null checks and created once only,
 * while the other values are overwritten on every run.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.fastjson.parser.DParseConfig;
import com.alibaba.fastjson.parser.ParserConfig;
import com.torveria.duapp.common.drawable.DrawableConfig;
import com.torveria.duapp.common.drawable.DrawableDimens;
import com.torveria.duapp.common.drawable.DuDrawableCache;
import com.torveria.duapp.common.exposure.ExposureTracker;
import com.torveria.duapp.common.utils.NetworkChangeHelper;
import com.torveria.duapp.common.utils.ToastUtils;

import java.lang.reflect.Field;


import org.jetbrains.annotations.NotNull;

import app.task2.TaskBootstrap;

import app.toast.ActivityTracker;
import app.toast.CustomToast;
import app.toast.SafeToast;
import app.toast.ToastHandler;
import toast.ToastCompat;
import app.toast.WindowToast;

public final class DisplayToastInitTask extends TaskBootstrap {

    public DisplayToastInitTask(Application application, String process, boolean isMainProcess) {
        super(application, process, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NotNull String process) {
        DuDrawableCache drawableCache = DrawableConfig.cache;
        Application application = this.instance;
        DrawableConfig.application = application;
        DrawableDimens.displayMetrics = application.getResources().getDisplayMetrics();
        Object systemService = application.getSystemService("window");
        // getSystemService may return null or another type, so the cast falls back to null and the
        // point stays at 0,0.
        WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        Point point = new Point();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getSize(point);
            }
        }
        // A point left at 0,0, with no window manager or no display, fails both checks below, so
        // DrawableConfig keeps its earlier width and height instead of being set to zero.
        int x = point.x;
        if (x > 0) {
            DrawableConfig.screenWidth = x;
        }
        int y = point.y;
        if (y > 0) {
            DrawableConfig.screenHeight = y;
        }

        ParserConfig.global = new DParseConfig();

        Application appContext = this.instance;
        ToastUtils.appContext = appContext;
        Toast currentToast = ToastUtils.currentToast;
        if (currentToast != null) {
            currentToast.cancel();
        }
        // Notifications enabled selects an ordinary toast object. Otherwise the else branch
        // installs a WindowToast that is linked to an ActivityTracker registered for activity
        // lifecycle callbacks.
        if (NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
            // Only API level 25 gets SafeToast with the handler swap below; every other level with
            // notifications on gets a CustomToast.
            if (Build.VERSION.SDK_INT == 25) {
                SafeToast safeToast = new SafeToast(appContext);
                // API 25 上用包装过的 Handler 替换 Toast 内部 TN 的 mHandler
                try {
                    // The private field mTN is read first, then mHandler on that object's type,
                    // and the original handler becomes the SafeHandler's target.
                    Field tnField = Toast.class.getDeclaredField("mTN");
                    tnField.setAccessible(true);
                    Object tn = tnField.get(safeToast);
                    Field handlerField = tnField.getType().getDeclaredField("mHandler");
                    handlerField.setAccessible(true);
                    Handler handler = (Handler) handlerField.get(tn);
                    SafeToast.SafeHandler toastHandler = new SafeToast.SafeHandler();
                    toastHandler.target = handler;
                    handlerField.set(tn, toastHandler);
                } catch (Exception ignored) {
                }
                // Any reflection failure is swallowed, so safeToast is still installed, only with
                // its handler left unwrapped.
                ToastUtils.currentToast = safeToast;
            } else {
                ToastUtils.currentToast = new CustomToast(appContext);
            }
        } else {
            WindowToast windowToast = new WindowToast(appContext);
            windowToast.application = appContext;
            // The tracker is built around the toast and then stored back in the toast's tracker
            // field, so each refers to the other.
            ActivityTracker activityTracker = new ActivityTracker(windowToast);
            appContext.registerActivityLifecycleCallbacks(activityTracker);
            windowToast.tracker = activityTracker;
            ToastUtils.currentToast = windowToast;
        }
        // Runs only on the first pass. On later runs toastCompat keeps the toast it was first
        // given, even though currentToast was replaced above.
        if (ToastUtils.toastCompat == null) {
            ToastCompat toastCompat = ToastUtils.toastCompat = new ToastCompat();
            ToastUtils.toastConfig = new ToastHandler();
            CustomToast toast = ToastUtils.currentToast;
            if (toast != null) {
                toastCompat.toast = toast;
            }
        }

        // Gives the exposure tracker the RecyclerView callback that counts header and load-more
        // rows.
        ExposureTracker.callback = new ExposureRecyclerHelper();

        // From here on every connectivity change is posted as a NetworkChangeEvent; QsnConfigStore,
        // NetChangedRetryHelper and HandleNetworkChange read this helper and its lastNetworkInfo.
        if (NetworkChangeHelper.instance == null) {
            // Created once per process; later runs keep the first helper and its listener.
            NetworkChangeHelper.instance = new NetworkChangeHelper(appContext, new NetworkChangeListener());
        }
    }
}
