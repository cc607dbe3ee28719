package appinfo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import channel.ChannelProvider;

/**
 * Facts about the running app: the name of this process and the app's channel.
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /**
     * A suffix that keeps a stored flag apart per signed-in user: "_" and the user id, or "" while
     * nobody is signed in.
     */
    public static String getKeySuffix(Context context) {
        String userId = app.router.ServiceLocator.getAccountService().getUserId();
        return userId == null || userId.isEmpty() ? "" : "_" + userId;
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static String getCurrentProcessName(Context context) {
        return getProcessName(context);
    }

    /**
     * The channel the app was published through; empty when the build names none.
     */
    public static String getChannel(Context context) {
        String channel = ChannelProvider.getString(context, "channel");
        return channel == null ? "" : channel;
    }
}
