/*
 * Works out which registered source launched an activity: it reads a string extra from the
 * activity's Intent, parses it as a URI, and looks up one query parameter in a static
 * name-to-source map. The static initializer builds the map and the enabled flag once. When
 * enabled, it also registers an activity lifecycle callback and a page-referer callback.
 */
package activitytracker;

import android.app.Activity;
import android.net.Uri;

import app.config2.ConfigCenter;

import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description: 从 Activity 的 Intent 中获取启动来源
 */
public final class RefererTracker {

    /**
     * Keys are query-parameter values and each value is one shared RefererSource, so every
     * successful lookup overwrites that entry's sourceUrl.
     */
    @NotNull
    public static final HashMap sourceMap;
    public static final boolean enabled;

    @Nullable
    public static RefererSource currentSource;
    @Nullable
    @JvmStatic
    public static final RefererSource getSource(@Nullable Activity activity) {
        String queryParameter;
        if (activity == null) {
            return null;
        } else {
            try {
                String result = activity.getIntent().getStringExtra("NTeRQWvye18AkPd6G");
                if (result == null) {
                    return null;
                } else {
                    queryParameter = Uri.parse(result).getQueryParameter("Ym9vdF9zb3VyY2Vz");
                    if (queryParameter == null) {
                        return null;
                    } else {
                        // An unknown key yields null; a value of "dplink" returns the shared
                        // "dplink" entry with sourceUrl set to the whole extra string.
                        RefererSource source = (RefererSource)sourceMap.get(queryParameter);
                        if (source != null) {
                            source.sourceUrl = result;
                            return source;
                        } else {
                            return null;
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure, such as a malformed URI, is logged as an event carrying the
                // exception text and turns into null instead of propagating.
                BM.app().logEvent("page_referer_source_error", MapsKt.mapOf(TuplesKt.to("err_msg", e.toString())));
                return null;
            }
        }
    }




    static {
        // 启动来源映射表
        HashMap map = sourceMap = (HashMap) (new HashMap());
        RefererSource refererSource = new RefererSource("push");
        map.put("push", refererSource);
        RefererSource refererSource2 = new RefererSource("dplink");
        map.put("dplink", refererSource2);
        RefererSource refererSource3 = new RefererSource("moblink");
        map.put("moblink", refererSource3);
        RefererSource refererSource4 = new RefererSource("clipboard");
        map.put("clipboard", refererSource4);
        double range = RemoteConfigHelper.getDouble(0.0D, "growth_module", "support_page_referer_range");
        // Sampling gate: with a remote range of 0.3, a random value of 0.25 enables tracking and
        // 0.4 does not.
        enabled = ConfigCenter.getConfig().getRandom() < range;
        if (enabled) {
            WidgetGlobal.application.registerActivityLifecycleCallbacks(new ActivityTracker());
            BM.setPageRefererCallBack(new BM.PageRefererCallBack() {
            });
        }
    }

}
