/*
 * Handles the page-loaded request for the H5 detail dialog. It reads an optional page height, runs
 * the dialog's page-loaded callback once, passes the height to setupWebHeight, and returns the
 * request data unchanged.
 */
package com.torveria.duapp.modules.qsn_common.ui;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import app.log2.AppLogger;

import java.util.Map;

import kotlin.text.StringsKt;

public final class PageLoadedCallback implements JockeyRequestHandler {
    public final QsnDetailH5Dialog dialog;

    public PageLoadedCallback(QsnDetailH5Dialog qsnDetailH5Dialog) {
        this.dialog = qsnDetailH5Dialog;
    }

    @Override
    public final Map handleRequest(Context context, Map data) {
        AppLogger.tag("QsnLogger").log("questionPageLoaded: " + data);
        String heightText = "";
        Object rawHeight = data != null ? data.get("pageHeight") : null;
        if (rawHeight != null) {
            heightText = rawHeight.toString();
        }
        // The value is stringified before parsing, so 320 or "320" yield 320, while "320px" or a
        // missing key yield null and no pending height is stored.
        Integer pageHeight = StringsKt.toIntOrNull(heightText);
        if (pageHeight != null) {
            this.dialog.setPendingHeight(pageHeight);
        }
        this.dialog.getOnPageLoaded().invoke();
        // Swapping in a no-op means a repeated request skips the original callback.
        this.dialog.setOnPageLoaded(() -> kotlin.Unit.INSTANCE);
        // This call is made even when the parsed height is null.
        this.dialog.setupWebHeight(pageHeight);
        return data;
    }
}
