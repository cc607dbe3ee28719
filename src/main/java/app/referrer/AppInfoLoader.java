/*
 * Runnable that looks up the installed application named by ReferrerHolder.referrer and loads its
 * label. Any failure, such as an unknown package, is logged instead of thrown.
 */
package app.referrer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageItemInfo;

import app.log2.AppLogger;

public final class AppInfoLoader implements Runnable {
    public final Activity activity;

    public AppInfoLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context context = this.activity;
        String referrer = ReferrerHolder.referrer;

        try {
            // Flag 128 is PackageManager.GET_META_DATA. A package that is not installed throws
            // NameNotFoundException, which the catch below handles.
            PackageItemInfo info = context.getPackageManager().getApplicationInfo(referrer, 128);
            if (info != null) {
                info.loadLabel(context.getPackageManager());
                boolean initialized = ReferrerHolder.initialized;
            }
        } catch (Exception e) {
            AppLogger.tag("evila").error(e);
        }
    }
}
