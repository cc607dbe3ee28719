/*
 * Stateless shared ActivityCallback that, for each onActivity call, hands the activity and url to
 * RouterHelper to open that url inside the given activity.
 */
package customerservice;

import android.app.Activity;

import app.log.ActivityCallback;
import app.router.RouterHelper;

import org.jetbrains.annotations.NotNull;

public final class ActivityOpener implements ActivityCallback {

    @NotNull
    public static final ActivityOpener INSTANCE = new ActivityOpener();

    @Override // app.log.ActivityCallback
    public final void onActivity(@NotNull Activity activity, @NotNull String url) {
        RouterHelper.openUrlInActivity(activity, url);
    }
}
