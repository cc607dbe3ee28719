/*
 * Update callback that returns true from all three overrides, accepting any update, even null
 * since the argument is never read, in silent, Wi-Fi-only mode.
 */
package com.torveria.duapp.common.helper.update;

import com.torveria.duapp.libs.update.model.Update;

import update.task.UpdateCallback2;

public final class AcceptAllUpdateFilter extends UpdateCallback2 {

    @Override
    public boolean shouldUpdate(Update update) {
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
