package com.torveria.duapp.libs.network.request;

import app.safety.SafetyCheckable;

/**
 * Safety check whose isSafety result is always true.
 */
public final class AlwaysSafeRequestConfig implements SafetyCheckable {

    @Override
    public final boolean isSafety() {
        // reads the shared instance so DuReqWrappersKt is initialized
        AlwaysSafeRequestConfig handler = DuReqWrappersKt.getHandler();
        return true;
    }
}
