/*
 * Runs a deferred AssetManager.open as an AspectJ around closure. The caller packs the engine,
 * asset manager, path and join point into the state array, and run opens the path with that
 * manager.
 */
package com.torveria.duapp.libs.animation.vap;

import android.content.res.AssetManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.io.IOException;

/**
 * Around closure that performs the original {@link AssetManager#open(String)} call of {@link VapEngine}.
 */
public final class VapAssetOpenClosure extends AroundClosure {
    @Override
    public final Object run(Object[] args) throws IOException {
        // State slots are fixed by position: 0 engine, 1 asset manager, 2 path, 3 join point. Only
        // slots 1 and 2 feed the call, and the args parameter is ignored.
        Object[] state = this.state;
        VapEngine engine = (VapEngine) state[0];
        AssetManager assetManager = (AssetManager) state[1];
        String path = (String) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        return assetManager.open(path);
    }

    public VapAssetOpenClosure(Object[] state) {
        super(state);
    }
}
