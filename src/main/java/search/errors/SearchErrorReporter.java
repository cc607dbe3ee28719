/*
 * Reports a failed search request twice, as a text line to the app logger and as a map event, both
 * under the fixed scene "ad_upload".
 */
package search.errors;

import com.torveria.duapp.libs.bpm.BM;

import app.log2.AppLogger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *    搜索请求错误上报
 */
public final class SearchErrorReporter {
    public static void reportSearchError(@NotNull String errorCode, @NotNull String errorMsg, @Nullable String traceId) {
        String scene = "ad_upload";
        // A null traceId reads "null" in this line but is sent as an empty string in the event
        // map.
        String logMsg = "scene: " + scene + ", errorCode: " + errorCode + ", errorMsg: " + errorMsg + ", traceId: " + traceId;
        AppLogger.tag("SearchReqErrorHelper").log(logMsg);
        BM.mall()
                .logMap("mall_search_request_error", MapsKt.mapOf(
                        TuplesKt.to("scene", scene),
                        TuplesKt.to("errorCode", errorCode),
                        TuplesKt.to("errorMsg", errorMsg),
                        TuplesKt.to("traceId", traceId == null ? "" : traceId)
                ));
    }
}
