/*
 * Process-wide Meizu app id, set by MeizuPushPlatform.init with "MZ-" removed.
 */
package push.flyme;

import org.jetbrains.annotations.Nullable;

public final class MeizuConfig {
    @Nullable
    public static String appId;
}
