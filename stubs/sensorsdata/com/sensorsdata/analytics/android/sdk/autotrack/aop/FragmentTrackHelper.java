// Stand-in for the Sensors Analytics SDK (not served by the registry): the fragment page-view
// hooks that the SDK's build plugin adds. A fragment that turns visible records a page view
// through SensorsDataAPI, which sends nothing. Written from its callers.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
        }
    }
}
