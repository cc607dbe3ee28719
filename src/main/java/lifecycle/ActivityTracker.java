package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity on top (the one last resumed, held weakly) and, through ForegroundCounter,
 * how many activities are started. It works once register(application) has added it to the
 * application's lifecycle callbacks.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> topActivity;
    private boolean registered;

    public static final class Holder {
        public static final ActivityTracker INSTANCE = new ActivityTracker();
        public static final ActivityTracker instance = INSTANCE;
    }

    public synchronized void register(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getTopActivity() {
        WeakReference<Activity> ref = topActivity;
        return ref == null ? null : ref.get();
    }

    public Activity getActivity() {
        return getTopActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ForegroundCounter.count.incrementAndGet();
        synchronized (ForegroundCounter.activities) {
            ForegroundCounter.activities.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ForegroundCounter.count.decrementAndGet();
        synchronized (ForegroundCounter.activities) {
            ForegroundCounter.activities.remove(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getTopActivity() == activity) {
            topActivity = null;
        }
    }
}
