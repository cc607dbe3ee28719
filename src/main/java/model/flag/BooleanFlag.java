/*
 * Immutable bus event carrying a single boolean, fixed at construction.
 */
package model.flag;

import app.livebus.LiveEvent2;

/**
 * 基于总线的布尔标记事件
 */
public final class BooleanFlag implements LiveEvent2 {

    public final boolean enabled;

    public BooleanFlag(boolean enabled){
        this.enabled = enabled;
    }

}
