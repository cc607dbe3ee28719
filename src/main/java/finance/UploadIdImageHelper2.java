/*
 * Records the steps of an encrypted upload. Each step is written to FsLog with a common prefix and
 * sent to the config's load callback under one event name. String2 is "true" for success and
 * "false" for failure. A failure also carries the error message and the function name, and the
 * callback event is skipped when no callback is set.
 */
package finance;

import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadIdImageHelper2 {

    /**
     * Every message gets the "UploadIdImageBmHelper " prefix, so these lines can be picked out in
     * the log.
     */
    public static void logDebug(String message) {
        FsLog.INSTANCE.d("UploadIdImageBmHelper " + message);
    }

    public static void reportEncryptUploadSuccess(@NotNull String step) {
        logDebug("EncryptUpload " + step + " success");
        FinancialStageConfig config = FinancialStageKit.config;
        LoadCallback callback = config.soLoadTask;
        if (callback != null) {
            callback.onSuccess("finance_encrypt_upload_step", MapsKt.mapOf(TuplesKt.to("String1", step), TuplesKt.to("String2", "true")));
        }
    }

    public static void reportEncryptUploadFailure(@NotNull String step, @Nullable String errMsg, @Nullable String funName) {
        // String concatenation turns a null errMsg or funName into "null" in the log line, but the
        // callback map below keeps the real null.
        logDebug("EncryptUpload step: " + step + "   errMsg: " + errMsg + "   funName: " + funName + "   failed");
        FinancialStageConfig config = FinancialStageKit.config;
        LoadCallback callback = config.soLoadTask;
        if (callback != null) {
            // The success map has only String1 and String2, so a listener must not expect String3
            // or String4 on success events.
            callback.onSuccess("finance_encrypt_upload_step", MapsKt.mapOf(TuplesKt.to("String1", step), TuplesKt.to("String2", "false"), TuplesKt.to("String3", errMsg), TuplesKt.to("String4", funName)));
        }
    }
}
