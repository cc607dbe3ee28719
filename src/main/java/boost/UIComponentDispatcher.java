/*
 * Fans each activity and fragment lifecycle event out to every listener in two shared static
 * lists, so one singleton can act as the single callback while any number of observers register
 * there. Each event method walks its list in insertion order and passes the same arguments through
 * unchanged. The whole loop sits in one try block, so an Exception from a listener is reported to
 * ApmErrors under the "UIComponentAspect" tag and skips the listeners after it for that event
 * only; Errors are not caught.
 */
package boost;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.apm.ApmErrors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards activity and fragment lifecycle events to all registered listeners.
 */
@SuppressWarnings("unused")
public final class UIComponentDispatcher implements ActivityCallbacks, FragmentCallbacks {

    /**
     * Shared instance; the dispatcher keeps no per-instance state, since both listener lists are
     * static.
     */
    @NotNull
    public static final UIComponentDispatcher INSTANCE = new UIComponentDispatcher();

    /**
     * Activity observers, called in the order they were added; the synchronized wrapper makes each
     * add and remove atomic across threads.
     */
    @NotNull
    public static final List<ActivityCallbacks> activityListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * Fragment observers, kept apart from activity ones so each event type walks only its own
     * list.
     */
    @NotNull
    public static final List<FragmentCallbacks> fragmentListeners = Collections.synchronizedList(new ArrayList<>());

    public static boolean enabled;

    /**
     * With an empty list this is a no-op; a throwing listener's exception is reported, not
     * propagated to the caller.
     */
    @Override
    public void onFragmentAttached(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentAttached(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * The report is the only trace of a failed listener; for Exceptions the caller returns
     * normally.
     */
    @Override
    public void onFragmentCreated(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentCreated(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * The second long arrives as appStartTime here, the same position the interface calls runTime.
     */
    @Override
    public void onActivityStarted(@NotNull Activity activity, long attachTime, long appStartTime) {
        try {
            for (ActivityCallbacks listener : activityListeners) {
                listener.onActivityStarted(activity, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * A listener that throws keeps later listeners from receiving this stop event.
     */
    @Override
    public void onActivityStopped(@NotNull Activity activity, long attachTime, long appStartTime) {
        try {
            for (ActivityCallbacks listener : activityListeners) {
                listener.onActivityStopped(activity, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Resume events reach fragment listeners in their registration order.
     */
    @Override
    public void onFragmentResumed(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentResumed(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Pause events follow the same report-and-stop pattern as every other event here.
     */
    @Override
    public void onFragmentPaused(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentPaused(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Detach events are forwarded unchanged; the dispatcher keeps no reference to the fragment
     * afterwards.
     */
    @Override
    public void onFragmentDetached(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentDetached(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Destroy events reach each activity listener in turn; nothing is removed from the lists here,
     * so listeners stay registered after their activity is gone.
     */
    @Override
    public void onActivityDestroyed(@NotNull Activity activity, long attachTime, long appStartTime) {
        try {
            for (ActivityCallbacks listener : activityListeners) {
                listener.onActivityDestroyed(activity, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Create events go out with the same two timing values the caller passed.
     */
    @Override
    public void onActivityCreated(@NotNull Activity activity, long attachTime, long appStartTime) {
        try {
            for (ActivityCallbacks listener : activityListeners) {
                listener.onActivityCreated(activity, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Resume events use the same loop; an Error thrown by a listener escapes to the caller.
     */
    @Override
    public void onActivityResumed(@NotNull Activity activity, long attachTime, long appStartTime) {
        try {
            for (ActivityCallbacks listener : activityListeners) {
                listener.onActivityResumed(activity, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Create-view events go to each fragment listener, with failures reported under the shared
     * tag.
     */
    @Override
    public void onFragmentCreateView(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentCreateView(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Same dispatch for view-created events.
     */
    @Override
    public void onFragmentViewCreated(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentViewCreated(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }

    /**
     * Same dispatch for fragment start events.
     */
    @Override
    public void onFragmentStarted(@NotNull Fragment fragment, long attachTime, long appStartTime) {
        try {
            for (FragmentCallbacks listener : fragmentListeners) {
                listener.onFragmentStarted(fragment, attachTime, appStartTime);
            }
        } catch (Exception e) {
            ApmErrors.report("UIComponentAspect", e);
        }
    }
}
