package com.torveria.duapp.libs.duapm2.task;

import android.app.Activity;
import android.os.SystemClock;

import app.monitor.ActivityLifecycleAdapter;
import com.torveria.duapp.libs.duapm2.info.SampleInfo;

/** Module "pageNav": reports each move from one screen to the next and how long the last was shown. */
public final class PageNavTask extends ApmTask<SampleInfo> {
    public String lastPage;
    public long lastResumeMs;

    @Override
    public String getTaskName() {
        return "pageNav";
    }

    @Override
    public void onStart() {
        super.onStart();
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onStop() {
        super.onStop();
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public final ActivityLifecycleAdapter callbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            PageNavTask.this.onActivityResumed(activity);
        }
    };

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
}
