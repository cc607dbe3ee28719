/*
 * Carries a rule name together with device and app JSON info for one match call; in these matchers
 * it serves only as text in exception reports, joined by toString.
 */
package app.devicematch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class MatchContext {
    public final String ruleName;
    public final JSONObject deviceInfo;
    public final JSONObject appInfo;

    public MatchContext(@Nullable JSONObject deviceInfo, @Nullable JSONObject appInfo, @Nullable String ruleName) {
        this.ruleName = ruleName;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
    }

    @NotNull
    @Override
    public final String toString() {
        return ruleName + " -- " + deviceInfo + " -- " + appInfo;
    }
}
