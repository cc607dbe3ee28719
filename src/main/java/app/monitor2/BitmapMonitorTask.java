/*
 * Startup task that turns on bitmap monitoring for a remotely configured share of devices, unless
 * the current SDK level is on a remote ban list. It converts the remote megabyte threshold to
 * bytes and builds a BitmapMonitor config with a 5 check interval and a 512 MiB memory limit. It
 * then initializes the monitor and registers an AddressWrapper listener with the stack blacklist,
 * a 50-entry LRU cache and the Android ID.
 */
package app.monitor2;

import android.app.Application;
import android.os.Build;

import androidx.collection.LruCache;

import app.config2.ConfigCenter;
import app.task2.TaskBootstrap;
import com.torveria.duapp.common.helper.DeviceInfoHelper;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.lib.bitmapmonitor.BitmapMonitor;
import com.torveria.duapp.lib.bitmapmonitor.BitmapRecord;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * bitmap 监控.
 */
public final class BitmapMonitorTask extends TaskBootstrap {

    public BitmapMonitorTask(Application app, String processName, boolean isMain) {
        super(app, processName, isMain);
    }

    @Override
    public void onTaskRun(@NotNull String p) {
        boolean enableMonitor;
        double bitmapMonitorRate = RemoteConfigHelper.getDouble(0, "oom", "BitmapMonitorRateV2");
        // Monitoring runs only when the rate is strictly above the random value. A rate of 0.2
        // with a random value of 0.15 enables it, and the default 0 never passes a random value of
        // 0 or more.
        if (bitmapMonitorRate <= ConfigCenter.getConfig().getRandom()) {
            enableMonitor = false;
        } else {
            String banSDKString = RemoteConfigHelper.getString("oom", "BitmapMonitor_forbidden_SDK_INT", "");
            // Entries are split on commas and compared as whole strings, so "27" matches only when
            // no spaces surround it.
            List<String> banSDKCodes = StringsKt.split(banSDKString.toLowerCase(Locale.ROOT), new String[]{","}, false, 0);
            enableMonitor = !banSDKCodes.contains(String.valueOf(Build.VERSION.SDK_INT));
        }

        if (!enableMonitor) {
            return;
        }
        final Application app = instance;
        String collectStackBlackList = RemoteConfigHelper.getString("oom", "BitmapMonitor_ignore_64bit_stack", "com.davemorrissey.labs.subscaleview,com.torveria.duapp.fen95media,filament");
        List<String> collectStackBlackListList = StringsKt.split(collectStackBlackList, new String[]{","}, false, 0);
        long bitmapThreshold = RemoteConfigHelper.getLong(20, "oom", "BitmapMonitor_threshold");
        boolean enableRestoreImage = RemoteConfigHelper.getBoolean("oom", "BitmapMonitor_restoreImage", false);
        // The remote value is in megabytes, so the default 20 becomes 20971520 bytes.
        long threshold = bitmapThreshold * 1024L * 1024L;
        BitmapMonitor.Config.Builder builder = new BitmapMonitor.Config.Builder(app);
        builder.checkInterval = 5;
        builder.threshold = threshold;
        // A restore threshold of 0 is used when image restore is off. Otherwise the restore
        // threshold equals the monitoring threshold.
        builder.restoreImageThreshold = enableRestoreImage ? threshold : 0L;
        // 512 MiB is 536870912 bytes.
        builder.memoryLimit = 512L * 1024L * 1024L;
        builder.debug = false;
        BitmapMonitor.Config config = new BitmapMonitor.Config(builder);

        BitmapMonitor.init(app, config);

        String androidId = DeviceInfoHelper.getInstance(app).getAndroidId();
        LruCache<Integer, BitmapRecord> cache = new LruCache<>(50);
        // The listener gets the raw megabyte threshold, not the byte value passed to the config.
        BitmapMonitor.addListener(new AddressWrapper(bitmapThreshold, collectStackBlackListList, cache, app, androidId));
    }
}
