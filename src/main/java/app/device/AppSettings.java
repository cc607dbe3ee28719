/*
 * Opens the system application details settings screen for a fixed package, sending an intent with
 * a package URI from the given context.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

@Deprecated
public final class AppSettings {

    @Deprecated
    public static void openAppSettings(Context context) {
        // Any Throwable from parsing or starting the activity is printed and swallowed, so callers
        // get no failure signal.
        try {
            Uri packageUri = Uri.parse("package:com.example.app");
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
