package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import androidx.lifecycle.LifecycleOwner

import com.facebook.imagepipeline.producers.a_2
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class ShowCloseStageNoSecretPayDialogListener(
    private val entered: StagesSecretFreePaymentSettingActivity
) : Function1<LifecycleOwner, Unit> {

    /**
     * Each call sends one exposure event; a null pageSource is sent as an empty string.
     */
    override fun invoke(owner: LifecycleOwner) {
        SensorTracker.track(
            "finance_app_exposure",
            "3453",
            "7669",
            a_2.a(8, "page_source", entered.pageSource ?: "")
        )
    }
}
