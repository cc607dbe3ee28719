/*
 * Draws a text label for each step of the first task-progress entry, spaced evenly across the
 * view. In init it takes the MTDetailViewModel scoped to the hosting activity and observes
 * detailData. Each Success result is stored in detailModel and triggers invalidate, so onDraw
 * repaints from the newest data. Other results keep the last model, so the labels stay as they
 * were.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.process

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.extension.lifecycleOwner
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.MTDetailViewModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import app.display.ScreenUtils

open class MTDetailProcessTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The same paint serves every label; its CENTER alignment makes each x passed to drawText the
     * label's midpoint.
     */
    private val paint: Paint
    lateinit var viewModel: MTDetailViewModel
    var detailModel: MTDetailModel? = null

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#7F7F8E")
            style = Paint.Style.FILL
            textSize = ScreenUtils.dpToPx(10f).toFloat()
            textAlign = Paint.Align.CENTER
        }
        // In layout previews there is no activity or view model, so observation is skipped and
        // onDraw returns at once.
        if (!isInEditMode) {
            // shares the view model of the hosting activity
            val activity = requireActivity()
            viewModel = ViewModelLazy(
                MTDetailViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            ).value
            viewModel.detailData.observe(this.lifecycleOwner()) {
                when (it) {
                    is ApiResult.Success -> {
                        detailModel = it.data
                        invalidate()
                    }

                    else -> Unit
                }
            }
        }
    }

    @SuppressLint("DrawAllocation")
    final override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until the first Success result has arrived.
        val detail = detailModel ?: return
        detail.taskProgress?.firstOrNull()?.apply {
            stepCompleteInfoList?.takeIf { it.isNotEmpty() }?.let {
                // The usable width leaves out a 10dp start inset and a 24dp end inset.
                val width = measuredWidth - ScreenUtils.dpToPx(10f) - ScreenUtils.dpToPx(24f)
                // takeIf has already filtered out an empty list, so this catches a single step,
                // which hides the view and skips drawing.
                if (it.size <= 1) {
                    visibility = View.GONE
                    return
                }
                // Each label sits at the end of its slot: with a width of 300 and 3 steps, gap is
                // 100, and x is 10 plus 100, 200 or 300 (dpToPx taken as 10 for the start inset).
                val gap = width / it.size

                // The baseline sits 5dp below the vertical midpoint, which roughly centers the
                // 10dp text.
                it.forEachIndexed { index, item ->
                    canvas.drawText(
                        item.completeCondition.orEmpty(),
                        ScreenUtils.dpToPx(10f) + gap * (index + 1).toFloat(), measuredHeight / 2f + ScreenUtils.dpToPx(5f), paint
                    )
                }
            }
        }
    }
}
