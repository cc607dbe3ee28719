/*
 * Serves as the onNext consumer of the album decode stream, taking the String items that
 * ScanDecodeFunction emits, and as an OkHttp log sink that forwards to OkHttpLog.log.
 */
package com.torveria.duapp.common.ui.qrcode;

import common.function.ThrowingConsumer;

import okhttp3.OkHttpLog;

public final class ScanCodeLogger implements ThrowingConsumer, OkHttpLog.Logger {
    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        int i = BaseScanCodeActivity.NO_VALUE;
    }

    @Override // okhttp3.OkHttpLog.Logger
    public final void log(int i, String str, Throwable th) {
        OkHttpLog.log(i, str, th);
    }
}
