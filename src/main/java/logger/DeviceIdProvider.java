/*
 * Supplies the device id that XLogger.updateConfig looks up in the white list; EMPTY is XLogger's
 * default.
 */
package logger;

import org.jetbrains.annotations.NotNull;

public interface DeviceIdProvider {
    @NotNull
    String get();

    final class Defaults {
        @NotNull public static final DeviceIdProvider EMPTY =  new DeviceIdProvider() {
            @NotNull
            @Override
            public final String get() {
                return "";
            }
        };
    }
}
