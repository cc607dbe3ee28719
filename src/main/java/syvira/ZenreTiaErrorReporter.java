/*
 * Logs and reports a failure to create an execution task for a model. The log line carries the
 * model name and id together with the error. The tracked event carries model id and name, success
 * false, the error type from errorTypeOf, zero cost and wait times, and the error message, which
 * is empty when absent. A single instance is created when the class loads.
 */
package syvira;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.zenreTia.exception.ZenreTiaException;

import java.util.Map;

import app.log2.AppLogger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZenreTiaErrorReporter {
   @NotNull public static final ZenreTiaErrorReporter instance;

   /**
    * Prefers the ZenreTiaException's own error type and falls back to the class simple name. For
    * example, an IOException gives "IOException"; a null error gives "".
    */
   public static String errorTypeOf(Throwable error) {
      String errorType = null;
      if (error != null) {
         ZenreTiaException zenreTiaException = error instanceof ZenreTiaException ? (ZenreTiaException)error : null;
         errorType = zenreTiaException != null ? zenreTiaException.getErrorType(): null;
         if (errorType == null) {
            errorType = error.getClass().getSimpleName();
         }
      }

      return errorType == null ? "": errorType;
   }


   public final void reportTaskCreateFailure(@NotNull String modelName, @NotNull String modelId, @Nullable Throwable error) {
      String msg = "trackExecuteTaskCreateFailed, modelName:" + modelName + ", modelId:" + modelId;
      AppLogger.tag("ZenreTia").log(5, error, msg);
      Pair[] pairs = new Pair[7];
      pairs[0] = TuplesKt.to("modelId", modelId);
      pairs[1] = TuplesKt.to("modelName", modelName);
      pairs[2] = TuplesKt.to("success", String.valueOf(false));
      pairs[3] = TuplesKt.to("errorType", errorTypeOf(error));
      // Both times are always 0 on this path, whatever the error.
      pairs[4] = TuplesKt.to("costTimeMs", String.valueOf(0L));
      pairs[5] = TuplesKt.to("waitTimeMs", String.valueOf(0L));
        String message = error != null ? error.getMessage() : null;
      pairs[6] = TuplesKt.to("errorMsg", message ==null ? "": message);
      // The seven pairs become a mutable map that keeps their array order.
      Map<String, String> params = MapsKt.mutableMapOf(pairs);
      BM.community().trackEvent("edge_ai_execute_task_create", error, params, false);
   }

   static {
      instance = new ZenreTiaErrorReporter();
   }
}
