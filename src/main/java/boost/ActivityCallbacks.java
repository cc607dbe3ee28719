/*
 * Defines optional activity lifecycle hooks, each receiving the activity and two long timing
 * values; every method has an empty default, so implementers override only the events they need.
 */
package boost;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ActivityCallbacks {

    default void onActivityCreated(@NotNull Activity activity, long attachTime, long runTime) {

    }

    default void onActivityResumed(@NotNull Activity activity, long attachTime, long runTime) {

    }

    default void onActivityStarted(@NotNull Activity activity, long attachTime, long runTime) {

    }

    default void onActivityStopped(@NotNull Activity activity, long attachTime, long runTime) {

    }

    default void onActivityDestroyed(@NotNull Activity activity, long attachTime, long appStartTime) {

    }

}
