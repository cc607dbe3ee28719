package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel

/**
 * The cash account add-card page's certification info: fills the name and id inputs (a null name
 * or number clears that input), as the add-card page's CertifyInfoCallback does.
 */
class AnimationContinuation(
    private val activity: CashAccountAddBankCardActivity
) : ProgressDialogCallback<UserCertifyInfoModel?>(activity, false) {

    override fun onSuccess(data: UserCertifyInfoModel?) {
        super.onSuccess(data)
        val binding = activity.binding ?: return
        data ?: return
        binding.userInput.setContent(data.certName ?: "")
        binding.idCardInput.setContent(data.certNo ?: "")
    }
}
