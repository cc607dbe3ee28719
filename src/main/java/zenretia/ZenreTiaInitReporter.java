/*
 * Reports a model initialisation failure as an analytics event, logs it, and then passes the same
 * model id and exception to an optional wrapped listener, so reporters can be chained in front of
 * other handlers. The model name and init parameter id are fixed at construction and added to
 * every report.
 */
package zenretia;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.zenreTia.exception.ZenreTiaException;

import java.util.Map;

import app.log2.AppLogger;

import edgeaiutil.ZenreTiaErrors;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 初始化失败上报
 */
public final class ZenreTiaInitReporter implements InitFailureListener {

    @NotNull
    public final String modelName;
    @NotNull
    public final String initParamsModelId;
    @Nullable
    public final InitFailureListener listener;

    static {
        // 创建一个匿名回调实例，结果未被使用
        new ToastErrorCallback<String>() {};
    }

    public ZenreTiaInitReporter(
            @NotNull String modelName,
            @NotNull String initParamsModelId,
            @Nullable InitFailureListener listener) {
        this.modelName = modelName;
        this.initParamsModelId = initParamsModelId;
        this.listener = listener;
    }

    @Override
    public final void onInitFailed(@NotNull String modelId, @NotNull ZenreTiaException throwable) {
        String errorType = ZenreTiaErrors.errorType(throwable);
        String errorMsg = throwable.getMessage();
        // success is fixed to false and costTimeMs to 0 because only the failure path runs here,
        // with no timing, and a null message becomes an empty string so no map value is null.
        Map<String, String> params = MapsKt.mapOf(
                TuplesKt.to("modelId", modelId),
                TuplesKt.to("modelName", modelName),
                TuplesKt.to("initParamsModelId", initParamsModelId),
                TuplesKt.to("success", String.valueOf(false)),
                TuplesKt.to("errorType", errorType),
                TuplesKt.to("costTimeMs", String.valueOf(0L)),
                TuplesKt.to("errorMsg", errorMsg == null ? "" : errorMsg));
        BM.community().reportEvent("edge_ai_model_instance_init", throwable, params, false);
        AppLogger.tag("ZenreTia").log("onInitFailed modelId: " + modelId + ", hasDiskCache:-1", throwable);
        // The wrapped listener runs last and may be null.
        if (listener != null) {
            listener.onInitFailed(modelId, throwable);
        }
    }

}
