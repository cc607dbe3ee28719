/*
 * Update callback whose three overrides all return true: every offered update is accepted, silent
 * mode is on and Wi-Fi-only is on. The @NotNull update argument is never read.
 */
package com.torveria.duapp.common.helper.update;

import com.torveria.duapp.libs.update.model.Update;

import org.jetbrains.annotations.NotNull;

import update.task.UpdateCallback2;

public final class AcceptAllNonNullUpdateFilter extends UpdateCallback2 {

    @Override
    public boolean shouldUpdate(@NotNull Update update) {
        return true;
    }

    @Override
    public boolean isSilentMode() {
        return true;
    }

    @Override
    public boolean isWifiOnly() {
        return true;
    }

}
