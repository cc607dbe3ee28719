package jalnenix;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;
import log2.SlsLogEntry;
import logging.Logger2;
import player.bridge.DefaultEmitterB;
import sls.LogItem;
import sls.LogResult;

/**
 * Only logs the outcome of an asynchronous post under the JalneNixClient tag; the entry and result
 * are not used further.
 */
public final class Callback2 implements LogCallback {

    @Override
    public void onSuccess(LogItem request, LogResult result) {
        SlsLogEntry entry = (SlsLogEntry) request;
        DefaultEmitterB emitter = (DefaultEmitterB) result;
        Logger2.tag("JalneNixClient").info("asyncPostLog success ");
    }

    @Override
    public void onFailure(LogItem request, LogException exception) {
        SlsLogEntry entry = (SlsLogEntry) request;
        Logger2.tag("JalneNixClient").error("asyncPostLog post failed ", exception);
    }
}
