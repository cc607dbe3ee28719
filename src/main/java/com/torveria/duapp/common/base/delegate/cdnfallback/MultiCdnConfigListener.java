/*
 * A config module registered under the key "multicdnRace". For each value it receives, it logs the
 * JSON, parses it into the shared fallback manager config, and then copies that config's on flag,
 * source host and fallback host into the image loader's global CDN fallback config. The parsed
 * config is assigned before it is read, so the image loader always gets values from the JSON just
 * received.
 */
package com.torveria.duapp.common.base.delegate.cdnfallback;

import app.config2.ConfigModule;
import app.log2.AppLogger;

import com.torveria.duapp.libs.duimageloaderview.options.DuImageCdnFallbackConfig;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;

import org.jetbrains.annotations.NotNull;

public final class MultiCdnConfigListener implements ConfigModule {
    @NotNull
    @Override
    public String getName() {
        return "multicdnRace";
    }

    @Override
    public void applyValue(@NotNull String json) {
        AppLogger.tag("MultiCdnFallbackManager").error("ConfigCenter onConfigChange json = " + json);
        MultiCdnFallbackManager.config = MultiCdnFallbackManager.parseConfig(json);
        DuImageGlobalConfig.cdnFallbackConfig = new DuImageCdnFallbackConfig(MultiCdnFallbackManager.config.isOn(), MultiCdnFallbackManager.config.getSourceHost(), MultiCdnFallbackManager.config.getFallbackHost());
    }
}
