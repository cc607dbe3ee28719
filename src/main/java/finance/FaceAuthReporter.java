/*
 * Sends a face-authentication success event to the load callback in the shared stage config, with
 * the four arguments under keys String1 to String4. Nothing is sent when no callback is set.
 */
package finance;

import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FaceAuthReporter {

    public static void reportFaceAuthSuccess(@NotNull String string1, @NotNull String string2, @Nullable String string3, @Nullable String string4) {
        FinancialStageConfig config = FinancialStageKit.config;
        LoadCallback callback = config.soLoadTask;
        if (callback != null) {
            // The two nullable arguments go into the map even when they are null.
            callback.onSuccess("finance_face_auth_success_step", MapsKt.mapOf(TuplesKt.to("String1", string1), TuplesKt.to("String2", string2), TuplesKt.to("String3", string3), TuplesKt.to("String4", string4)));
        }
    }
}
