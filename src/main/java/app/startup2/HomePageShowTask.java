/*
 * Marks the end of app startup at the home page's first drawn frame. When run, it stamps the frame
 * time into the shared static startup metric, then stops and unregisters the lifecycle adapter. It
 * adds the page name, the elapsed launch time and the started-activity count, and closes the
 * startup trace. Finally it passes the metric to every registered listener, unless the app went to
 * the background during startup.
 */
package app.startup2;

import android.app.Activity;

import app.log2.AppLogger;
import app.appstate.AppStateMonitor;
import app.monitor.ActivityLifecycleAdapter;

import com.torveria.duapp.libs.duapm2.impl.appstartup.AppStartUpMethodInfo;
import com.torveria.duapp.libs.duapm2.impl.appstartup.StartupMetric;
import com.torveria.duapp.libs.duapm2.metrics.SpanTrace;

public final class HomePageShowTask implements Runnable {

    public final AppStartupTracker.StartupActivityAdapter drawListener;
    public final Activity activity;

    public HomePageShowTask(Activity activity, AppStartupTracker.StartupActivityAdapter startupActivityAdapter) {
        this.activity = activity;
        this.drawListener = startupActivityAdapter;
    }

    @Override
    public final void run() {

        Activity activity = this.activity;
        AppStartupTracker.StartupActivityAdapter drawListener = this.drawListener;

        /*
         * 以首次绘制完毕为首页上屏完成
         */
        StartupMetric startupMetric = AppStartupTracker.startupMetric;

        startupMetric.getMethodInfo().add(new AppStartUpMethodInfo("onFrame",
                activity.getComponentName().getClassName(), System.currentTimeMillis()));
        startupMetric.setAppHomeFirstFrameFinishTime(System.currentTimeMillis());


        // The adapter is stopped and removed before its activity count is read, so this run
        // reports the count as it stands at the first frame.
        drawListener.stop();

        AppStateMonitor.removeLifecycleCallbacks(drawListener);

        int actNum = drawListener.startedActivityCount;
        long nowTime = System.currentTimeMillis();
        startupMetric.getTags().put("home_page_name", activity.getClass().getCanonicalName());
        // Elapsed milliseconds from the launch start to now; for example, a launch start of 1000
        // and now at 3500 gives 2500.
        startupMetric.addMetric("home_page_show_et", nowTime - startupMetric.getAppLaunchStartTime());
        startupMetric.addMetric("startedActivity", actNum);


        SpanTrace startupTrace = AppStartupTracker.startupTrace;

        startupTrace.setAttribute("calculateHomePageVisibleBy", "decorViewPostCallback");

        startupTrace.setAttribute("mainPageName", activity.getClass().getCanonicalName());

        long endTime = System.currentTimeMillis();
        startupMetric.isFirstLaunchInTheDevice(AppStateMonitor.firstLaunch);
        startupMetric.isFirstLaunchInCurAppVersion(AppStateMonitor.firstUserLaunch);
        startupTrace.setEndTime(endTime);
        // If the app was backgrounded mid-startup, the log notes that this launch's duration is
        // not recorded and no listener receives the metric, although the trace end time above is
        // still set.
        if (AppStartupTracker.appBackgrounded) {
            AppLogger.tag("apm").info("启动过程中退到后台，不记录本次启动耗时");
        } else {
            for (StartupMetricListener startupMetricListener : AppStartupTracker.startupCallbacks) {
                startupMetricListener.onStartupMetric(AppStartupTracker.startupMetric);
            }
        }
    }
}
