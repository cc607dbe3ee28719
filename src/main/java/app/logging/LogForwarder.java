/*
 * Forwards LogCallback log entries, errors and info text unchanged to Logger2.sink, which
 * Logger2's static initializer points at the shared SelriBexBackend.
 */
package app.logging;

import java.util.HashMap;

import log.callback.LogCallback;

    public final class LogForwarder implements LogCallback{

        @Override
        public void onLog(String logId, HashMap extraData) {
            Logger2.sink.log(logId,extraData);
        }

        @Override
        public void onError(Exception e) {
            Logger2.sink.recordError(e);
        }

        @Override
        public void onInfo(String text) {
            Logger2.sink.info(text);
        }


    }
