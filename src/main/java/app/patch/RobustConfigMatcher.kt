/*
 * Decides whether a patch config JSON applies to this client. A config can match only if its
 * buildVersion equals the expected one, or if no version is expected. It then matches when the
 * client's random value from ConfigCenter is below the config's rate, or when the device ID is
 * listed in whiteDeviceIds.
 */
package app.patch

import android.app.Application
import app.config2.ConfigCenter
import app.log2.AppLogger
import org.json.JSONObject

internal class RobustConfigMatcher(val application: Application) {
   companion object {

      fun matches(
         expectBuildVersion: String?,
         deviceId: String?,
         config: JSONObject
      ): Boolean {
         val buildVersion = config.optString("buildVersion")
         if (buildVersion == null) {
            return false
         }

         // A null expectBuildVersion skips the version check entirely.
         if (expectBuildVersion != null && expectBuildVersion != buildVersion) {
            AppLogger.tag("robust")
               .error(
                  "FinallyPathInfo not matched, " +
                        "expectBuildVersion: $expectBuildVersion, " +
                        "buildVersion: $buildVersion, $config"
               )
            return false
         }

         // Matches when the client's random value falls below the configured rollout rate
         val clientRandom = ConfigCenter.getConfig().getRandom()
         // A missing rate defaults to 0.0. With a rate of 0.2, a client random of 0.15 matches
         // here, while 0.25 falls through to the whitelist check.
         val rate = config.optDouble("rate", 0.0)
         if (clientRandom < rate) {
            AppLogger.tag("robust")
               .error("FinallyPathInfo matched(rate), expectBuildVersion: $expectBuildVersion, $config")
            // Writes the random value into the caller's config object. A failed put is ignored, so
            // the match still returns true.
            runCatching {
               config.put("_client_random_", clientRandom)
            }
            return true
         }

         // A missing whitelist array means no match, and a null deviceId never matches any entry.
         val whiteDeviceIds = config.optJSONArray("whiteDeviceIds") ?: return false
         for (i in 0 until whiteDeviceIds.length()) {
            val whiteDeviceId = whiteDeviceIds.optString(i)
            if (deviceId != null && deviceId == whiteDeviceId) {
               AppLogger.tag("robust")
                  .error("FinallyPathInfo matched(white deviceId), expectBuildVersion: $expectBuildVersion, $config")
               return true
            }
         }
         return false
      }
   }
}
