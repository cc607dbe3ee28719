/*
 * Config module named xlogger. applyValue parses the delivered string as a JSON object and passes
 * it to XLogger.updateConfig. A null value is ignored, and malformed JSON propagates a
 * JSONException to the caller.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import app.config2.ConfigModule;
import logger.XLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class XloggerUploader implements ConfigModule {
    @NotNull
    @Override
    public final String getName() {
        return "xlogger";
    }

    @Override
    public final void applyValue(@Nullable String string) throws JSONException {
        if (string == null) {
            return;
        }
        XLogger xLogger = XLogger.INSTANCE;
        JSONObject jSONObject = new JSONObject(string);
        xLogger.updateConfig(jSONObject);
    }
}
