/*
 * A sink for metric reports. An implementer builds a parameter map from an int and a long, and
 * handles success and failure reports. The default methods only forward to these three, so an
 * implementer overrides just those.
 */
package metrics2;

import java.util.HashMap;
import java.util.Map;

public interface ReportSink {
   HashMap buildParams(int n, long l);

   void onSuccess(Map<String, String> params);

   void onFailure(Map<String, String> params, Throwable throwable);

   // Other names that callers use for the three methods above.

   default HashMap createParams(int n, long l) {
      return buildParams(n, l);
   }

   default void report(Map<String, String> params) {
      onSuccess(params);
   }

   default void report(Map<String, String> params, Throwable throwable) {
      onFailure(params, throwable);
   }

   default void reportError(Map<String, String> params, Throwable throwable) {
      onFailure(params, throwable);
   }
}
