/*
 * Turns an activity translucent at runtime by reflectively calling Activity's hidden
 * convertToTranslucent, passing the activity's own options. Reflective lookups are cached in
 * static fields shared by all instances. The static pendingActivity lets requestTranslucent run
 * one conversion at a time, and a later request waits on an idle handler. Each request stamps
 * requestToken, and replies arrive through TranslucentProxyHandler or the failure paths into
 * applyTranslucentResult, which updates isTranslucent only for the current token. Every caught
 * failure is reported to BM.app() with its stack trace under one event name.
 */
package com.torveria.duapp.common.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.libs.bpm.BM;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class ActivityTranslucentUtil implements DefaultLifecycleObserver {
    public final WeakReference<Activity> activityRef;
    /**
     * Token of the latest request, taken from elapsedRealtime; a reply carrying any other token is
     * treated as stale.
     */
    public long requestToken;
    /**
     * Set only in applyTranslucentResult; while it is true, requestTranslucent does nothing.
     */
    public boolean isTranslucent;
    /**
     * A single handler per instance, so the handler that requestTranslucent queues is the same
     * object that onDestroy removes.
     */
    public final TranslucentIdleHandler idleHandler = new TranslucentIdleHandler(this);
    public static Method convertToTranslucentMethod;
    public static Method getActivityOptionsMethod;
    /**
     * Set before the first lookup; if that lookup throws, the method field stays null and
     * requestTranslucent then reports failure at once instead of looking up again.
     */
    public static boolean reflectionInitialized = false;
    /**
     * Non-null while a requestTranslucent conversion is waiting for its reply; the static
     * convertToTranslucent neither sets nor checks it.
     */
    public static WeakReference<Activity> pendingActivity;
    /**
     * Activity's nested listener interface, found by simple name; it stays null if no nested class
     * has that name.
     */
    public static Class translucentListenerClass;

    /**
     * The observer is registered only for AppCompatActivity, so only for those activities does
     * onDestroy remove a queued idle handler.
     */
    public ActivityTranslucentUtil(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            compatActivity.getLifecycle().addObserver(this);
        }
        activityRef = new WeakReference<>(activity);
    }

    /**
     * One-shot conversion without a completion listener; it leaves the token, isTranslucent and
     * pendingActivity untouched, and on success also makes the window background transparent.
     * Failure returns the throwable inside the result instead of throwing.
     */
    public static TranslucentResult convertToTranslucent(Activity activity) {
        try {
            if (translucentListenerClass == null) {
                Class[] declaredClasses = Activity.class.getDeclaredClasses();
                for (Class cls : declaredClasses) {
                    if (cls.getSimpleName().equals("TranslucentConversionListener")) {
                        translucentListenerClass = cls;
                        break;
                    }
                }
            }
            if (convertToTranslucentMethod == null) {
                reflectionInitialized = true;
                Method optionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
                optionsMethod.setAccessible(true);
                getActivityOptionsMethod = optionsMethod;
                // The lookup needs the listener class as the first parameter type, so the class
                // search above has to run first.
                Method translucentMethod = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{translucentListenerClass, ActivityOptions.class});
                translucentMethod.setAccessible(true);
                convertToTranslucentMethod = translucentMethod;
            }
            Object activityOptions = getActivityOptionsMethod.invoke(activity, new Object[0]);
            convertToTranslucentMethod.invoke(activity, new Object[]{null, activityOptions});
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return new TranslucentResult(true, null);
        } catch (Throwable th) {
            HashMap<String, String> map = new HashMap<>();
            map.put("stackInfo", Log.getStackTraceString(th));
            BM.app().report("du_app_activity_translucent_error", map);
            return new TranslucentResult(false, th);
        }
    }

    // Callbacks from a superseded request (older token) are ignored.
    public static void applyTranslucentResult(TranslucentCallbackImpl translucentCallback, boolean success) {
        ActivityTranslucentUtil activity = translucentCallback.activity;
        long token = activity.requestToken;
        if (translucentCallback.token == token) {
            // A failed result for a request with finishRequested set is retried with
            // requestTranslucent(false). Because pendingActivity is cleared only after this call,
            // that retry just queues the idle handler, and the next attempt runs on the following
            // idle pass. Every other result is stored in isTranslucent.
            if (!translucentCallback.finishRequested || success) {
                activity.isTranslucent = success;
            } else {
                activity.requestTranslucent(false);
            }
        }
        // Cleared even for stale tokens, so any reply frees the slot for the next request.
        pendingActivity = null;
    }

    public static final class TranslucentResult {
        public final boolean success;
        @Nullable
        public final Throwable error;

        public TranslucentResult(boolean success, Throwable th) {
            this.success = success;
            this.error = th;
        }
    }

    /**
     * finishRequested is carried into the callback, where it decides whether a failed result leads
     * to another attempt.
     */
    public final void requestTranslucent(boolean finishRequested) {
        Activity activity = activityRef.get();
        // Nothing happens once the activity is translucent or has been garbage collected.
        if (!isTranslucent && activity != null) {
            // Another conversion is still running; retry once the main queue is idle.
            if (pendingActivity != null) {
                Looper.myQueue().addIdleHandler(idleHandler);
                return;
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            requestToken = elapsedRealtime;
            TranslucentCallbackImpl translucentCallback = new TranslucentCallbackImpl(this, elapsedRealtime, finishRequested);
            // Marked before the reflective call so that any request made in the meantime waits for
            // this one.
            pendingActivity = new WeakReference<>(activity);
            try {
                if (translucentListenerClass == null) {
                    Class[] declaredClasses = Activity.class.getDeclaredClasses();
                    for (Class cls : declaredClasses) {
                        if (cls.getSimpleName().equals("TranslucentConversionListener")) {
                            translucentListenerClass = cls;
                            break;
                        }
                    }
                }
                // Proxy for the hidden listener interface that reports when the conversion is done.
                Object obj = null;
                if (translucentListenerClass != null) {
                    TranslucentProxyHandler translucentProxyHandler = new TranslucentProxyHandler(translucentCallback);
                    obj = Proxy.newProxyInstance(translucentListenerClass.getClassLoader(), new Class[]{translucentListenerClass}, translucentProxyHandler);
                }
                // An earlier lookup already failed, so failure is applied immediately, which also
                // clears pendingActivity.
                if (convertToTranslucentMethod == null && reflectionInitialized) {
                    applyTranslucentResult(translucentCallback, false);
                    return;
                }
                if (convertToTranslucentMethod == null) {
                    reflectionInitialized = true;
                    Method optionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
                    optionsMethod.setAccessible(true);
                    getActivityOptionsMethod = optionsMethod;
                    Method translucentMethod = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{translucentListenerClass, ActivityOptions.class});
                    translucentMethod.setAccessible(true);
                    convertToTranslucentMethod = translucentMethod;
                }
                Object activityOptions = getActivityOptionsMethod.invoke(activity, new Object[0]);
                // With a proxy, the result arrives later through TranslucentProxyHandler, so
                // nothing is applied here on success.
                convertToTranslucentMethod.invoke(activity, new Object[]{obj, activityOptions});
                // Without a proxy no reply can come, so failure is applied here to release
                // pendingActivity.
                if (obj == null) {
                    applyTranslucentResult(translucentCallback, false);
                }
            } catch (Throwable th) {
                HashMap<String, String> map = new HashMap<>();
                map.put("stackInfo", Log.getStackTraceString(th));
                BM.app().report("du_app_activity_translucent_error", map);
                // Failure is applied after reporting so pendingActivity does not stay set.
                applyTranslucentResult(translucentCallback, false);
            }
        }
    }

    /**
     * Marker interface with no methods; TranslucentProxyHandler casts its callback back to
     * TranslucentCallbackImpl to reach the request's fields.
     */
    public interface TranslucentCallback {
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // Drops a queued retry so that requestTranslucent does not run after the activity is
        // destroyed.
        Looper.myQueue().removeIdleHandler(idleHandler);
    }
}
