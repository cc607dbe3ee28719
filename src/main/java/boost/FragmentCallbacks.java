/*
 * Defines optional fragment lifecycle hooks spanning attach through detach, each receiving the
 * fragment plus two long timing values. Every method has an empty default body, so an
 * implementation overrides only the events it cares about and inherits no-ops for the rest.
 */
package boost;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface FragmentCallbacks {
    default void onFragmentCreateView(@NonNull Fragment fragment, long attachTime, long appStartTime) {
    }

    default void onFragmentViewCreated(@NonNull Fragment fragment, long attachTime, long appStartTime) {
    }

    default void onFragmentStarted(@NonNull Fragment fragment, long attachTime, long appStartTime) {
    }

    default void onFragmentAttached(@NonNull Fragment fragment, long attachTime, long appStartTime) {

    }

    default void onFragmentCreated(@NonNull Fragment fragment, long attachTime, long appStartTime) {

    }

    default void onFragmentResumed(@NonNull Fragment fragment, long attachTime, long appStartTime) {

    }

    default void onFragmentPaused(@NonNull Fragment fragment, long attachTime, long appStartTime) {

    }

    default void onFragmentDetached(@NonNull Fragment fragment, long attachTime, long appStartTime) {

    }
}
