/*
 * Adds dispatch of a schema table by forwarding its bb buffer, either with a code the caller
 * chooses or with the fixed code 11.
 */
package com.torveria.duapp.hawk.event;

import org.jetbrains.annotations.NotNull;

import schema.TableR;

public class BaseEventEmitter extends EventEmitterWrapper {

    public final void dispatchTyped(
        short type, TableR builder) {
        super.dispatch(type, builder.bb);
    }


    public final void dispatchDefault(@NotNull TableR builder) {
        super.dispatch((short) 11, builder.bb);
    }

    public BaseEventEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
