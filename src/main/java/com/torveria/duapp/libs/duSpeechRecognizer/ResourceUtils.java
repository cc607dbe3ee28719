/*
 * Around-advice closure that, when run, opens the asset named in state slot 2 with the
 * AssetManager in slot 1 and returns the stream. An IOException from the open reaches the caller,
 * which owns closing the stream.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import android.content.res.AssetManager;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ResourceUtils extends AroundClosure {
    public ResourceUtils(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws IOException {
        Object[] state = this.state;
        VoskRecognizer voskRecognizer = (VoskRecognizer) state[0];
        AssetManager assetManager = (AssetManager) state[1];
        String fileName = (String) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        return assetManager.open(fileName);
    }
}
