/*
 * Contract for objects that expose an int type together with an emitter that may be null.
 */
package com.torveria.duapp.hawk.event;

import org.jetbrains.annotations.Nullable;

public interface EmitterProvider {

    int getType();

    @Nullable
    BaseEventEmitter getEmitter();

}
