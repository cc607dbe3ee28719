/*
 * Abstract base for H5 trigger handlers. Its nested listener interface reports when an entrance is
 * shown and when it is removed, passing the trigger request and the H5 result model.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model;

import org.jetbrains.annotations.NotNull;

import app.seller.trigger.H5TriggerHandler;
import app.seller.trigger.TriggerRequest;

public abstract class QsnEntranceBase implements H5TriggerHandler {

    public interface QsnEntranceListener {

        void onEntranceShown(@NotNull TriggerRequest triggerRequest, @NotNull QsnTriggerResultH5Model qsnTriggerResultH5Model);

        void onEntranceRemoved(@NotNull TriggerRequest triggerRequest, @NotNull QsnTriggerResultH5Model qsnTriggerResultH5Model);
    }
}
