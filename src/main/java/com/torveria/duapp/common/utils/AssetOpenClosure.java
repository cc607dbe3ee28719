/*
 * Runs the AssetManager.open call that FileUtils.readAssetText wraps in a join point; the state
 * array holds the AssetManager, asset name and join point, in that order.
 */
package com.torveria.duapp.common.utils;

import android.content.res.AssetManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.io.IOException;

public final class AssetOpenClosure extends AroundClosure {
    @Override
    public final Object run(Object[] objArr) throws IOException {
        Object[] objArr2 = this.state;
        AssetManager assetManager = (AssetManager) objArr2[0];
        String str = (String) objArr2[1];
        JoinPoint joinPoint = (JoinPoint) objArr2[2];
        return assetManager.open(str);
    }

    public AssetOpenClosure(Object[] objArr) {
        super(objArr);
    }
}
