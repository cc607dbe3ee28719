/*
 * Base class for method-channel handlers that keep a HawkContext and can tag report parameters
 * with the app's build number.
 */
package app.channel;

import com.torveria.duapp.hawk.jni.AppConfig;
import com.torveria.duapp.hawk.runtime.HawkContext;
import com.torveria.duapp.hawk.runtime.HawkRuntime;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractReporter implements MethodChannel.MethodHandler {
   @NotNull
   public final HawkContext runtime;

   public AbstractReporter(@NotNull HawkContext runtime) {
      this.runtime = runtime;
   }

   /**
    * Writes "bundleNo" into params in place, but only when both the runtime and its AppConfig are
    * non-null. Otherwise the map is left as it was. The name argument is not read.
    */
   public void putBuildInfo(@NotNull String name, @NotNull Map<String, Object> params) {
      HawkRuntime hawkRuntime = this.runtime.hawkRuntime;
      AppConfig appConfig = null;
      if (hawkRuntime != null) {
         appConfig = hawkRuntime.getAppConfig();
      }

      if (appConfig != null) {
         params.put("bundleNo", appConfig.getBuildNo());
      }

   }

}
