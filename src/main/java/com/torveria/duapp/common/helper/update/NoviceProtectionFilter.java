package com.torveria.duapp.common.helper.update;

import com.torveria.duapp.libs.update.model.Update;

import org.json.JSONObject;

import app.update.UpdateValidator;

/**
 * The update checker of the start check: within the update's "noviceProtectionSecond" after the
 * stored first start of this version (0: none stored), the update is not offered.
 */
public final class NoviceProtectionFilter extends UpdateValidator {
    public final long invalidStartTime;

    public NoviceProtectionFilter(long invalidStartTime) {
        this.invalidStartTime = invalidStartTime;
    }

    @Override
    public boolean validate(Update update) {
        JSONObject extraInfo = update.getExtraInfo();
        long protectionSeconds = extraInfo != null ? extraInfo.optLong("noviceProtectionSecond", 0L) : 0L;
        if (invalidStartTime <= 0L || protectionSeconds <= 0L) {
            return true;
        }
        return System.currentTimeMillis() - invalidStartTime >= protectionSeconds * 1000L;
    }
}
