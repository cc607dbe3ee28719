package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import api.model.SimpleErrorMsg

/**
 * Shows the loan banner of the repay result page in a hawk module, built once in hawkContainer;
 * no data or an error hides it. The module's exposure waits for the next resume (pendingExposure).
 */
class RepayResultLoanBannerCallback(val activity: RepayResultActivity) : BaseNetCallback<Map<String, *>>(activity) {

    override fun onBzError(simpleErrorMsg: SimpleErrorMsg<Map<String, *>>?) {
        super.onBzError(simpleErrorMsg)
        activity.hawkModuleView?.visibility = View.GONE
    }

    override fun onSuccess(data: Map<String, *>?) {
        super.onSuccess(data)
        if (data.isNullOrEmpty()) {
            activity.hawkModuleView?.visibility = View.GONE
            return
        }
        val module = activity.hawkModuleView ?: run {
            val bundle = Bundle()
            bundle.putString("appKey", "YOUR_HAWK_APP_KEY")
            bundle.putString("path", "pages/dustage-payResult-loanBanner/index")
            bundle.putString("params", "")
            bundle.putInt("width", -1)
            bundle.putInt("height", -2)
            val view = HawkModuleView(activity, null, 0, bundle)
            view.layoutParams = FrameLayout.LayoutParams(view.initWidth, view.initHeight)
            activity.binding.hawkContainer.removeAllViews()
            activity.binding.hawkContainer.addView(view)
            activity.hawkModuleView = view
            activity.updateHawkExtra()
            view
        }
        module.setPageData(GsonHelper.toJson(data))
        module.visibility = View.VISIBLE
        activity.pendingExposure = true
    }
}
