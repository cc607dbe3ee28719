/*
 * Startup task that initializes NativeBitmap only on Android versions below O (API 26).
 * Initialization also requires that the SDK level is not remotely disabled and that neither the
 * brand nor the manufacturer is on the remote blacklist. Finally, the random value must be within
 * the remote rate.
 */
package app.monitor2;

import android.app.Application;
import android.os.Build;

import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.task2.TaskBootstrap;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.lib.nativebitmap.NativeBitmap;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class NativeBitmapTask extends TaskBootstrap {

    public NativeBitmapTask(Application app, String processName, boolean isMain) {
        super(app, processName, isMain);
    }

    @Override
    public void onTaskRun(@NotNull String p) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // API 26 and above return at once, and no remote config is read.
        final boolean skip = sdkInt >= Build.VERSION_CODES.O;
        if (skip) {
            return;
        }

        final boolean disable;
        String disableCodeList = RemoteConfigHelper.getString("oom", "NativeBitmap_SDK_INT", "");
        List<String> disableCodes = StringsKt.split(disableCodeList.toLowerCase(Locale.ROOT), new String[]{","}, false, 0);
        disable = disableCodes.contains(String.valueOf(sdkInt));
        if (disable) {
            return;
        }

        boolean allowed = true;
        final String blackList = RemoteConfigHelper.getString("oom", "NativeBitmap_BlackList", "");
        List<String> blacks = StringsKt.split(blackList.toLowerCase(Locale.ROOT), new String[]{","}, false, 0);
        String brand = Build.BRAND;
        // A null brand or manufacturer becomes "unknown". Otherwise it is trimmed and lowercased
        // to match the lowercased blacklist entries, which are not trimmed.
        brand = brand == null ? "unknown" : StringsKt.trim(brand).toString().toLowerCase(Locale.ROOT);
        String manufacture = Build.MANUFACTURER;
        manufacture = manufacture == null ? "unknown" : StringsKt.trim(manufacture).toString().toLowerCase(Locale.ROOT);
        if (blacks.contains(brand) || blacks.contains(manufacture)) {
            allowed = false;
        }

        boolean allow = allowed;

        if (allow) {
            double rate = RemoteConfigHelper.getDouble(0.0, "oom", "NativeBitmap_rate");
            // The comparison here is inclusive, so a rate of 0.1 with a random value of 0.1 still
            // allows it. The default 0.0 allows only a random value of 0 or less.
            allow = rate >= ConfigCenter.getConfig().getRandom();
        }

        if (allow) {
            NativeBitmap.initialize(EnvFlags.enabled);
        }
    }
}
