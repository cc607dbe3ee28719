package com.torveria.duapp.modules.pay.ui

import android.view.View
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_common.utils.exposure.BaseIntExposureHelper

/**
 * Exposure of the Alipay unsign page's two buttons (confirm close, keep using): the titles of the
 * buttons that came into view go to [delegate]'s onExposureList.
 */
class ButtonExposureHelper(private val activity: AliPasswordFreeUnSignReasonActivity) :
    BaseIntExposureHelper(activity, null) {

    class Delegate {
        var onExposureList: ((List<String>) -> Unit)? = null
    }

    val delegate = Delegate()

    init {
        exposureDelegate.exposureCallback = { indices ->
            val titles = indices.mapNotNull { (getChildAt(it) as? TextView)?.text?.toString() }
            if (titles.isNotEmpty()) delegate.onExposureList?.invoke(titles)
        }
    }

    override fun getParent(): View = activity.binding.root

    override fun getChildCount(): Int = 2

    override fun getChildAt(position: Int): View? = when (position) {
        0 -> activity.binding.btnConfirmClose
        1 -> activity.binding.btnContinueUse
        else -> null
    }
}
