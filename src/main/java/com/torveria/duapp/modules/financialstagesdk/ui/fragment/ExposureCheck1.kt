/*
 * Receives a list of exposed views with their indices. For each view tagged quickPayInfo, it sends
 * an exposure event built from the fragment's quick-pay limit JSON.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

internal class ExposureCheck1(private val fragment: AdditionalInformationFragment) : Function1<Any?, Unit> {
    override fun invoke(indices: Any?) {
        (indices as List<IndexedValue<View>>).forEach {
            // A view with no tag gives null and is skipped. Each matching view sends its own
            // event.
            if (it.value.tag?.toString() == "quickPayInfo") {
                // No event is sent unless the fragment's applyNodeDetails and its
                // passwordFreePaymentInfo are both present.
                if (fragment.applyNodeDetails?.passwordFreePaymentInfo != null){
                    FinanceSensorPointMethod.trackAppExposure_785_7664(fragment.buildQuickPayLimitJson())
                }
            }
        }
    }
}
