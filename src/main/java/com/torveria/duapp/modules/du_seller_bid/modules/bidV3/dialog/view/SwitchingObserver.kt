/*
 * An Observer that acts according to the type code given at construction. Type 0 treats target as
 * a function and passes each value to it. Type 1 treats target as an
 * AdditionalInformationFragment, ignores the value, checks the checkbox state and builds a
 * ShowForceReadAgreementHelper. Any other code treats target as an IMCAdapterDelegate and calls
 * startExposure(false). target is cast without a check on every change, so a type/target mismatch
 * throws ClassCastException at the first emission, not at construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view

import androidx.lifecycle.Observer
import app.resource.ResourceStrings
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.helper.ShowForceReadAgreementHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.PreSubmitSceneType
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.ConfirmationDetailHandler
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.IMCAdapterDelegate

class SwitchingObserver(val target: Any, val type: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {

        when (type) {
            0 -> {
                (target as (Any?) -> Unit)(data)
            }

            1 -> {
                val fragment = target as AdditionalInformationFragment
                // When the checkbox is shown, required and unchecked, this shows a toast and stops
                // before the helper is built.
                if (fragment.additionalInfoViewModel.isShowCheckBox && fragment.additionalInfoViewModel.isCheckBoxOptional.not() && fragment.additionalInfoViewModel.isCheckBoxChecked.not()) {
                    ToastUtils.showToast(ResourceStrings.getString(2131755545))
                    return
                }
                val activity = fragment.activity
                // With no attached activity, nothing happens.
                if (activity != null) {
                    // If extraInfoJson does not parse, the null result makes the floating flag
                    // false.
                    ShowForceReadAgreementHelper(PreSubmitSceneType.SCENE_ORDINARY_CREDIT.scene, activity,
                        ConfirmationDetailHandler(fragment),
                        fragment.agreementChecked, GsonHelper.fromJson(fragment.extraInfoJson,
                                FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.isFinanceFloating == true,
                        fragment.financeEntrance, fragment.applyNodeDetails?.canOpenLoanSync)
                }
            }
            else -> {
                (target as IMCAdapterDelegate).exposureHelper.startExposure(false)
            }
        }

    }
}
