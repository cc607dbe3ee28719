// Stand-in for HMS Push's notification-status answer (Huawei Mobile Services, not served): whether the
// user can be led to turn the app's notifications on, and the screen that does it.
package com.huawei.hms.push.plugin.notification;

import android.app.Activity;
import android.content.Intent;

public class NotificationStatus {
    private final Intent resolution;

    /** A null resolution means there is nothing to ask the user (notifications are on). */
    public NotificationStatus(Intent resolution) {
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Opens the resolution screen; its result comes back to the activity under requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode) {
        if (resolution != null) {
            activity.startActivityForResult(resolution, requestCode);
        }
    }
}
