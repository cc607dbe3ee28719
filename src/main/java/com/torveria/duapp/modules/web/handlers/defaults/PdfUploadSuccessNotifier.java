/*
 * Runnable posted after a successful PDF upload. It dismisses the common dialog, logs the url, and
 * replies to the web page through selectPDFUploadSuccess. The JSON reply holds the url, status
 * "200", type 3 and the selected file's name.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.log2.AppLogger;

public final class PdfUploadSuccessNotifier implements Runnable {
    public final PdfUploadHandler handler;
    public final String url;

    public PdfUploadSuccessNotifier(PdfUploadHandler handler, String str) {
        this.handler = handler;
        this.url = str;
    }

    @Override
    public final void run() {
        CommonDialogs.dismissCommonDialog(handler.activity);
        AppLogger.tag("AddPdfHandler").info("url is " + url);
        // The name entry is null when the handler has no selected file recorded.
        Map map = MapsKt.mapOf(TuplesKt.to("url", this.url), TuplesKt.to("status", "200"), TuplesKt.to("type", Integer.valueOf(3)), TuplesKt.to("name", handler.selectedFile != null ? handler.selectedFile.getFileName() : null));
        AppLogger.tag("AddPdfHandler").info("upload map is " + map);
        // Without a web controller, the dialog is still dismissed but no reply is sent.
        if (handler.webController != null) {
            handler.webController.respondWithValue("selectPDFUploadSuccess", JSON.toJSONString(map));
        }
    }
}
