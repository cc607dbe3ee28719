/*
 * Adds nothing beyond the dispatch methods it inherits from BaseEventEmitter.
 */
package com.torveria.duapp.hawk.event;

public final class StateEmitter extends BaseEventEmitter {

    public StateEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
