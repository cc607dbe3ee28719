package privacy;

import android.content.Context;
import android.content.Intent;

/**
 * The privacy hook that stands where code opens a system settings page (FixedNotificationHelper's
 * overlay-permission page): the call goes through here, then the page is started.
 */
public final class PrivacyHooks {
    public static void hookStartActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
