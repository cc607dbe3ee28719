/*
 * Reports one terminal event for an AI analysis run. Required fields go into a mutable string map,
 * and optional fields are added only when non-null and, for strings, non-empty. The map is then
 * logged as JSON under the SECTION_TERMINAL tag and sent as the
 * section_mall_wbs_ai_analysis_terminal event. Before any field is read, defaultsMask bits force
 * failStage and firstContentDurationMs to null.
 */
package app.tracking2;

import com.blankj.utilcode.util.GsonUtils;
import com.torveria.duapp.libs.bpm.BM;

import java.util.Map;

import app.log2.AppLogger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/** AI 解析终态埋点 */
public final class AiAnalysisTerminalTracker {

    /**
     * defaultsMask 标记取默认值（null）的参数：0x10 对应 failStage，0x200 对应 firstContentDurationMs
     */
    public static void track(
            String scene,
            String result,
            long durationMs,
            int pollRoundCount,
            String failStage,
            Long skuId,
            Long spuId,
            String abParam,
            String requestIdentifySource,
            Long firstContentDurationMs,
            int defaultsMask
    ) {
        // Each bit is checked on its own, so a mask of 0x210 clears both failStage and
        // firstContentDurationMs, and 0x0 keeps both as passed.
        if ((defaultsMask & 0x10) != 0) {
            failStage = null;
        }
        if ((defaultsMask & 0x200) != 0) {
            firstContentDurationMs = null;
        }
        // Negative durations and round counts are clamped to zero, so a durationMs of -5 is
        // reported as "0".
        Map<String, String> p = MapsKt.mutableMapOf(
                TuplesKt.to("scene", scene),
                TuplesKt.to("result", result),
                TuplesKt.to("duration_ms", String.valueOf(Math.max(durationMs, 0L))),
                TuplesKt.to("poll_round_count", String.valueOf(Math.max(pollRoundCount, 0))));
        if (failStage != null) {
            // An empty string is dropped just like null, so an empty failStage leaves out the
            // fail_stage key entirely.
            String v = failStage.length() > 0 ? failStage : null;
            if (v != null) {
                p.put("fail_stage", v);
            }
        }
        if (skuId != null) {
            p.put("sku_id", String.valueOf(skuId));
        }
        if (spuId != null) {
            p.put("spu_id", String.valueOf(spuId));
        }
        if (abParam != null) {
            String v = abParam.length() > 0 ? abParam : null;
            if (v != null) {
                p.put("ai_analysis_ab_test", v);
            }
        }
        if (requestIdentifySource != null) {
            String v = requestIdentifySource.length() > 0 ? requestIdentifySource : null;
            if (v != null) {
                p.put("page_source", v);
            }
        }
        if (firstContentDurationMs != null) {
            p.put("first_content_duration_ms", String.valueOf(Math.max(firstContentDurationMs, 0L)));
        }
        // The same map instance is logged and then reported, so the log line shows exactly the
        // parameters that are sent.
        AppLogger.tag("SECTION_TERMINAL").log(GsonUtils.toJson(p));
        BM.mall().reportEvent("section_mall_wbs_ai_analysis_terminal", p);
    }

}
