package com.torveria.duapp.libs.duapm2.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

/** Module "pageNav": reports each move from one screen to the next and how long the last was shown. */
public final class PageNavTask extends ApmTask<SampleInfo> implements Application.ActivityLifecycleCallbacks {
    public String lastPage;
    public long lastResumeMs;

    @Override
    public String getTaskName() {
        return "pageNav";
    }

    @Override
    public void onStart() {
        super.onStart();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String page = activity.getClass().getName();
        long now = SystemClock.uptimeMillis();
        if (!page.equals(lastPage)) {
            reportEvent(new SampleInfo(getTaskName())
                    .put("from", lastPage)
                    .put("to", page)
                    .put("fromStayMs", lastPage == null ? 0 : now - lastResumeMs));
            lastPage = page;
        }
        lastResumeMs = now;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
