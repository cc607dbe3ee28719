/*
 * An AspectJ around-closure that, when run, makes the intercepted AssetManager.open call itself,
 * using values captured in its state array.
 */
package com.torveria.duapp.common.utils;

import android.content.res.AssetManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.io.IOException;

public final class AssetOpenProceed extends AroundClosure {

	public AssetOpenProceed(Object[] state) {
		super(state);
	}

	@Override
    public Object run(Object[] args) throws IOException {
		// The state array must hold the holder, the AssetManager, the file name and the join point
		// at indexes 0 to 3. The run arguments are ignored, and only indexes 1 and 2 feed the
		// call.
		Object[] state = this.state;
		AspectJPointcutHolder.AssetOpenJoinPoint ajc$this = (AspectJPointcutHolder.AssetOpenJoinPoint) state[0];
		AssetManager assetManager = (AssetManager) state[1];
		String fileName = (String) state[2];
		JoinPoint joinPoint = (JoinPoint) state[3];
		return assetManager.open(fileName);
	}
}
