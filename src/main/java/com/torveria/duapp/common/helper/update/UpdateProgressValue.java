/*
 * Immutable holder of one float progress value, exposed as an UpdateStateHolder update state.
 */
package com.torveria.duapp.common.helper.update;

import com.torveria.duapp.libs.update.UpdateStateHolder;

public final class UpdateProgressValue implements UpdateStateHolder.UpdateState {

    public final float progress;

    public UpdateProgressValue(float progress) {
        this.progress = progress;
    }

}
