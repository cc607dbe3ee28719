/*
 * Routes each LiveData value by kind: kinds 0 and 1 treat target as a function of T, kind 0
 * handing both to SearchResultVoiceComponent.notifyResult and kind 1 calling it directly, while
 * any other kind treats target as a WantBuySubmitActivity and the value as a WBSQueueModel.
 */
package com.torveria.duapp.libs.common_search.activity

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import app.log2.AppLogger
import com.torveria.duapp.modules.mall_seller.R
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.WantBuySubmitActivity
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSQueueModel

/**
 * Observer whose handling of a value is chosen by [kind]; [target] is the callback or activity it works on.
 */
class ObserverAdapter2<T> constructor(
    val target: Any, val kind: Int
) :Observer<T> {

    override fun onChanged(value: T) {
        // A target or value of the wrong type for the kind fails with ClassCastException when a
        // value arrives, not when the observer is built.
        when (kind) {
            0 -> {
                SearchResultVoiceComponent.notifyResult(value, target as (T)-> Unit)
            }
            1 -> {
                (target as (T)-> Unit)(value)
            }
            else -> {
                val model = value as WBSQueueModel
                onQueueModelChanged(model)
            }
        }
    }

    private fun onQueueModelChanged(queueModel: WBSQueueModel) {
        val activity = target as WantBuySubmitActivity
        val useNewInputStyle = activity.viewModel.useNewInputStyle()
        AppLogger.tag(activity.tag).error("[observe-queueLiveData] useNewInputStyle: $useNewInputStyle, sliderAnchors: ${queueModel.sliderAnchors ?: "null"}")
        // pendingSoftInput holds the last applied style, so the layout is swapped only when the
        // style changes; starting from false, styles true, true, false inflate twice, on the first
        // and third update.
        if (activity.pendingSoftInput != useNewInputStyle) {
            activity.pendingSoftInput = useNewInputStyle
            val layoutId = if (useNewInputStyle) {
                R.layout.sell_wbs_layout_soft_input_new
            } else {
                R.layout.sell_wbs_layout_soft_keyboard_new
            }
            // Clearing first leaves one input layout, since inflate with attachToRoot true
            // appends.
            activity.binding.frameContainer.removeAllViews()
            LayoutInflater.from(activity).inflate(layoutId, activity.binding.frameContainer, true)
        }
    }
}
