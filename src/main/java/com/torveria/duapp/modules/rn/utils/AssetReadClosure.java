/*
 * Wraps the AssetManager.open call made by FileUtils.readAsset so that
 * DuScanAspect.aroundAssetOpen can run it; the caller reads the returned stream fully and closes
 * it.
 */
package com.torveria.duapp.modules.rn.utils;

import android.content.res.AssetManager;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** AspectJ around 闭包：执行 {@link FileUtils#readAsset} 中的 AssetManager.open 调用。 */
public final class AssetReadClosure extends AroundClosure {
    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] args) throws IOException {
        // readAsset builds the state array in a fixed order: instance, manager, name, join point.
        // The slot indexes below must stay in step with that order.
        Object[] array = this.state;
        FileUtils fileUtils = (FileUtils) array[0];
        AssetManager assetManager = (AssetManager) array[1];
        String fileName = (String) array[2];
        JoinPoint joinPoint = (JoinPoint) array[3];
        // An IOException thrown here is caught in readAsset, logged there, and turned into null.
        return assetManager.open(fileName);
    }

    public AssetReadClosure(Object[] state) {
        super(state);
    }
}
