package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentMinBottomResourceBinding

/** The close button of the minimum-repay page's bottom coupon banner: hides the banner. */
class BottomResourceClickListener2(private val activity: RepaymentMinActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val banner: LayoutFsRepaymentMinBottomResourceBinding = activity.binding.layoutBottomResource
        banner.bottomContainer.visibility = View.GONE
    }
}
