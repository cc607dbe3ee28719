/*
 * Turns AppVersionInfo's version state into an install type code, consulting a stored first
 * version name in MMKV when needed; loading the class also rewrites a local switch.
 */
package install;

import android.app.Application;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.MmkvUtils;

public final class InstallTypeHelper {
    static {
        // 回写本地开关，默认开启
        boolean enableLocal = MmkvUtils.getMMKV(null).getBoolean("enableIdentifyGoodsWhenStop", true);
        // Writing back the value just read leaves the key present with true when it was absent.
        MmkvUtils.getMMKV(null).putBoolean("enableIdentifyGoodsWhenStop", enableLocal);
    }

    /**
     * State 1 returns 2 and state 2 returns 1; any other state returns 3 when the first-version
     * state is 2 and 0 otherwise.
     */
    public static int getInstallType() {
        ServiceLocator locator = ServiceLocator.Holder.INSTANCE;
        int state = AppVersionInfo.updateVersionState(locator.application);
        int type = 1;
        if (state != 1) {
            if (state != 2) {
                Application application = locator.application;
                int cachedState = AppVersionInfo.firstVersionState;
                // A positive cached value skips the MMKV lookup; otherwise the result is computed
                // and saved in firstVersionState.
                if (cachedState > 0) {
                    type = cachedState;
                } else {
                    String versionName = AppVersionInfo.getVersionName(application);
                    String firstVersionName = MmkvUtils.getMMKV(null).getString("first_version_name", "");
                    // Example: a stored first version name equal to the current one sets the state
                    // to 2 and returns 3; a different name sets 1 and returns 0.
                    if (firstVersionName != null && firstVersionName.equals(versionName)) {
                        AppVersionInfo.firstVersionState = 2;
                        type = 2;
                    } else {
                        AppVersionInfo.firstVersionState = 1;
                    }
                }
                if (type == 2) {
                    type = 3;
                } else {
                    type = 0;
                }
            }
        } else {
            type = 2;
        }
        return type;
    }
}
