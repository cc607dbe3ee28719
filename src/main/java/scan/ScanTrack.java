/*
 * Reports the metrics of one scan session to BM under scan_process_detail_info as a map of
 * strings. Null text arguments become empty strings. apiErrorCount, scanApiRequestCost and
 * scanProcessTotalCost are sent as 0 whatever the arguments are.
 */
package scan;

import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class ScanTrack {

    public static final void uploadScanProcess(@Nullable String content, int scanOperationType, int multiScanCount, int singleScanCount, int closePageType, int tabSwitchCount, @Nullable String defaultScanTab, @Nullable String finalScanTab, long scanProcessCost, long scanAiParseCost, int isAiParseOpen, int aiNotifyCancelCount, int aiNotifyConfirmCount) {
        // Each remaining argument goes under a key of the same name, with numbers converted by
        // String.valueOf; for example, a multiScanCount of 3 is sent as the text 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content == null ? "" : content);
        map.put("scanOperationType", String.valueOf(scanOperationType));
        map.put("multiScanCount", String.valueOf(multiScanCount));
        map.put("singleScanCount", String.valueOf(singleScanCount));
        map.put("apiErrorCount", String.valueOf(0));
        map.put("closePageType", String.valueOf(closePageType));
        map.put("tabSwitchCount", String.valueOf(tabSwitchCount));
        map.put("defaultScanTab", defaultScanTab == null ? "" : defaultScanTab);
        map.put("finalScanTab", finalScanTab == null ? "" : finalScanTab);
        map.put("scanProcessCost", String.valueOf(scanProcessCost));
        map.put("scanApiRequestCost", String.valueOf(0L));
        map.put("scanAiParseCost", String.valueOf(scanAiParseCost));
        map.put("scanProcessTotalCost", String.valueOf(0L));
        map.put("isAiParseOpen", String.valueOf(isAiParseOpen));
        map.put("aiNotifyCancelCount", String.valueOf(aiNotifyCancelCount));
        map.put("aiNotifyConfirmCount", String.valueOf(aiNotifyConfirmCount));
        BM.identify().report("scan_process_detail_info", map);
    }
}
