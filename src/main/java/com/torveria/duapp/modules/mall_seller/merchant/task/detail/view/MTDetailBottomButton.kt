/*
 * Bottom action bar of the task detail screen. The base init has already set viewModel, so this
 * init can subscribe to countdownText and write each value into tvTime. The view also registers
 * itself as a lifecycle observer so that every resume re-reports exposure. onChanged hides the bar
 * unless isShowBottomButton is true, reports exposure, and then styles the button by
 * detailShowType. A claim type calls SellerFacade.receiveTask with a refresh callback, an expired
 * type only shows a red label, and any other type hides the bar. The observers rely on
 * createViewBinding having set binding.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailDepositBottomButtonBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isDepositStepType
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isShowBottomButton

class MTDetailBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MTDetailBaseCardView(context, attrs, defStyleAttr), LifecycleObserver {
    companion object {
        const val DEFAULT_VALUE3 = 0
    }

    lateinit var binding: LayoutMtDetailDepositBottomButtonBinding

    init {
        // This uses the same guard as the base init, because viewModel is never set in edit mode.
        if (!isInEditMode) {
            viewModel.countdownText.observe(ViewLifecycleHelper.getLifecycleOwner(this)) {
                binding.tvTime.text = it
            }
        }
        // This registration is what makes the @OnLifecycleEvent onResume below get called.
        ViewLifecycleHelper.bindLifecycle(this)
    }

    /**
     * Reports exposure only when the latest result is a success that shows the button. It uses the
     * same event and ids as onChanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // This is the last posted result. It is null before the first load, and then nothing is
        // reported.
        val ret = viewModel.detailData.value
        if (ret is ApiResult.Success && ret.data.isShowBottomButton()) {
            val id = viewModel.taskId
            val map = ArrayMap<String, Any?>(8)
            map["block_content_id"] = id
            SensorTracker.track("trade_seller_central_block_exposure", "1131", "753", map)
        }
    }

    /**
     * This runs for every successful result, so exposure is sent on each update as well as on each
     * resume.
     */
    override fun onChanged(data: MTDetailModel) {
        if (!data.isShowBottomButton()) {
            visibility = View.GONE
            return
        }
        val id = viewModel.taskId
        val map = ArrayMap<String, Any?>(8)
        map["block_content_id"] = id
        SensorTracker.track("trade_seller_central_block_exposure", "1131", "753", map)

        visibility = View.VISIBLE
        // For example, "RECEIVE_TASK" gets the tertiary color and a click listener. "OVERTIME"
        // gets the red color and no listener is set in its branch.
        when (data.detailShowType) {
            "RECEIVE_TASK" -> {
                binding.llButton.setBackgroundColor(ContextCompat.getColor(context, R.color.TextColorTertiary))
                binding.btText.text =
                    if (data.isDepositStepType()) "报名活动" else "领取任务"
                binding.llButton.setDefaultClickListener {
                    // findActivity can return null. The request is then skipped, but the click
                    // below is still tracked.
                    val activity = findActivity()
                    if (activity != null) {
                        SellerFacade.receiveTask(
                            viewModel.taskId,
                            MTDetailRefreshCallback(activity, this)
                        )
                    }
                    // The click event uses the same page and block ids as the exposure event.
                    val clickId = viewModel.taskId
                    val clickMap = ArrayMap<String, Any?>(8)
                    clickMap["block_content_id"] = clickId
                    SensorTracker.track("trade_seller_central_block_click", "1131", "753", clickMap)
                }
            }

            "OVERTIME" -> {
                binding.llButton.setBackgroundColor(ContextCompat.getColor(context, R.color.text_ff4d4f))
                binding.btText.text =
                    if (data.isDepositStepType()) "活动已结束" else "任务超时未领取"
            }
            else -> {
                // Unknown show types hide the bar, but the exposure event above has already been
                // sent.
                visibility = View.GONE
            }
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The layout is inflated without attaching, whatever attachToParent is. The binding is
        // kept for onChanged and the countdown observer.
        binding = LayoutMtDetailDepositBottomButtonBinding.inflate(
            inflater,
            group,
            false
        )
        return binding
    }

}
