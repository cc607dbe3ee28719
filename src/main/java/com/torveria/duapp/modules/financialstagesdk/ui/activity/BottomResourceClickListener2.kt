package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View

/** The close button of the minimum-repay page's bottom coupon banner: hides the banner. */
class BottomResourceClickListener2(private val activity: RepaymentMinActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.binding.layoutBottomResource.bottomContainer.visibility = View.GONE
    }
}
