/*
 * Lifecycle callbacks that capture the referrer of the first activity created and store it in
 * ReferrerHolder. When that referrer is non-empty, an AppInfoLoader is queued on the shared
 * executor in ExecutorHolder, which is created if absent, so the package lookup runs off the
 * calling thread. All other callbacks do nothing.
 */
package app.referrer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.AppLogger;
import app.thread.NamedExecutor;

import java.lang.reflect.Field;

public final class ReferrerCollector implements Application.ActivityLifecycleCallbacks {
    /**
     * The platform delivers onActivityPreCreated only on Android 10 (API 29) and later.
     */
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!ReferrerHolder.initialized && activity != null) {
            // The flag is set before the reflective read, so capture happens once even if that
            // read fails or later activities arrive.
            ReferrerHolder.initialized = true;
            String referrer;
            try {
                // Activity keeps the referrer in a hidden field
                Field referrerField = Activity.class.getDeclaredField("mReferrer");
                referrerField.setAccessible(true);
                referrer = (String) referrerField.get(activity);
            } catch (Exception e) {
                AppLogger.tag("evila").error(e);
                // Any reflection failure leaves an empty referrer, which skips the loader below.
                referrer = "";
            }
            ReferrerHolder.referrer = referrer;
            activity.getClass().getClass();
            boolean initialized = ReferrerHolder.initialized;
            // TextUtils.isEmpty treats a null field value as empty too, so no lookup is queued in
            // that case.
            if (!TextUtils.isEmpty(ReferrerHolder.referrer)) {
                if (ExecutorHolder.executor == null) {
                    ExecutorHolder.executor = new NamedExecutor(new EvilaThreadFactory(), "\u200bcom.torveria.duapp.libs.evila.EvilaConfig");
                }
                ExecutorHolder.executor.execute(new AppInfoLoader(activity));
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
