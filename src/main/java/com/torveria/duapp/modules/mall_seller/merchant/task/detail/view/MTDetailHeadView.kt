/*
 * Shows a task detail's title in a module view, fed from two directions: the shared view model's
 * detail result, observed from construction, and direct onChanged calls with a model.
 * createViewBinding inflates the layout, checks that every required child is present and stores
 * the binding. Both paths write the title through that binding, so it must be set before either
 * path runs.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailHeadBinding
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.MTDetailViewModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel

/**
 * desc: 商家任务详情-头部标题
 */
class MTDetailHeadView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<MTDetailModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutMtDetailHeadBinding

    init {
        // Skipped in edit mode so layout previews do not look up an activity or view model.
        if (!isInEditMode) {
            // Shares the detail view model scoped to the hosting activity
            val activity = requireActivity()
            // ViewModelLazy resolves against the activity's store, so every view in the same
            // activity gets the same MTDetailViewModel instance and sees the same detailData.
            val viewModel = ViewModelLazy(MTDetailViewModel::class,
                    { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }).value
            viewModel.detailData.observeSafely(ViewLifecycleHelper.getLifecycleOwner(this)) {
                // Only a Success result changes the title; any other ApiResult leaves the text
                // already shown.
                if (it is ApiResult.Success) {
                    binding.tvTitle.text = it.data.taskName
                }
            }
        }
    }

    override fun createViewBinding(
            inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // Inflated without attaching, whatever attachToParent says; the binding is returned for
        // the caller to place.
        val view = inflater.inflate(R.layout.layout_mt_detail_head, group, false)
        // Every child is required; the id of the first missing one is reported
        var id = R.id.tvStatus
        val tvStatus = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvStatus != null) {
            id = R.id.tvStatusContent
            val tvStatusContent = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvStatusContent != null) {
                id = R.id.tvTime1
                val tvTime1 = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvTime1 != null) {
                    id = R.id.tvTime2
                    val tvTime2 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTime2 != null) {
                        id = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTitle != null) {
                            return LayoutMtDetailHeadBinding(view as ConstraintLayout, tvStatus,
                                    tvStatusContent,
                                    tvTime1,
                                    tvTime2,
                                    tvTitle).also {
                                binding = it
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvStatus and tvStatusContent are found but tvTime1 is not, the checks stop
        // there with id still R.id.tvTime1, so the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets the same title as the observer path, so whichever runs last decides the text.
     */
    override fun onChanged(model: MTDetailModel) {
        binding.tvTitle.text = model.taskName
    }
}
