/*
 * Tracks activity lifecycle events for the whole process through one eagerly built instance. It
 * keeps a list of live activities and forwards each callback to registered listeners. It also
 * counts started activities to detect foreground and background transitions. Listeners are copied
 * under a lock before each dispatch, so callbacks run without holding it. The transition state
 * lives in static fields (firstStartMillis, inBackground), and startedCount is only correct if
 * every onActivityStarted is paired with a later onActivityStopped.
 */
package app.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    public static final ActivityLifecycleTracker INSTANCE;
    /**
     * Whether INSTANCE is registered with the application for activity callbacks (ApmClient2 does it once).
     */
    public static boolean callbacksRegistered;
    public static String currentActivityName;
    public static long firstStartMillis;
    public static boolean inBackground;
    public static boolean initialized;
    public final ArrayList<LifecycleListener> listeners;
    public int startedCount;
    public final LinkedList<Activity> activities;

    /**
     * Takes a copy under the lock so a listener may add or remove listeners during its callback
     * without a ConcurrentModificationException. Returns null instead of an empty array when
     * nobody is registered, and every caller checks for that.
     */
    public final Object[] snapshotListeners() {
        Object[] items = null;
        synchronized (listeners) {
            if (listeners.size() > 0) {
                items = listeners.toArray();
            }

        }
        return items;
    }

    /**
     * Every dispatch method calls the snapshot in registration order, so a listener added during a
     * dispatch is only reached from the next event on.
     */
    public final void dispatchCreated(Activity activity, Bundle bundle) {
        Object[] listeners;
        if (null != (listeners = snapshotListeners())) {
            int i = 0;

            while(i < listeners.length) {
                int index = i;
                ((LifecycleListener)listeners[index]).onActivityCreated(activity, bundle);
                ++i;
            }

        }
    }

    public final void dispatchDestroyed(Activity activity) {
        Object[] listeners;
        if (null != (listeners = snapshotListeners())) {
            int i = 0;

            while(i < listeners.length) {
                int index = i;
                ((LifecycleListener)listeners[index]).onActivityDestroyed(activity);
                ++i;
            }

        }
    }

    public final void dispatchPaused(Activity activity) {
        Object[] listeners;
        if (null != (listeners = snapshotListeners())) {
            int i = 0;

            while(i < listeners.length) {
                int index = i;
                ((LifecycleListener)listeners[index]).onActivityPaused(activity);
                ++i;
            }

        }
    }

    public final void dispatchResumed(Activity activity) {
        Object[] listeners;
        if (null != (listeners = snapshotListeners())) {
            int i = 0;

            while(i < listeners.length) {
                int index = i;
                ((LifecycleListener)listeners[index]).onActivityResumed(activity);
                ++i;
            }

        }
    }

    public final void dispatchStarted(Activity activity) {
        Object[] listeners;
        if (null != (listeners = snapshotListeners())) {
            int i = 0;

            while(i < listeners.length) {
                int index = i;
                ((LifecycleListener)listeners[index]).onActivityStarted(activity);
                ++i;
            }

        }
    }

    public final void dispatchStopped(Activity activity) {
        Object[] listeners;
        if (null != (listeners = snapshotListeners())) {
            int i = 0;

            while(i < listeners.length) {
                int index = i;
                ((LifecycleListener)listeners[index]).onActivityStopped(activity);
                ++i;
            }

        }
    }

    /**
     * Duplicates aren't filtered, so a listener added twice receives every event twice.
     */
    public final void addListener(LifecycleListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * ArrayList.remove drops only the first matching occurrence, so a listener added twice needs
     * two removals.
     */
    public final void removeListener(LifecycleListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public ActivityLifecycleTracker() {
        super();
        listeners = new ArrayList<>();
        activities = new LinkedList<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Keeps an activity instance from being listed twice if its create callback arrives more
        // than once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }

        dispatchCreated(activity, bundle);
        if (TextUtils.equals(activity.getClass().getCanonicalName(), currentActivityName)) {
            Object[] listeners;
            if (null != (listeners = snapshotListeners())) {
                int i = 0;

                while(i < listeners.length) {
                    int index = i;
                    LifecycleListener listener = (LifecycleListener)listeners[index];
                    ++i;
                }

            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The activity leaves the list before listeners are told, so they already see it gone.
        activities.remove(activity);
        dispatchDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchResumed(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchStarted(activity);
        // A count of 0 before the increment means no activity was started, so this start brings
        // the app to the foreground.
        if (startedCount == 0) {
            // isFirst is read before the timestamp is stored, so only the first foreground
            // transition of the process reports true. Example: the first start sets
            // firstStartMillis; after a trip to the background, the next start finds a nonzero
            // value and calls onForeground(false).
            boolean isFirst = firstStartMillis == 0L;
            if (firstStartMillis == 0L) {
                firstStartMillis = System.currentTimeMillis();
            }

            inBackground = false;
            Object[] listeners;
            if (null != (listeners = snapshotListeners())) {
                int i = 0;

                while(i < listeners.length) {
                    int index = i;
                    ((LifecycleListener)listeners[index]).onForeground(isFirst);
                    ++i;
                }

            }
        }

        // Incremented after notifying, so listeners inside onForeground still see a count of 0.
        startedCount = startedCount + 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchStopped(activity);
        // Decremented before the check, so only the last stop reaches 0. Example: with two started
        // activities, the first stop leaves 1 and fires nothing, and the second gives 0 and
        // onBackground. If a new activity starts before the old one stops, the count never reaches
        // 0 and no background event fires.
        startedCount = startedCount - 1;
        if (startedCount == 0) {
            inBackground = true;
            Object[] listeners;
            if (null != (listeners = snapshotListeners())) {
                int i = 0;

                while(i < listeners.length) {
                    int index = i;
                    ((LifecycleListener)listeners[index]).onBackground();
                    ++i;
                }

            }
        }
    }

    static {
        // Built once at class load; the listener and activity lists belong to the instance, while
        // the foreground state fields are static.
        INSTANCE = new ActivityLifecycleTracker();
    }

    /**
     * Listener base: it receives the per-activity callbacks the tracker forwards, plus two
     * transition hooks that are empty by default.
     */
    abstract public static class LifecycleListener extends ActivityLifecycleAdapter {
        public void onBackground() {
        }

        /**
         * first is true only for the transition that set firstStartMillis.
         */
        public void onForeground(boolean first) {
        }
    }
}
