/*
 * Rewrites a push message's extraMap so that its route carries prefetched data. If the map holds a
 * compressed payload pd and a version pv no newer than the installed app, pd is decompressed with
 * LZ4K, URL-encoded and appended to routerUrl as prefetchData, and pd and pv are removed. In every
 * other case the map comes back unchanged, and failed decompressions are reported. The result is
 * the map's JSON text, or an empty string for a null map.
 */
package com.torveria.duapp.libs.dupush.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.debug.EnvFlags;
import app.log2.AppLogger;
import maps.MapBuilder2;
import tracking.DataStatistics;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 拼接服务端预加载数据
 */
public final class PrefetchDataHelper {

    @NotNull
    public static final String buildRouterUrl(@NotNull Context context, @Nullable JSONObject extraMap) throws UnsupportedEncodingException, JSONException {
        if (extraMap == null) {
            return "";
        } else {
            String pd = extraMap.optString("pd");
            String pv = extraMap.optString("pv");
            // Without both pd and pv there is nothing to prefetch, so the map is returned as it
            // is.
            if (pd.length() == 0 || pv.length() == 0) {
                return extraMap.toString();
            }

            String appVersionStr = null;

            PackageManager packageManager = context.getPackageManager();
            PackageInfo appVersion;
            try {
                // If the package is not found, appVersionStr becomes "", which the comparison
                // below cannot parse, so prefetch is skipped.
                appVersion = packageManager.getPackageInfo(context.getPackageName(), 0);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appVersion = null;
            }

            if (appVersion != null){
                appVersionStr =appVersion.versionName;
            }else {
                appVersionStr = "";
            }

            //按"."逐段比较pv与当前appVersion,无法比较时为null
            //pv不高于当前appVersion时才去解压LZ4K数据
            Integer pvCompareAppVersion = null;
            if (appVersionStr != null) {
                List pvParts = StringsKt.split(pv, new String[]{"."}, false, 0);
                List versionParts = StringsKt.split(appVersionStr, new String[]{"."}, false, 0);
                int pvSize = pvParts.size();
                int versionSize = versionParts.size();
                int min = Math.min(pvSize, versionSize);
                // Starts as the difference in part count, so when all shared parts match, the
                // longer version counts as newer: pv "1.2.1" against app "1.2" gives 1 and is
                // rejected.
                pvCompareAppVersion = pvSize - versionSize;
                for (int i = 0; i < min; i++) {
                    Integer pvPart = StringsKt.toIntOrNull((String) pvParts.get(i));
                    Integer versionPart = StringsKt.toIntOrNull((String) versionParts.get(i));
                    if (pvPart == null || versionPart == null) {
                        pvCompareAppVersion = null;
                        break;
                    }
                    if (pvPart.intValue() != versionPart.intValue()) {
                        // The first differing part decides: pv "1.2" against app "1.10.0" gives 2
                        // − 10 = −8, so the data is used.
                        pvCompareAppVersion = pvPart - versionPart;
                        break;
                    }
                }
            }
            if(pvCompareAppVersion == null){
                // An unparsable part such as "1.x", or a null versionName, ends up here, and 1
                // treats pv as too new, so prefetch is skipped.
                pvCompareAppVersion = Integer.valueOf(1);
            }

            // Equal versions give 0 and go on to use the data.
            if (pvCompareAppVersion > 0) {
                AppLogger.info("pv too hight: "+pv);
                return extraMap.toString();
            }

            String routerUrl = extraMap.optString("routerUrl");

            if (routerUrl.length() == 0) {
                return extraMap.toString();
            }

            String prefetchData = "";
            try {
                // A null result and any thrown exception both leave prefetchData empty, which
                // takes the reporting branch below.
                prefetchData = LZ4K.decompressFromUTF16(pd);
                if (prefetchData == null) {
                    prefetchData = "";
                }
            } catch (Exception e) {
                AppLogger.info("LZ4k decompress error: "+e);
                prefetchData = "";
            }

            //取到prefetchData之后,编码后拼接到路由参数上
            if (prefetchData == null || prefetchData.length() == 0) {
                // On the failure path a raw log goes out only when the remote flag is on, while
                // the BM report always goes out; the map is returned still holding pd and pv.
                boolean enable=RemoteConfigHelper.getBoolean("pushToken", "enable_apm_upload", false);
                if(enable) {
                    Map logMap = MapBuilder2.of("__project__", "du-app");
                    logMap.put("__logStore__", EnvFlags.isDebug ? "other-dev" : "other");

                    logMap.put("bi_id", "push_decompress_error");
                    logMap.put("pd", pd);
                    logMap.put("url", routerUrl);
                    DataStatistics.sendRawLog(logMap);
                }
                BM.community()
                        .report(
                                "push_decompress_error",
                                MapsKt.mapOf(
                                        TuplesKt.to("pd", pd),
                                        TuplesKt.to("url", routerUrl)
                                )
                        );
                AppLogger.info("LZ4k decompress null");
                return extraMap.toString();
            } else {
                AppLogger.info("prefetchData:"+prefetchData);
                // UTF-8 URL encoding keeps characters such as &, ? and = inside the data from
                // breaking the query string.
                prefetchData = URLEncoder.encode(prefetchData, "UTF-8");
                String queryStr = "";

                // Appends with & when routerUrl already has a query: "app/page?id=1" becomes
                // "app/page?id=1&prefetchData=…", and "app/page" becomes
                // "app/page?prefetchData=…".
                if (routerUrl.contains("?")) {
                    queryStr = routerUrl + "&prefetchData=" + prefetchData;
                } else {
                    queryStr = routerUrl + "?prefetchData=" + prefetchData;
                }

                extraMap.put("routerUrl", queryStr);
                extraMap.remove("pd");
                extraMap.remove("pv");
                return extraMap.toString();
            }
        }
    }
}
