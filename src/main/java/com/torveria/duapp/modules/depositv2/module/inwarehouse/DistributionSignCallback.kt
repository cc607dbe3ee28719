/*
 * Handles the sign response after the base ProgressDialogCallback success handling. The body is
 * parsed as JSON, and only when "success" is true does the callback post a SignDistributionEvent,
 * notify ActivityAop and finish the activity. A null, malformed or unsuccessful body leaves the
 * screen open.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.modules.depositv2.module.inwarehouse.event.SignDistributionEvent
import events.EventDispatcher
import org.json.JSONObject

class DistributionSignCallback(val activity: DistributionServiceProtocolActivity) :
    ProgressDialogCallback<String>(activity, false) {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        // runCatching turns a malformed body into null instead of throwing.
        val json = data?.let { runCatching { JSONObject(it) }.getOrNull() }
        if (json?.optBoolean("success") == true) {
            //签署成功
            EventDispatcher.getInstance().post(SignDistributionEvent())
            val baseActivity: BaseActivity = activity
            // The pre-finish hook is called before finish so it sees the activity while it is
            // still open.
            ActivityAop.onPreFinish(
                baseActivity,
                "com.torveria.duapp.modules.depositv2.module.inwarehouse.DistributionServiceProtocolActivity\$signProtocol\$1",
                "onSuccess"
            )
            baseActivity.finish()
        }
    }
}
