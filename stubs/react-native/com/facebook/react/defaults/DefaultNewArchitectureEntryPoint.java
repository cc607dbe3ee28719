// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.defaults;

import com.facebook.react.config.ReactFeatureFlags;

public final class DefaultNewArchitectureEntryPoint {
    private DefaultNewArchitectureEntryPoint() {
    }

    public static void setTurboModulesEnabled(boolean enabled) {
        ReactFeatureFlags.useTurboModules = enabled;
    }
}
