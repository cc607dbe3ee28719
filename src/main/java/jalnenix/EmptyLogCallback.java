/*
 * Callback for cached-config posts that ignores both outcomes. Its only effect is casting the
 * arguments, which throws ClassCastException if the request is not an SlsConfig or, on success,
 * the result is not a DefaultEmitterA.
 */
package jalnenix;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;
import log2.SlsConfig;
import player.bridge.DefaultEmitterA;
import sls.LogItem;
import sls.LogResult;

public final class EmptyLogCallback implements LogCallback {
    public EmptyLogCallback() {
    }

    @Override
    public void onSuccess(LogItem request, LogResult result) {
        SlsConfig config = (SlsConfig) request;
        DefaultEmitterA emitter = (DefaultEmitterA) result;
    }

    @Override
    public void onFailure(LogItem request, LogException exception) {
        SlsConfig config = (SlsConfig) request;
    }
}
