/*
 * Sends one monitoring event for a retried ad task to the mall BM reporter. The event is named by
 * the task's section and carries the upload status, the task's stored parameters, a retry flag and
 * whether ad protection is enabled.
 */
package com.torveria.duapp.modules.du_mall_common.ad;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_common.ad.model.AdFailedTaskModel;
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdBpmStatus;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AdBpmReporter {

    public static void reportRetryStatus(@NotNull DuAdBpmStatus duAdBpmStatus, @NotNull AdFailedTaskModel adFailedTaskModel) {
        String section = adFailedTaskModel.getSection();
        // The section is used as the event name, so a null or empty section means no event is
        // sent.
        if (section == null || section.length() == 0) {
            return;
        }
        Pair pair = TuplesKt.to("upload_status", duAdBpmStatus.getValue());
        String info_json_string = adFailedTaskModel.getBpmParams();
        // Missing parameters are sent as an empty string, so the map never holds a null value.
        Pair pair2 = TuplesKt.to("info_json_string", info_json_string == null ? "" : info_json_string);
        Pair pair3 = TuplesKt.to("is_retry", "1");
        // is_retry is fixed at "1" in this method; uploadVersion is "1" when AdProtectManager
        // reports protection enabled, otherwise "0".
        Pair pair4 = TuplesKt.to("uploadVersion",
                AdProtectManager.INSTANCE.getEnableProtect() ? "1" : "0");
        Map map = MapsKt.mapOf(pair, pair2, pair3, pair4);
        BM.mall().report(section, map);
    }
}
