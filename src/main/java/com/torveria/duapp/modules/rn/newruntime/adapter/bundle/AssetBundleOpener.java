/*
 * AspectJ around-closure that carries out the intercepted AssetManager.open call for a legacy
 * built-in bundle source.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle;

import android.content.res.AssetManager;

import java.io.IOException;

import org.aspectj.runtime.internal.AroundClosure;

public final class AssetBundleOpener extends AroundClosure {

    @Override
    public final Object run(Object[] state) throws IOException {
        // Reads the array given to the constructor, not the run argument; slot 1 holds the
        // AssetManager and slot 2 the file name, and only these two are used.
        Object[] closureState = this.state;
        LegacyBuiltInBundleSource source = (LegacyBuiltInBundleSource) closureState[0];
        AssetManager assetManager = (AssetManager) closureState[1];
        String fileName = (String) closureState[2];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) closureState[3];
        // An IOException from open passes straight to the caller.
        return assetManager.open(fileName);
    }

    public AssetBundleOpener(Object[] state) {
        super(state);
    }
}
