/*
 * Fills the result screen from a fetched WeChat modify result whenever the request succeeds. The
 * status code picks which action buttons appear and which status icon is shown. Title and subtitle
 * text come straight from the model. A null model leaves the screen unchanged after the base
 * callback runs.
 */
package com.torveria.duapp.modules.tcc.ui

import androidx.core.view.isVisible
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.modules.du_mall_common.model.pay.TccWeChatModifyStatus
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.model.WeChatModifyResultModel

class TccWeChatModifyResultCallback(val activity: TccWeChatModifyResultActivity) :
    LoadingRequestCallback<WeChatModifyResultModel>(activity) {

    override fun onSuccess(model: WeChatModifyResultModel?) {
        // The base success handling runs before the null check, so it happens even when the model
        // is null.
        super.onSuccess(model)
        model?.let {
            activity.binding.tvTitle.text = model.statusDesc
            activity.binding.tvSubTitle.text = model.desc

            // A status matches at most one constant, so at most one of the two buttons is shown.
            // VERIFY_SUCCESS and unknown statuses show neither.
            activity.binding.tvToReApply.isVisible =
                model.status == TccWeChatModifyStatus.VERIFY_FAIL.status

            activity.binding.tvBack.isVisible =
                model.status == TccWeChatModifyStatus.VERIFYING.status

            // Both listeners are attached whether or not their button is visible.
            activity.binding.tvBack.setDefaultClickListener(ModifyResultFinishAction(activity))

            activity.binding.tvToReApply.setDefaultClickListener(ModifyResultNavigateAction(activity))

            val resId = when (model.status) {
                TccWeChatModifyStatus.VERIFYING.status -> {
                    R.drawable.tcc_mofify_result_icon_ongoing
                }
                TccWeChatModifyStatus.VERIFY_FAIL.status -> {
                    R.drawable.tcc_mofify_result_icon_fail
                }
                TccWeChatModifyStatus.VERIFY_SUCCESS.status -> {
                    R.drawable.tcc_mofify_result_icon_sc
                }
                else -> {
                    R.drawable.tcc_mofify_result_icon_ongoing
                }
            }
            activity.binding.imgStatus.setImageResource(resId)
        }
    }
}
