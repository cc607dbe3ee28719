package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.oss.utils.CashierCallbackAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.activity.VerificationResultCallback
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.dialog.DeWuFenQiBottomVerCodeDialog
import events.PaySendEvent
import java.lang.ref.Reference

/**
 * 佳物分期短验弹窗CallBack: PaySendEvent shows or hides the SMS code dialog
 * (VerCodeDialogVisibilityObserver). The dialog's face checks come back through [resultLauncher]
 * (360 face) and [fallbackResultLauncher] (face instead of the SMS code).
 */
class CashierJWVerificationCodeViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    /** The dialog now shown; held weakly, so a dismissed dialog is not kept. */
    @JvmField
    var dialogRef: Reference<DeWuFenQiBottomVerCodeDialog>? = null

    @JvmField
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    var fallbackResultLauncher: ActivityResultLauncher<Intent>? = null

    val host: AppCompatActivity get() = activity

    fun ccViewModel(): CcViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        resultLauncher = createActivityLauncher(VerificationResultCallback(this, 1))
        fallbackResultLauncher = createActivityLauncher(CashierCallbackAdapter(this))
        PageEventBus.getInstanceFromOwner(activity)
            .of(PaySendEvent::class.java)
            .observe(this, VerCodeDialogVisibilityObserver(this))
    }
}
