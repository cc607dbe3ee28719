/*
 * Handles the success of a ToastErrorCallback-typed request by posting a CommonDialogRunnable,
 * built from the activity, the non-null dialog model and the module, to the activity's UI thread.
 */
package com.torveria.duapp.libs.seller_rn.dubridge

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel

class DialogCallback constructor(private val activity: AppCompatActivity, private val module: MiniBBridgeModule) : ToastErrorCallback<CommonDialogModel?>() {
    override fun onSuccess(result: CommonDialogModel?) {
        // A null result shows nothing.
        val dialogWrapper = result

        if (dialogWrapper != null) activity.runOnUiThread(CommonDialogRunnable(activity, dialogWrapper, module))
    }
}
