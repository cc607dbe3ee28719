package process;

import android.content.Context;

import appinfo.AppInfoUtils;

/**
 * Whether this process is the app's main process (its name is the package name).
 */
public final class ProcessNameUtils {

    private ProcessNameUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(AppInfoUtils.getProcessName(context));
    }
}
