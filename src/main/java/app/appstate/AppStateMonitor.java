/*
 * Tracks whether the app is in the foreground or background by keeping a weak set of resumed
 * activities. It also records the most recent activity and records the first-launch flags. The
 * single lifecycleCallbacks object, once registered with the Application, updates that set and
 * processState on resume and stop. It forwards every lifecycle event to the callbacks added
 * through addLifecycleCallbacks. Each foreground/background transition goes through
 * updateProcessState, which notifies every StateListener. updateFirstLaunchFlag is independent of
 * the lifecycle path: it uses marker directories under the app's files dir to decide firstLaunch
 * and firstUserLaunch.
 */
package app.appstate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.torveria.duapp.libs.duapm2.support.ApplicationProcessState;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.apm.ApmErrors;
import app.apm2.ApmClient;
import clock.HybridClock;

/**
 * Used to keep track of application foreground/background states.
 */
@SuppressLint("StaticFieldLeak")
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AppStateMonitor {
    /**
     * Wall-clock time in milliseconds captured when this class is initialized.
     */
    public static long startTime;

    /**
     * Stays true until the first background-to-foreground transition in onActivityResumed clears
     * it.
     */
    public static boolean firstForeground;
    // true when the app-wide launch marker directory did not exist yet
    public static volatile boolean firstLaunch = true;
    // true when the marker directory for the current user did not exist yet
    public static volatile boolean firstUserLaunch = true;

    @Nullable
    public static Context appContext;
    /**
     * Null until an activity first resumes. After that it holds the HybridClock time of the latest
     * background-to-foreground transition.
     */
    @Nullable
    public static Long foregroundStartTime;

    /**
     * Holds the instance returned by getInstance. Most state here is static, and backgroundUptime
     * is the only per-instance field.
     */
    @NotNull
    public static final AppStateMonitor INSTANCE = new AppStateMonitor();

    /** SystemClock.uptimeMillis() when the app last went to the background (SessionTracker). */
    public volatile long backgroundUptime;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    static {
        // processState is declared further down with no initializer, so the value assigned here
        // survives. Adding an initializer to that declaration would overwrite this BACKGROUND
        // default.
        startTime = System.currentTimeMillis();
        firstForeground = true;
        processState = ApplicationProcessState.BACKGROUND;
    }

    /**
     * Current state. It is written only by updateProcessState and read without a lock.
     */
    @NotNull
    public static ApplicationProcessState processState;

    /**
     * Map is used as set, value is not used.
     */
    @NotNull
    public static final WeakHashMap<Activity, Boolean> foregroundActivities = new WeakHashMap<>();

    /**
     * Raw set of StateListener objects guarded by its own monitor. Adding the same listener twice
     * leaves one entry.
     */
    @NotNull
    public static final HashSet stateListeners = new HashSet();

    /**
     * Weak so a finished activity can still be garbage-collected. get() may return null.
     */
    @NotNull
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Forwarding targets, guarded by their own monitor. A callback added twice receives each event
     * twice, and remove drops one occurrence.
     */
    @NotNull
    public static final ArrayList<ActivityLifecycleCallbacks> callbackList = new ArrayList<>();

    @NotNull
    public static final ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * The state is assigned before notifying. Listeners run while the lock is held, but iteration
     * goes over an array copy. A listener that adds or removes listeners on the same thread
     * re-enters the lock without a ConcurrentModificationException.
     */
    public static final void updateProcessState(ApplicationProcessState newState) {
        processState = newState;

        synchronized (stateListeners) {
            Object[] listeners = stateListeners.toArray(new Object[0]);
            for (Object listener : listeners) {
                ((StateListener) listener).onProcessStateChanged(processState);
            }
        }
    }

    public static void addStateListener(@NotNull StateListener listener) {
        synchronized (stateListeners) {
            stateListeners.add(listener);
        }
    }

    public static void removeStateListener(@NotNull StateListener listener) {
        synchronized (stateListeners) {
            stateListeners.remove(listener);
        }
    }

    /**
     * Registered callbacks receive every event that lifecycleCallbacks receives, in registration
     * order.
     */
    public static void addLifecycleCallbacks(@NotNull ActivityLifecycleCallbacks lifecycleCallbacks) {
        synchronized (callbackList) {
            callbackList.add(lifecycleCallbacks);
        }
    }

    public static void removeLifecycleCallbacks(@NotNull ActivityLifecycleCallbacks lifecycleCallbacks) {
        synchronized (callbackList) {
            callbackList.remove(lifecycleCallbacks);
        }
    }

    public static boolean started;

    static {
        // Each method takes a fresh snapshot. A null snapshot means no callbacks are registered,
        // so nothing is forwarded.
        lifecycleCallbacks = new ActivityLifecycleCallbacks() {
            public void onActivityCreated(
                    @NotNull Activity activity,
                    @Nullable Bundle savedInstance
            ) {
                // Dispatching from a copy, outside the lock, lets a callback add or remove
                // callbacks while events are being delivered.
                Object[] callbacks = snapshotCallbacks();
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((ActivityLifecycleCallbacks) callback).onActivityCreated(
                                activity,
                                savedInstance
                        );
                    }
                }
                currentActivity = new WeakReference<>(activity);
            }

            public void onActivityStarted(@NotNull Activity activity) {
                Object[] callbacks = snapshotCallbacks();
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((ActivityLifecycleCallbacks) callback).onActivityStarted(
                                activity
                        );
                    }
                }
            }

            public void onActivityResumed(@NotNull Activity activity) {
                // Set before the state change so that listeners notified below already see this
                // activity.
                currentActivity = new WeakReference<>(activity);
                // An empty set means no activity was visible, so this resume is the
                // background-to-foreground transition. Trace: A resumes → {A}, FOREGROUND. B
                // resumes → {A,B}. A stops → {B}, no change. B stops → {}, BACKGROUND.
                if (!foregroundActivities.isEmpty()) {
                    foregroundActivities.put(activity, true);
                } else {
                    // Recorded before listeners are notified, so they can read the new start time.
                    foregroundStartTime = HybridClock.INSTANCE.now();
                    foregroundActivities.put(activity, true);
                    updateProcessState(ApplicationProcessState.FOREGROUND);
                    if (firstForeground) {
                        firstForeground = false;
                    }
                }

                // The own state is updated before forwarding, so forwarded callbacks already
                // observe FOREGROUND.
                Object[] callbacks = snapshotCallbacks();
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((ActivityLifecycleCallbacks) callback).onActivityResumed(
                                activity
                        );
                    }
                }
            }

            public void onActivityPostResumed(@NotNull Activity activity) {
                // onActivityPostResumed exists on the callbacks interface only from API 29, so
                // forwarding is skipped on older devices.
                if (Build.VERSION.SDK_INT >= 29) {
                    Object[] callbacks = snapshotCallbacks();
                    if (callbacks != null) {
                        for (Object callback : callbacks) {
                            ((ActivityLifecycleCallbacks) callback).onActivityPostResumed(activity);
                        }
                    }
                }
            }

            public void onActivityPaused(@NotNull Activity activity) {
                Object[] callbacks = snapshotCallbacks();
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((ActivityLifecycleCallbacks) callback).onActivityPaused(activity);
                    }
                }
            }

            public void onActivityStopped(@NotNull Activity activity) {
                // An activity that never resumed is not in the set, so stopping it cannot move the
                // app to the background.
                if (foregroundActivities.containsKey(activity)) {
                    foregroundActivities.remove(activity);
                    if (foregroundActivities.isEmpty()) {
                        HybridClock.INSTANCE.now();
                        // The last visible activity stopped, so the state changes to BACKGROUND
                        // and currentActivity is cleared.
                        updateProcessState(ApplicationProcessState.BACKGROUND);
                        currentActivity = new WeakReference<>(null);
                    }
                }

                // Forwarded after the state update, so callbacks already observe BACKGROUND when
                // the last activity stops.
                Object[] callbacks = snapshotCallbacks();
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((ActivityLifecycleCallbacks) callback).onActivityStopped(activity);
                    }
                }
            }

            public void onActivitySaveInstanceState(
                    @NotNull Activity activity,
                    @NotNull Bundle outState
            ) {
                Object[] callbacks = snapshotCallbacks();
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((ActivityLifecycleCallbacks) callback).onActivitySaveInstanceState(activity, outState);
                    }
                }
            }

            public void onActivityDestroyed(@NotNull Activity activity) {
                Object[] callbacks = snapshotCallbacks();
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((ActivityLifecycleCallbacks) callback).onActivityDestroyed(activity);
                    }
                }
            }
        };
    }

    /**
     * Returns null instead of an empty array when nothing is registered. Every caller checks for
     * null before iterating.
     */
    public static final Object[] snapshotCallbacks() {
        Object[] result;
        synchronized (callbackList) {
            if (callbackList.size() > 0) {
                result = callbackList.toArray(new Object[0]);
            } else {
                result = null;
            }
        }
        return result;
    }

    public static void updateFirstLaunchFlag(Context context) {
        // Temporarily permits disk writes on the calling thread for the exists and mkdirs checks.
        // The previous policy is restored in finally.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        try {
            File filePath = new File(context.getFilesDir(), "apm-app-state" + File.separator + "fcl");
            // The directory acts as a marker. If it is missing, this is the first launch, and
            // creating it makes later launches report false.
            if (filePath.exists()) {
                firstLaunch = false;
            } else {
                firstLaunch = true;
                filePath.mkdirs();
            }

            // A null or empty value from getChannel makes TextUtils.isEmpty true, so
            // firstUserLaunch becomes false and no directory is touched.
            String userId = ApmClient.getInstance().engine.sessionProvider.getChannel();
            if (TextUtils.isEmpty(userId)) {
                firstUserLaunch = false;
            } else {
                // Every character other than ASCII letters, digits and '-' becomes '_'. For
                // example, "ab.c/1" becomes "ab_c_1-fcl".
                String folderName = "apm-app-state" + File.separator + (new Regex("[^a-zA-Z0-9-]")).replace(
                        userId,
                        "_"
                ) + "-fcl";
                File userPath = new File(context.getFilesDir(), folderName);
                if (userPath.exists()) {
                    firstUserLaunch = false;
                } else {
                    firstUserLaunch = true;
                    userPath.mkdirs();
                }
            }
        } catch (Exception e) {
            // Any failure is reported with a tag. Flags assigned before the failure keep their new
            // values, and the rest keep their previous values.
            ApmErrors.reportWithTag(
                    "AppStateMonitor",
                    "updateFirstLaunchFlag_failed",
                    e
            );
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Called once per transition with the state already stored in processState.
     */
    public interface StateListener {
        void onProcessStateChanged(@NotNull ApplicationProcessState state);
    }
}
