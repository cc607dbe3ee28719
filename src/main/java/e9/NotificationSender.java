package e9;

import android.content.Context;
import android.net.Uri;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

/**
 * Tells the app's other processes of an account change (login, logout) by notifying observers of
 * a content uri under the app's IPC authority.
 */
public final class NotificationSender {

    private NotificationSender() {
    }

    public static void send(String uri) {
        Context context = DuDCGlobal.getContext();
        if (context != null) {
            context.getContentResolver().notifyChange(Uri.parse(uri), null);
        }
    }
}
