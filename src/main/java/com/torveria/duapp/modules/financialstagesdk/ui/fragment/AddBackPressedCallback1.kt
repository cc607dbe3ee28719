/*
 * Handles a back press on the additional-information fragment by saving the base, direct-contact
 * and indirect-contact DTOs the fragment builds. The completion callback is made from the host
 * activity and the back-press callback, with withoutToast applied.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.activity.OnBackPressedCallback
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog

internal class AddBackPressedCallback1(private val fragment: AdditionalInformationFragment) : Function1<OnBackPressedCallback, Unit> {

    override fun invoke(callback: OnBackPressedCallback) {
        FsLog.debug("${fragment.logTag} fragment handleOnBackPressed")
        // When the fragment has no activity, nothing is saved and no completion callback is
        // created.
        fragment.activity?.let {
            FinancialStageFacade.instance.savePersonalInfo(
                fragment.buildBaseInfoDTO(),
                fragment.buildDirectContractDTO(),
                fragment.buildInDirectContractDTO(),
                BackPressFinishCallback(it, callback).withoutToast(),
            )
        }
    }
}
