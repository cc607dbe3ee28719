/*
 * Routes each response from JalneNixClientCore.sendLog to the callback that
 * JalneNixClient.postLogAsync registered for the same entry in client.callbacks. An entry with no
 * registration, or one whose registration was already dropped, is ignored. The mapping is not
 * removed after dispatch.
 */
package jalnenix;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;
import log2.SlsLogEntry;
import player.bridge.DefaultEmitterB;
import sls.LogItem;
import sls.LogResult;

public final class CallbackDispatcher implements LogCallback {

    public final JalneNixClient client;

    public CallbackDispatcher(JalneNixClient client){
        this.client = client;
    }

    @Override
    public void onSuccess(LogItem request, LogResult result) {
        SlsLogEntry entry = (SlsLogEntry) request;
        DefaultEmitterB emitter = (DefaultEmitterB) result;
        LogCallback<SlsLogEntry, DefaultEmitterB>  callback = client.callbacks.get(entry);

        // Any exception from the caller's callback is swallowed, so it does not propagate out of
        // this method.
        if (callback != null) {
            try {
                callback.onSuccess(entry, emitter);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onFailure(LogItem request, LogException exception) {
        SlsLogEntry entry = (SlsLogEntry) request;

        LogCallback<SlsLogEntry, DefaultEmitterB>  callback = client.callbacks.get(entry);

        if (callback != null) {
            try {
                callback.onFailure(entry, exception);
            } catch (Exception e) {
            }
        }

    }
}
