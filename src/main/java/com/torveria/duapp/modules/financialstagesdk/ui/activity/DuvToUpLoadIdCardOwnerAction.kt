/*
 * Function on a LifecycleOwner that records an exposure event under the given name, passing the
 * activity's entrance and the chosen OCR model's crowd id, each replaced by an empty string when
 * null.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

internal class DuvToUpLoadIdCardOwnerAction(private val eventName :String,private val activity: FsRealNameAuthActivity) :Function1<LifecycleOwner, Unit> {
    override fun invoke(owner: LifecycleOwner) {
        FinanceSensorPointMethod.trackAppExposure_956_8640(eventName,activity.financeEntrance.orEmpty(),activity.chooseOcrModel?.crowdId.orEmpty())
    }
}
