package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.l_2
import androidx.camera.core.impl.g0_2
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.du_component.util.CashierRiskFaceObserver
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceRiskFaceResultCallback
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.FaceCertifyResultCallback
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.CashierFaceResultCallback
import events.PayMethodEvent2

/**
 * 开启风控人脸识别
 */
class CashierStartRiskFaceViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    /**
     * All five launchers stay null until onCreate; each is bound to a different result callback,
     * so a flow must start from the launcher whose callback reads its result.
     */
    var riskFaceLauncher: ActivityResultLauncher<Intent>? = null

    var cameraLauncher: ActivityResultLauncher<Intent>? = null

    var merchantLauncher: ActivityResultLauncher<Intent>? = null

    var cameraCoreLauncher: ActivityResultLauncher<Intent>? = null

    var dialogLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        riskFaceLauncher = createActivityLauncher(FaceCertifyResultCallback(this, 1))
        cameraLauncher = createActivityLauncher(l_2(this))
        merchantLauncher = createActivityLauncher(CashierFaceResultCallback(this))
        cameraCoreLauncher = createActivityLauncher(g0_2(this))
        dialogLauncher = createActivityLauncher(FinanceRiskFaceResultCallback(this, 3))
        // Launchers are assigned first, so they are set when any PayMethodEvent2 reaches this
        // observer.
        PageEventBus.getInstanceFromOwner(activity)
            .of(PayMethodEvent2::class.java)
            .observe(this, CashierRiskFaceObserver(this, 1))
    }
}
