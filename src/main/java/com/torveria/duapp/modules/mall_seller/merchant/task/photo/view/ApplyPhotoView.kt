/*
 * Shows a photo task's submitted images together with their audit status and a reason text, using
 * the task detail held by MerchantPhotoTaskVM. Construction inflates the layout, sets up a
 * horizontal image list and subscribes to the view model's detailLiveData. Each emitted detail is
 * redrawn in full by renderView. The view hides itself whenever the detail has no submitted
 * images.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo.view

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.LayoutTaskApplyPhotoBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskVM
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.SpuImageUrlModel
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.TakePhotoTaskDetailModel
import app.display.ScreenUtils
import app.router.RouterHelper

class ApplyPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<String>(context, attrs, defStyleAttr) {

    // Shared with the hosting activity
    val viewModel: MerchantPhotoTaskVM by requireActivity().let { activity ->
        ViewModelLazy(
            MerchantPhotoTaskVM::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view while the
     * object is built.
     */
    private val binding: LayoutTaskApplyPhotoBinding =
        LayoutTaskApplyPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter by lazy { DuModuleAdapter() }

    init {
        // Maps each SpuImageUrlModel item to a PhotoTaskImageItemView.
        adapter.delegate.registerView(SpuImageUrlModel::class.java, 1, null, -1, true, null, null, null, null) {
            PhotoTaskImageItemView(it.context)
        }

        binding.rvImage.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        // Puts a 10dp horizontal gap between image items.
        binding.rvImage.addItemDecoration(
            LinearItemDecoration(
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dpToPx(10),
            )
        )
        binding.rvImage.adapter = adapter

        // renderView runs on every emission, so each call must set every field again and not rely
        // on earlier state.
        viewModel.detailLiveData
            .observe(ViewLifecycleHelper.getLifecycleOwner(this)) { renderView(it) }
    }

    private fun renderView(model: TakePhotoTaskDetailModel?) {
        // A null model, null image list or empty image list all hide the whole view.
        visibility = if (model?.applyImageUrls?.isNotEmpty() == true) {
            VISIBLE
        } else {
            GONE
        }

        val status = model?.auditStatus

        // Status 2 and 3 each get their own color; any other value, including null, falls to the
        // warning color.
        binding.tvStatus.setTextColor(
            ContextCompat.getColor(
                context, when (status) {
                    2 -> R.color.color_right
                    3 -> R.color.color_error
                    else -> R.color.color_warning
                }
            )
        )

        // Uses the same mapping as the color above, so status 5 or null shows the same text as any
        // pending case.
        binding.tvStatus.text = when (status) {
            2 -> "审核通过"
            3 -> "审核不通过"
            else -> "图片审核中"
        }

        binding.tvReason.text = model?.remark
        // The reason line is hidden when the remark is null or empty, even though render below
        // still runs.
        binding.tvReason.isVisible = !model?.remark.isNullOrEmpty()

        // A null remark renders as empty text, and null highlights become no links.
        // Flags 0: links are not bold and the click listener is kept (TextHyperlinkHelper.render).
        TextHyperlinkHelper.render(
            binding.tvReason,
            model?.remark ?: "",
            model?.remarkHightLightList?.map { it.covertTextHyperlinkModel() }
                ?: emptyList(),
            true,
            { spanModel: TextHyperlinkModel, _: String ->
                RouterHelper.openBrowser(context, spanModel.url)
            },
            0
        )

        // An empty image list leaves the adapter's earlier items in place, but the view is already
        // GONE in that case.
        model?.applyImageUrls
            ?.map { SpuImageUrlModel(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { adapter.setItems(it) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
