/*
 * Abstract H5 trigger handler that declares a listener type for show and dismiss events, each
 * receiving the trigger session and the H5 result model; it adds no fields or behaviour of its
 * own.
 */
package com.torveria.duapp.modules.qsn_common.impl;

import app.qsn.track.H5TriggerHandler;
import app.qsn.track.TriggerSession;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model;

import org.jetbrains.annotations.NotNull;

public abstract class QsnEntranceBase implements H5TriggerHandler {

    public interface DisplayListener {
        void onDismiss(@NotNull TriggerSession triggerSession, @NotNull QsnTriggerResultH5Model qsnTriggerResultH5Model);

        void onShow(@NotNull TriggerSession triggerSession, @NotNull QsnTriggerResultH5Model qsnTriggerResultH5Model);
    }
}
