/*
 * Handles the web page's page-loaded message for an H5 dialog. It logs the payload, reads an
 * optional integer pageHeight from it, runs the dialog's pending onPageLoaded action once and then
 * sizes the web view. The map is returned unchanged as the reply.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui;

import android.content.Context;

import app.log2.AppLogger;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import kotlin.text.StringsKt;

public final class QsnQuestionPageLoadedCallback implements JockeyRequestHandler {
    public final QsnDetailH5Dialog dialog;

    public QsnQuestionPageLoadedCallback(QsnDetailH5Dialog qsnDetailH5Dialog) {
        this.dialog = qsnDetailH5Dialog;
    }

    @Override // com.torveria.duapp.libs.web.JockeyRequestHandler
    public final Map handleRequest(Context context, Map map) {
        String str;
        Object pageHeight;
        AppLogger.tag("QsnLogger").error("questionPageLoaded: " + map);
        Integer num = null;
        // A null map, a missing key or a non-integer value all leave num as null. For example, 640
        // or "640" gives 640, but a value of 640.0 becomes "640.0" and gives null.
        if (map == null || (pageHeight = map.get("pageHeight")) == null) {
            str = null;
        } else {
            str = pageHeight.toString();
        }
        if (str == null) {
            str = "";
        }
        Integer parsed = StringsKt.toIntOrNull(str);
        if (parsed != null) {
            num = parsed;
        }
        QsnDetailH5Dialog qsnDetailH5Dialog = this.dialog;
        if (num != null) {
            // Only a parsed height is stored; a null height keeps the earlier pending value.
            qsnDetailH5Dialog.pendingWebHeight = num;
        }
        qsnDetailH5Dialog.onPageLoaded.invoke();
        // After it runs, the action is swapped for a no-op, so a repeated page-loaded message does
        // not run it a second time.
        qsnDetailH5Dialog.onPageLoaded = () -> kotlin.Unit.INSTANCE;
        // This call also happens when num is null, so setupWebHeight has to handle a missing
        // height.
        qsnDetailH5Dialog.setupWebHeight(num);
        return map;
    }
}
