/*
 * Adds nothing beyond the dispatch methods it inherits from BaseEventEmitter.
 */
package com.torveria.duapp.hawk.event;

public final class TouchEmitter extends BaseEventEmitter {

    public TouchEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
