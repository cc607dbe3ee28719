/*
 * Base card for the task detail modules. It gives each card a white background with rounded
 * corners. Outside the layout editor, it binds the card to the MTDetailViewModel scoped to the
 * hosting activity, so all cards in that activity read the same detail state. Each successful
 * detailData result is passed to onChanged; other results are ignored and the card keeps its last
 * rendering. Subclass init blocks run after this one and can use viewModel.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.MTDetailViewModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel

open class MTDetailBaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<MTDetailModel>(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: MTDetailViewModel

    init {
        val drawable = GradientDrawable()
        drawable.setColor(Color.WHITE)
        // The radius is 4 dp converted to pixels.
        drawable.cornerRadius = ScreenUtils.dpToPx(4).toFloat()
        background = drawable

        // In edit mode there is no activity, so viewModel stays uninitialized.
        if (!isInEditMode) {
            val activity = requireActivity()
            // Shared with the hosting activity
            viewModel = ViewModelLazy(
                MTDetailViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            ).value
            viewModel.detailData.observe(ViewLifecycleHelper.getLifecycleOwner(this)) {
                if (it is ApiResult.Success) {
                    onChanged(it.data!!)
                }
            }
        }
    }
}
