/*
 * Collects counters, timings and request lists for an H5 page's offline and precache loading, then
 * sends them as one log entry. The atomic and copy-on-write fields let callers on any thread
 * update them while a report is being built. reportOfflineLaunch turns each value into a string,
 * adds the page, package and cache-manager status, and logs the map under the h5 section type.
 */
package app.sytetia;

import com.torveria.duapp.hybrid.HtmlCacheManager;
import com.torveria.duapp.libs.bpm.BM;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

//离线启动&预缓存H5上报类
public final class OfflineLaunchReporter {

    // 离线启动
    @NotNull
    public final AtomicInteger offlineNumber = new AtomicInteger(0);
    /**
     * Online requests that were filtered. These are added into online_number and are also reported
     * on their own.
     */
    @NotNull
    public final AtomicInteger onlineFilterNumber = new AtomicInteger(0);
    @NotNull
    public final AtomicInteger onlineNumber = new AtomicInteger(0);  // 离线资源未命中请求
    @NotNull
    public final AtomicInteger preloadOfflineCount = new AtomicInteger(0);  // 预下载资源数量
    @NotNull
    public final AtomicLong localResTimeCost = new AtomicLong(0);  //获取本地离线资源耗时
    @NotNull
    public final AtomicLong localResNullTimeCost = new AtomicLong(0);  //本地离线资源未命中时间轴用时
    @NotNull
    public final CopyOnWriteArrayList<String> onlineRequests = new CopyOnWriteArrayList<>();
    @NotNull
    public final CopyOnWriteArrayList<String> offlineRequests = new CopyOnWriteArrayList<>();
    public volatile boolean reported = false;
    /**
     * Reported as "1" when set and "0" otherwise.
     */
    @NotNull
    public final AtomicBoolean hasClearData = new AtomicBoolean(false);
    // 执行上报的方法
    public final void reportOfflineLaunch(String url, String pkgVersion, boolean offlinePkgEnable) {
        // Joins every entry with commas and no prefix, suffix or limit, so ["a.js","b.css"]
        // becomes "a.js,b.css", and an empty list gives an empty string.
        String onlineRequests = CollectionsKt.joinToString(this.onlineRequests, ",", "", "", -1, "...", null);
        String offlineRequests = CollectionsKt.joinToString(this.offlineRequests, ",", "", "", -1, "...", null);
        // online_number sums both online counters (3 unfiltered plus 2 filtered gives "5"), while
        // online_number_filter_track carries only the 2. Boolean inputs are sent as "1" or "0".
        Map map = MapsKt.mapOf(
                new Pair<>("status", "1"),
                new Pair<>("offline_number", offlineNumber.toString()),
                new Pair<>("offline_request", offlineRequests),
                new Pair<>("online_number", String.valueOf(onlineNumber.get() + onlineFilterNumber.get())),
                new Pair<>("online_number_filter_track", onlineFilterNumber.toString()),
                new Pair<>("online_request", onlineRequests),
                new Pair<>("point_preload_offline_count", preloadOfflineCount.toString()),
                new Pair<>("get_local_res_timeCost", localResTimeCost.toString()),
                new Pair<>("get_local_res_null_timeCost", localResNullTimeCost.toString()),
                new Pair<>("url", url),
                new Pair<>("pkg_version", pkgVersion),
                new Pair<>("offline_pkg_enable", offlinePkgEnable ? "1" : "0"),
                new Pair<>("has_clear_data", hasClearData.get() ? "1" : "0"),
                new Pair<>("program_load_status", String.valueOf(HtmlCacheManager.getInstance().getProgramLoadStatus()))
        );
        BM.SectionLogger app = BM.app();
        // The section type is set before logMap, so this entry is recorded under "h5".
        app.sectionType.set("h5");
        app.logMap("h5_lunch_offline", map);
    }
}
