/*
 * Shows a task's stage card: its name, a time line and a stage icon, on a rounded background
 * colored by theme. It observes the activity-shared detail view model from construction and routes
 * each Success result into onChanged, the same method a caller can invoke directly.
 * createViewBinding and onChanged are final, so subclasses of this open class keep both the
 * inflation checks and the rendering.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailStatusBinding
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.MTDetailViewModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getThemeType
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isDepositStepType
import app.display.ScreenUtils

/**
 * desc: 商家任务详情-任务状态
 */
open class MTDetailStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<MTDetailModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutMtDetailStatusBinding

    init {
        // Skipped in edit mode so layout previews do not look up an activity.
        if (!isInEditMode) {
            // Shares the detail view model scoped to the hosting activity
            val activity = requireActivity()
            val viewModel = ViewModelLazy(MTDetailViewModel::class,
                    { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }).value
            viewModel.detailData.observeSafely(ViewLifecycleHelper.getLifecycleOwner(this)) {
                if (it is ApiResult.Success) {
                    // Reusing onChanged renders observed and directly supplied models the same
                    // way; non-Success results are ignored.
                    onChanged(it.data)
                }
            }
        }
    }

    final override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_mt_detail_status, group, false)

        // Every child is required; the id of the first missing one is reported
        var id = R.id.ivStatus
        val ivStatus = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivStatus != null) {
            id = R.id.tvStatus
            val tvStatus = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvStatus != null) {
                id = R.id.secondText
                val tvStatusTime = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvStatusTime != null) {
                    // The root must be a LinearLayout or this cast throws.
                    return LayoutMtDetailStatusBinding(view as LinearLayout,
                            ivStatus,
                            tvStatus,
                            tvStatusTime).also {
                        binding = it
                    }
                }
            }
        }
        // Example: with ivStatus and tvStatus present but the third child absent, id is
        // R.id.secondText here, and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    final override fun onChanged(model: MTDetailModel) {
        // Only the exact string GREEN takes the first color; any other theme value takes the
        // second. Both are drawn with a 4 dp corner radius.
        if (model.getThemeType() == "GREEN") {
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(this, ScreenUtils.dpToPx(4), ContextCompat.getColor(context, 2131099752))
        } else {
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(this, ScreenUtils.dpToPx(4), ContextCompat.getColor(context, 2131099769))
        }
        // A null taskStage sets null text, which the TextView shows as empty.
        binding.firstText.text = model.taskStage?.value
        // The prefix depends on step type; a null taskTimeDesc becomes empty, so only the prefix
        // shows.
        if (model.isDepositStepType()) {
            binding.secondText.text = "活动时间：${model.taskTimeDesc.orEmpty()}"
        } else {
            binding.secondText.text = "任务时间：${model.taskTimeDesc.orEmpty()}"
        }
        // Each known stage code maps to its own drawable; a null or unrecognized code uses the
        // same drawable as ENDED.
        binding.iconView.setImageResource(when (model.taskStage?.code) {
            "IN_LIQUIDATION" -> 2131231614
            "ENDED" -> 2131231613
            "ACTIVITY_ONGOING" -> 2131231612
            "WARM_UP" -> 2131231615
            else -> 2131231613
        })
    }
}
