/*
 * Reports installment events to the mall BM reporter, then logs the same parameter map as JSON
 * through FsLog, prefixed with the event name. Every report fills the same three slots, String1 to
 * String3, and any slot may hold null.
 */
package finance.tracking;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstallmentTracker {
    /**
     * Stage goes in String1, reason in String2 and ext in String3; the identical map is reported
     * first and logged second.
     */
    public static void trackStage(@NotNull String stage, @Nullable String reason, @Nullable String ext) {
        Map params = MapsKt.mapOf(TuplesKt.to("String1", stage), TuplesKt.to("String2", reason), TuplesKt.to("String3", ext));
        BM.mall().report("mall_installment_open_hawk_stage", params);
        String json = GsonHelper.toJson(params);
        FsLog.INSTANCE.i("mall_installment_open_hawk_stage ".concat(json));
    }

    public static void trackError(@Nullable String errorLog) {
        // Error reports reuse the stage event with stage "error", the log text as reason, and no
        // ext.
        trackStage("error", errorLog, null);
    }

    // When bit 2 of mask is set, detail is treated as omitted and reported as null.
    public static void trackRepaymentMin(int mask, String status, @Nullable String detail) {
        // For example, mask 3 gives 3 & 2 = 2, so detail is dropped; mask 1 gives 0, so detail is
        // kept. String3 is always null for this event.
        String reportedDetail = (mask & 2) != 0 ? null : detail;
        Map params = MapsKt.mapOf(TuplesKt.to("String1", status), TuplesKt.to("String2", reportedDetail), TuplesKt.to("String3", null));
        BM.mall().report("mall_installment_repayment_min", params);
        String json = GsonHelper.toJson(params);
        FsLog.INSTANCE.i("mall_installment_repayment_min ".concat(json));
    }
}
