/*
 * Handles a web bridge request that carries a status value. It copies the status into a
 * BlindBoxHomeStatusEvent and posts the event through the default EventDispatcher. It returns the
 * request parameters unchanged, and for the statuses "2" and "3" it first fires the pop web view's
 * error and close callbacks.
 */
package com.torveria.duapp.common.evnelor

import android.content.Context
import android.text.TextUtils
import app.log2.AppLogger
import com.torveria.duapp.common.evnelor.model.BlindBoxHomeStatusEvent
import com.torveria.duapp.libs.web.JockeyRequestHandler
import events.EventDispatcher

class BlindBoxStatusHandler2(val popWebView: PopWebViewNew): JockeyRequestHandler {

    override fun handleRequest(context: Context?, params: MutableMap<Any, Any>): MutableMap<Any, Any> {
        val status = params.get("status").toString()
        AppLogger.info("PopWebView: BLIND_BOX_HOME_STATUS - $status")
        val event = BlindBoxHomeStatusEvent()
        if (!TextUtils.isEmpty(status)) {
            event.status = status
            // Both callbacks run before the event is posted. They are skipped silently when
            // mCallBack is null.
            if (status == "2" || status == "3") {
                popWebView.mCallBack?.onError()
                popWebView.mCallBack?.onClose()
            }
        } else {
            event.status = ""
        }

        EventDispatcher.getDefault().post(event)
        return params
    }
}
