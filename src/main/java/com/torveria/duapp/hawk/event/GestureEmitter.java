/*
 * Adds nothing beyond the dispatch methods it inherits from BaseEventEmitter.
 */
package com.torveria.duapp.hawk.event;

public final class GestureEmitter extends BaseEventEmitter {

    public GestureEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
