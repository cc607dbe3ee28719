/*
 * An AspectJ around-closure that carries captured call arguments in its state array. When run, it
 * makes one of two calls, chosen by taskType: it opens an asset stream or builds an OkHttpClient.
 */
package com.torveria.duapp.libs.du_hawk.bundle;

import android.content.res.AssetManager;

import java.io.IOException;

import okhttp3.OkHttpClient;

public final class HawkAssetOrBuildTask extends org.aspectj.runtime.internal.AroundClosure {
    public final int taskType;

    public HawkAssetOrBuildTask(Object[] state, int taskType) {
        super(state);
        this.taskType = taskType;
    }

    @Override
    public final Object run(Object[] args) throws IOException {
        // Each branch reads state by position, so the constructor's array must match. Type 0 needs
        // [wrapper, AssetManager, path, JoinPoint], and any other type needs
        // [OkHttpClient.Builder, JoinPoint]; a mismatch throws ClassCastException.
        switch (taskType) {
            case 0: {
                Object[] s = this.state;
                HawkBundleManagerWrapper bridge = (HawkBundleManagerWrapper) s[0];
                AssetManager am = (AssetManager) s[1];
                String path = (String) s[2];
                org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) s[3];
                // An IOException from AssetManager.open, such as for a missing path, propagates
                // out of run.
                return am.open(path);
            }
            default: {
                Object[] s = this.state;
                OkHttpClient.Builder bridge = (OkHttpClient.Builder) s[0];
                org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) s[1];
                return bridge.build();
            }
        }
    }
}
