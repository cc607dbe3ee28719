/*
 * Wraps a caller-supplied parameter map, kept by reference, as a MethodHooker hook callback.
 */
package com.torveria.duapp.core.heiner.crash;

import com.torveria.duapp.libs.duhook.dexmaker.MethodHooker;

import java.util.HashMap;

public final class HookParamsHolder implements MethodHooker.HookCallback {
    public final HashMap params;

    public HookParamsHolder(HashMap params) {
        super();
        this.params = params;
    }
}
