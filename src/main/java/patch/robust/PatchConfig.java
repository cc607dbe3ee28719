/*
 * Holds the hot patch settings as plain public mutable fields with no logic; in these files only
 * patchKey is read, passed to InstallService when hotInstall installs a patch.
 */
package patch.robust;

import android.app.Application;

import com.meituan.robust.register.IPatchErrorCallback;
import com.torveria.duapp.libs.robustplus.core.IFinallyPathGetter;

/**
 * 热修复的配置
 */
public final class PatchConfig {

    public String processName;
    public String patchVersion;

    public Application application;

    public boolean enabled;
    public boolean robustEnabled;

    public long startTime;
    public long timeout;

    public String patchKey;

    public IPatchErrorCallback errorCallback;
    public IFinallyPathGetter pathGetter;

    public boolean debug;

}
