package com.torveria.duapp.libs.seller_rn.dubridge

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel

class DialogCallback constructor(private val activity: AppCompatActivity, private val module: MiniBBridgeModule) : ToastErrorCallback() {
    override fun onSuccess(result: Any?) {
        // A null result shows nothing. A non-null result of another type throws ClassCastException
        // here.
        val dialogWrapper = result as CommonDialogModel?

        if (dialogWrapper != null) activity.runOnUiThread(CommonDialogRunnable(activity, dialogWrapper, module))
    }
}
