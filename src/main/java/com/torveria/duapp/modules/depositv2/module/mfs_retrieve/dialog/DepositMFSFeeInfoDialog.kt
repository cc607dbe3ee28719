/*
 * A bottom dialog showing the fee breakdown passed in the "feeDetail" Parcelable argument.
 * onCreateViewBinding fills the binding, which initView then uses. initView shows the fee items in
 * a list, opens the detail link from the explain text and dismisses on the close icon.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.DialogDepositMfsFeeInfoBinding
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.FeeDetailModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import app.router.RouterHelper

class DepositMFSFeeInfoDialog : MallBaseBottomDialog() {

    lateinit var binding: DialogDepositMfsFeeInfoBinding
    override fun getAutoFit(): AutoFit = AutoFit.Content

    override fun initView(rootView: View?) {
        rootView?.setBackgroundResource(2131230917)
        // If the argument is missing, args is null. The list is then empty, and the link is opened
        // with a null url.
        val args = arguments?.getParcelable<FeeDetailModel>("feeDetail")
        binding.feeExplain.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, args?.detailTips, null)
        }
        binding.recyclerFeeInfo.adapter = FeeInfoListAdapter().also {
            // A null fee item list falls back to an empty one rather than leaving the adapter
            // unset.
            it.setItems(args?.feeItemList ?: emptyList())
        }
        binding.iconClose.setDefaultClickListener {
            dismiss()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Unlike the express row, this passes attachToRoot through unchanged.
        binding = DialogDepositMfsFeeInfoBinding.inflate(inflater, container, attachToRoot)
        return binding
    }
}
