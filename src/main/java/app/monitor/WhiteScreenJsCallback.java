/*
 * Receives the string result of a JavaScript evaluation, unwraps its quoting, logs it, and records
 * on the shared WhiteScreenInfo whether the page returned anything.
 */
package app.monitor;

import android.webkit.ValueCallback;

import com.torveria.duapp.libs.duapm2.model.WhiteScreenInfo;

import kotlin.text.StringsKt;

import logging.Logger2;

public final class WhiteScreenJsCallback implements ValueCallback {

    public final WhiteScreenInfo info;

    public WhiteScreenJsCallback(WhiteScreenInfo info) {
        this.info = info;
    }

    @Override
    public final void onReceiveValue(Object o) {
        String value = (String) o;
        // Strips the outer quotes and restores escaped ones, e.g. "a\"b" becomes a"b, while values
        // shorter than two characters pass unchanged.
        if ((value == null ? 0 : value.length()) >= 2 && StringsKt.startsWith(value, "\"", false)) {
            value = StringsKt.replace(value.substring(1, value.length() - 1), "\\\"", "\"", false);
        }
        Logger2.tag("WebViewHelper").log(value);
        // Null or whitespace-only results set status 0 and leave the earlier extra info in place.
        if (value != null && !StringsKt.isBlank(value)) {
            info.setCallH5Status(1);
            info.setH5ExtraInfo(value);
        } else {
            info.setCallH5Status(0);
        }
    }
}
