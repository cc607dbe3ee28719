/*
 * Delivers one animation failure, given as a code and a message, first to every listener on the
 * engine's view and then to that view's work process callback. Both engine kinds follow the same
 * steps and differ only in the label put in front of the message.
 */
package com.torveria.duapp.libs.animation.vap;

import animation2.PeldalioPlayerEngine;
import com.torveria.duapp.libs.animation.AnimationListener2;
import com.torveria.duapp.libs.animation.BaseAnimationEngine;
import com.torveria.duapp.libs.animation.DuAnimationError;

import java.util.Iterator;

/**
 * Reports an error of a vap engine (type 0) or a peldalio player engine (other types)
 * to its listeners and its work process callback.
 */
public final class VapErrorRunnable implements Runnable {
    public final int type;
    public final BaseAnimationEngine engine;
    /**
     * Goes only to notifyFrameError; listeners see just the message.
     */
    public final int code;
    /**
     * Joined after a label and a full-width colon, so "decode failed" becomes "vap：decode failed".
     * A null message becomes the text "null" through string concatenation.
     */
    public final String message;

    public VapErrorRunnable(BaseAnimationEngine engine, int code, String message, int type) {
        this.type = type;
        this.engine = engine;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        // Type 0 expects a VapEngine and any other type a PeldalioPlayerEngine. A mismatched engine
        // throws ClassCastException.
        switch (type) {
            case 0:
                {
                    VapEngine vapEngine = (VapEngine) this.engine;
                    Iterator it = vapEngine.animationView.getAnimationListeners().iterator();
                    while (it.hasNext()) {
                        ((AnimationListener2) it.next()).onFailed(new DuAnimationError("vap：" + this.message, null));
                    }
                    vapEngine.animationView.getMWorkProcessCallback().notifyFrameError(this.code, new DuAnimationError("vap：" + this.message, null));
                    return;
                }
            default:
                {
                    PeldalioPlayerEngine playerEngine = (PeldalioPlayerEngine) this.engine;
                    Iterator it = playerEngine.animationView.getAnimationListeners().iterator();
                    while (it.hasNext()) {
                        ((AnimationListener2) it.next()).onFailed(new DuAnimationError("DuPeldalioPlayer：" + this.message, null));
                    }
                    playerEngine.animationView.getMWorkProcessCallback().notifyFrameError(this.code, new DuAnimationError("DuPeldalioPlayer：" + this.message, null));
                    return;
                }
        }
    }
}
