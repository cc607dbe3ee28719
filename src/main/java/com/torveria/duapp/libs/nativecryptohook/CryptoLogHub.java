/*
 * Holds the static logger that the native crypto hook code reports through; the public field can
 * be replaced, and the default instance discards every report except errors passed to e, whose
 * stack traces it prints.
 */
package com.torveria.duapp.libs.nativecryptohook;

import android.util.Pair;

import java.util.HashMap;

public final class CryptoLogHub {
    public static CryptoLogger logger = new CryptoLogger() {
        @Override
        public void reportBizError(HashMap event) {

        }

        @Override
        public void reportWatchDog(Pair... event) {

        }

        @Override
        public void reportHook(String eventName, Pair<String, String>... pairs) {

        }

        @Override
        public void i(String msg) {

        }

        @Override
        public void w(String msg) {

        }

        @Override
        public void e(String msg, Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    /**
     * Forwards an event map to reportBizError; when logger has been set to null the event is
     * dropped without any report.
     */
    public static void log(HashMap<String, String> event) {
        if (logger != null) {
            logger.reportBizError(event);
        }
    }
}
