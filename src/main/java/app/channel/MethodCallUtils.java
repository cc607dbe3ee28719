/*
 * Helpers for method-channel calls: debug logging of a call, and reading "subTabId" as a long with
 * lenient conversion.
 */
package app.channel;

import action.AppLogBridge;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class MethodCallUtils {

   /** Logs a channel call: its method and arguments. */
   public static void logCall(@NotNull MethodCall call) {
      AppLogBridge.logDebug("MethodChannel", "call " + call.method + " " + call.arguments);
   }

   /**
    * Numbers are narrowed with longValue, so 3.7 gives 3. Strings are parsed, so "42" gives 42,
    * while "abc" is logged and yields 0. A missing key, any other type, or any exception also
    * returns 0.
    */
   public static final long getSubTabId(@NotNull MethodCall methodCall) {
      String key = "subTabId";
      long defaultValue = 0L;
      try {
         Object value = methodCall.getArgument(key);
         if (value instanceof Number) {
            return ((Number)value).longValue();
         }

         if (value instanceof String) {
            Long longValue = StringsKt.toLongOrNull((String)value);
            if (longValue != null) {
               return longValue;
            }

            String errorMessage = "Failed to convert String to Long for key: " + key + ", value: " + value;
            AppLogBridge.logErrorWithTag("MethodCallExt", errorMessage);
         }
      } catch (Exception e) {
         String errorMessage = "Error getting Long argument for key: " + key;
         AppLogBridge.logError("MethodCallExt", errorMessage);
      }

      return defaultValue;
   }
}
