/*
 * Holds one prebuilt AspectJ static join-point description for calls to AssetManager.open(String
 * fileName), which throws IOException and returns an InputStream. It is built once, when the
 * nested class is first loaded, and shared through static fields.
 */
package com.torveria.duapp.common.utils;

import org.jetbrains.annotations.NotNull;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;

public final class AspectJPointcutHolder {
    @NotNull
    public static final AssetOpenJoinPoint ASSET_OPEN_HOLDER = new AssetOpenJoinPoint();

    public static final class AssetOpenJoinPoint {
        public static final JoinPoint.StaticPart signature;

        static {
            JoinPointFactory factory = new JoinPointFactory(AssetOpenJoinPoint.class, "VEWhitelistUtil.kt");
            signature = factory.makeJoinPointSignature("method-call", factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"));
        }
    }
}
