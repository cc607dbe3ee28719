/*
 * An AspectJ around-closure whose run performs the intercepted call using the arguments packed
 * into state. kind selects which call is made and which state layout is read.
 */
package com.torveria.duapp.libs.networkdiagnose;

import android.content.res.AssetManager;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Proceeds with the intercepted call: kind 0 builds an OkHttpClient, any other kind opens an asset.
public final class AspectProceedingCall extends AroundClosure {
    /**
     * 0 selects the OkHttpClient.Builder.build layout; every other value is treated as
     * AssetManager.open.
     */
    public final int kind;

    public AspectProceedingCall(Object[] objArr, int kind) {
        super(objArr);
        this.kind = kind;
    }

    @Override
    public final Object run(Object[] objArr) throws IOException {
        switch (kind) {
            case 0:
                {
                    // Expected layout: [NetworkDiagnosis, OkHttpClient.Builder, JoinPoint]. Only
                    // the builder is used, and state packed in any other order fails with a
                    // ClassCastException.
                    Object[] state = this.state;
                    NetworkDiagnosis networkDiagnosis = (NetworkDiagnosis) state[0];
                    OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
                    JoinPoint joinPoint = (JoinPoint) state[2];
                    return builder.build();
                }
            default:
                {
                    // Expected layout: [AssetManager, String file name, JoinPoint]. open can throw
                    // IOException, which is why run declares it.
                    Object[] state = this.state;
                    AssetManager manager = (AssetManager) state[0];
                    String fileName = (String) state[1];
                    JoinPoint joinPoint = (JoinPoint) state[2];
                    return manager.open(fileName);
                }
        }
    }
}
