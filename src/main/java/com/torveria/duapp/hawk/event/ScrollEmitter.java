/*
 * Inherits the view-event and size dispatch of ViewEventEmitter and adds nothing of its own.
 */
package com.torveria.duapp.hawk.event;

public final class ScrollEmitter extends ViewEventEmitter {

    public ScrollEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
