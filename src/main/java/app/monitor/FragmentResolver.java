/*
 * Finds the on-screen fragment that covers the most area in the current foreground activity. The
 * activity comes from AppStateMonitor, and only the fragments returned directly by the support
 * fragment manager are scanned. The result is null when there is no activity, when it isn't a
 * FragmentActivity, or when no fragment qualifies.
 */
package app.monitor;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.appstate.AppStateMonitor;

import java.util.List;

public final class FragmentResolver {

    // Returns the visible, resumed, non-dialog fragment with the largest root view.
    @Nullable
    public static Fragment getVisibleFragment() {
        Activity currentActivity = AppStateMonitor.currentActivity.get();
        if (currentActivity == null) {
            return null;
        } else {
            Activity foregroundActivity = currentActivity;
            int biggestAreaSize = 0;
            Fragment biggestFragment = (Fragment)null;
            // Only support-library activities offer the fragment manager queried here; any other
            // activity falls through to null.
            if (foregroundActivity instanceof FragmentActivity) {
                List fragmentList = ((FragmentActivity)foregroundActivity).getSupportFragmentManager().getFragments();
                int i = 0;

                for(int count = fragmentList.size(); i < count; ++i) {
                    Fragment fragment = (Fragment)fragmentList.get(i);
                    String fragmentCanonicalName = fragment.getClass().getCanonicalName();
                    String fragmentSimpleName = fragment.getClass().getSimpleName();
                    // Skips anonymous and local classes, whose canonical name is null, and any
                    // class whose name ends in "Dialog".
                    if (fragmentCanonicalName != null && !fragmentCanonicalName.endsWith("Dialog")) {
                        String systemFragmentName = "RxPermissionsFragment";
                        // Also excludes RxPermissionsFragment by simple name, and any fragment
                        // that isn't both visible and resumed.
                        if (!systemFragmentName.equals(fragmentSimpleName) && fragment.isVisible() && fragment.isResumed()) {
                            View fragmentRootView = fragment.getView();
                            if (fragmentRootView != null) {
                                int rootViewWidth = fragmentRootView.getWidth();
                                int rootViewHeight = fragmentRootView.getHeight();
                                // Area is width times height. A view not yet laid out gives 0 and
                                // can never win, because the comparison is strict. Example: views
                                // of 1080x1920 and 1080x600 pick the first. On equal areas the
                                // earlier fragment in the list is kept.
                                int rootViewArea = rootViewHeight * rootViewWidth;
                                if (rootViewArea > biggestAreaSize) {
                                    biggestFragment = fragment;
                                    biggestAreaSize = rootViewArea;
                                }
                            }
                        }
                    }
                }
            }

            return biggestFragment;
        }
    }

}
