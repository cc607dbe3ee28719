/*
 * Checks whether a page of a Hawk bundle is loaded in memory and reports events when it is not.
 * isPageAvailable consults the loaded bundle map and reports a hawk_no_available_page1 event whose
 * error code says why the page is missing. It then requests a bundle update for that appId,
 * throttled per appId through the shared lastReportTimes map. getBundle wraps a loaded model in a
 * holder, and reportResourceError sends page resource error events.
 */
package app.zennoria;

import android.app.Application;

import com.torveria.duapp.hawk.model.HawkBundleModel;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.du_hawk.Hawk;
import com.torveria.duapp.libs.du_hawk.bundle.HawkBundleHolder;
import com.torveria.duapp.libs.du_hawk.bundle.HawkBundleManagerWrapper;
import com.torveria.duapp.libs.du_hawk.channels.ReportChannel;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.common.utils.AppVersionInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HawkPageCache {
    @NotNull
    public static final ConcurrentHashMap<String, Long> lastReportTimes = new ConcurrentHashMap<>();

    private HawkPageCache() {
    }

    @Nullable
    public static HawkBundleHolder getBundle(@NotNull String appId) {
        // Returns null whenever memory bundles are disabled, whatever the appId.
        if (!Hawk.isMemoryEnabled()) {
            return null;
        }
        HawkBundleModel model = (HawkBundleModel) HawkBundleManagerWrapper.getLoadedBundleMap().get(appId);
        if (model == null) {
            return null;
        }
        return new HawkBundleHolder(model);
    }

    /**
     * isCache carries downloadedButNotApplied and isNewPreLoad is always false; the last two
     * fields snapshot Hawk global state at the moment of reporting.
     */
    public static void reportNoAvailablePage(String appId, String pageName, String buildNo,
                                             String errorCode, boolean downloadedButNotApplied) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appId", appId);
        params.put("pageName", pageName);
        params.put("buildNo", buildNo);
        params.put("errorCode", errorCode);
        params.put("isCache", String.valueOf(downloadedButNotApplied));
        params.put("isNewPreLoad", String.valueOf(false));
        params.put("isBundleNew", String.valueOf(Hawk.initBundleNewEnabled));
        params.put("isBundleReady", String.valueOf(HawkBundleManagerWrapper.currentMapReady.get()));
        ReportChannel.reportHost.reportEvent("hawk_no_available_page1", params);
    }

    /**
     * 作用：页面资源错误埋点上报
     *
     * @param pageName   页面名称
     */
    public static void reportResourceError(@NotNull String bundleName, @NotNull String pageName, @NotNull String errMsg) {
        Application app = WidgetGlobal.application;
        // Without an application the event is dropped, because the version name cannot be
        // resolved.
        if (app == null) {
            return;
        }
        String appVersion = AppVersionInfo.getVersionName(app);
        BM.hawk().trackEvent("hawk_page_resource_error",
                MapsKt.mapOf(TuplesKt.to("appKey", bundleName), TuplesKt.to("appVersion", appVersion),
                        TuplesKt.to("pageName", pageName), TuplesKt.to("errMsg", errMsg)));
    }

    public static boolean isPageAvailable(@NotNull String appId, @NotNull String pageName, boolean skipReport) {
        boolean enabled = Hawk.isMemoryEnabled();
        boolean available = false;
        if (!enabled) {
            // Error code 2 means memory mode is disabled; only this path honours skipReport, and
            // codes 0 and 1 are always reported.
            if (!skipReport) {
                reportNoAvailablePage(appId, pageName, "", "2", false);
            }
            return false;
        }
        ConcurrentHashMap map = HawkBundleManagerWrapper.getLoadedBundleMap();
        // Error code 0 means no bundle is loaded for the appId, and buildNo is sent as empty.
        if (!map.containsKey(appId)) {
            reportNoAvailablePage(appId, pageName, "", "0", false);
        } else {
            HawkBundleModel model = (HawkBundleModel) map.get(appId);
            List<String> pages;
            // A null model or a null page list counts as unavailable.
            if (model != null && (pages = model.getPages()) != null) {
                available = pages.contains(pageName);
            } else {
                available = false;
            }
            if (!available) {
                // Error code 1 means the bundle is loaded but lacks the page; buildNo is -1 when
                // the model is null.
                reportNoAvailablePage(appId, pageName, String.valueOf(model != null ? model.getBuildNo() : -1), "1", false);
            }
        }
        // Reached only for codes 0 and 1, because the disabled path returned earlier without
        // requesting an update.
        if (!available) {
            // update the bundle at most once every 5 minutes per appId
            long currentTimeMillis = System.currentTimeMillis();
            Long lastTime = lastReportTimes.get(appId);
            // A missing entry counts as time 0, so an appId's first miss always triggers an
            // update; for example, a last request at 1,000,000 ms and a miss at 1,200,000 ms is
            // 200,000 apart, under 300,000, so the update is skipped.
            if (currentTimeMillis - (lastTime == null ? 0L : lastTime) >= 300000L) {
                HawkBundleManagerWrapper.tryUpdatePointBundle(appId);
                lastReportTimes.put(appId, currentTimeMillis);
            }
        }
        return available;
    }

    @NotNull
    public static final HawkPageCache INSTANCE = new HawkPageCache();
}
