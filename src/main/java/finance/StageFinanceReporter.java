/*
 * Sends a "stageFinanceInfo" event with two strings and the text form of a map to the load
 * callback in the shared stage config. Nothing is sent when no callback is set.
 */
package finance;

import app.client.FinancialStageConfig;
import app.bridge.LoadCallback;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;

import java.util.Map;
import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StageFinanceReporter {

    public static void reportStageFinanceInfo(@NotNull String string1, @Nullable String string2, @Nullable Map map) {
        Objects.toString(map);
        FinancialStageConfig config = FinancialStageKit.config;
        LoadCallback callback = config.soLoadTask;
        if (callback != null) {
            // String.valueOf turns a null map into the text "null", so String3 is never null.
            callback.onSuccess("stageFinanceInfo", MapsKt.mapOf(TuplesKt.to("String1", string1), TuplesKt.to("String2", string2), TuplesKt.to("String3", String.valueOf(map))));
        }
    }
}
