/*
 * When invoked, sends an exposure tracking event tagged with the activity's page source, or an
 * empty string when that is null. The owner argument is not read.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class ShowCloseStageNoSecretPayDialogListener(
    private val entered: StagesSecretFreePaymentSettingActivity
) : Function1<LifecycleOwner, Unit> {

    override fun invoke(owner: LifecycleOwner) {
        SensorTracker.track(
            "finance_app_exposure",
            "3453",
            "7669",
            ArrayMap<String, Any>(8).apply { put("page_source", entered.pageSource ?: "") }
        )
    }
}
