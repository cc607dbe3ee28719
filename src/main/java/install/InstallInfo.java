package install;

import android.app.Application;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.AppVersionInfo;

/**
 * What the start knows about how the app was installed.
 */
public final class InstallInfo {
    /**
     * True on the first launch after a fresh install (AppVersionInfo's version state 1).
     */
    public static boolean isNewInstall = readNewInstall();

    private InstallInfo() {
    }

    private static boolean readNewInstall() {
        Application application = ServiceLocator.Holder.INSTANCE.application;
        return application != null && AppVersionInfo.updateVersionState(application) == 1;
    }
}
