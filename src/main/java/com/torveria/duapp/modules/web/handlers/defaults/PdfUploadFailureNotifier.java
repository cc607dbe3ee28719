/*
 * Runnable posted after a failed PDF upload. It shows a failure toast, dismisses the common dialog
 * on the handler's activity and reports the status and message to the web page as JSON.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.web.JsBridgeCallback;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PdfUploadFailureNotifier implements Runnable {
    public final PdfUploadHandler handler;
    public final int status;
    public final String message;

    public PdfUploadFailureNotifier(PdfUploadHandler pdfUploadHandler, int i, String str) {
        handler = pdfUploadHandler;
        status = i;
        message = str;
    }

    @Override
    public final void run() {
        ToastUtils.showToast("上传失败");
        CommonDialogs.dismissCommonDialog(handler.activity);
        // Status is sent as text, so code 500 becomes "500", in the same string form the success
        // path uses for "200".
        Map map = MapsKt.mapOf(
                TuplesKt.to("status", String.valueOf(status)),
                TuplesKt.to("msg", message)
        );
        final JsBridgeCallback jsBridgeCallback = handler.webController;
        if (jsBridgeCallback != null) {
                // The failure reply uses the same selectPDFUploadSuccess event name as success, so
                // only the status and fields distinguish the two.
                jsBridgeCallback.respondWithValue("selectPDFUploadSuccess", JSON.toJSONString(map));
        }
    }
}
