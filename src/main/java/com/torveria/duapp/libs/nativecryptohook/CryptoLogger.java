package com.torveria.duapp.libs.nativecryptohook;

import android.util.Pair;

import java.util.HashMap;

/**
 * How the crypto hook hands its log lines and reports back to the app: NativeCryptoHookManager's
 * hookListener (handed to NativeCryptoHook.hookV2), the fail-rate watch dog's errorListener and
 * CryptoLogHub.logger.
 */
public interface CryptoLogger {
    void reportBizError(HashMap extra);

    void reportWatchDog(Pair... args);

    void reportHook(String action, Pair<String, String>... args);

    void i(String msg);

    void w(String msg);

    void e(String msg, Throwable throwable);
}
