/*
 * Draws a row of step icons for the first task-progress entry. Outside edit mode it takes
 * MTDetailViewModel from the host activity's store, so it shares that instance with the activity's
 * other views, and it observes detailData. Each Success result stores the model and calls
 * invalidate. onDraw then picks one of four bitmaps for each step, according to whether the stage
 * code is "ACTIVITY_ONGOING" and whether the step's rate is 100, and spaces them evenly.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.process

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.MTDetailViewModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import app.display.ScreenUtils

open class MTDetailProcessIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    lateinit var viewModel: MTDetailViewModel
    private var model: MTDetailModel? = null

    init {
        // In layout preview this is skipped, so viewModel stays uninitialised and model stays
        // null.
        if (!isInEditMode) {
            val activity = requireActivity()
            viewModel = ViewModelLazy(
                MTDetailViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            ).value
            val owner = ViewLifecycleHelper.getLifecycleOwner(this)
            // Redraw the step icons whenever new detail data arrives.
            viewModel.detailData.observe(owner, Observer {
                // Any other result leaves the previous model and drawing as they were.
                if (it is ApiResult.Success) {
                    this.model = it.data
                    invalidate()
                }
            })
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until a model arrives whose first entry has a non-empty step list.
        val mode = model ?: return
        val firstProgress = mode.taskProgress?.firstOrNull() ?: return
        val stepList = firstProgress.stepCompleteInfoList
        if (stepList.isNullOrEmpty()) return
        // Takes 10dp off each side of the measured width.
        val width = measuredWidth - ScreenUtils.dpToPx(10f) - ScreenUtils.dpToPx(10f)
        val size = stepList.size
        // A single step hides the view, and nothing in this class makes it visible again.
        if (size <= 1) {
            visibility = GONE
            return
        }
        // Integer division. For example, a width of 300px with 4 steps gives 75, so the icons'
        // left edges fall at 75, 150, 225 and 300; nothing is drawn at 0.
        val step = width / size
        stepList.forEachIndexed { index, info ->
            val bitmap = if (mode.taskStage?.code == "ACTIVITY_ONGOING") {
                if (info.rate != 100) {
                    BitmapFactory.decodeResource(resources, 2131231611)
                } else {
                    BitmapFactory.decodeResource(resources, 2131231608)
                }
            } else {
                if (info.rate != 100) {
                    BitmapFactory.decodeResource(resources, 2131231610)
                } else {
                    BitmapFactory.decodeResource(resources, 2131231609)
                }
            }
            canvas.drawBitmap(bitmap, step.toFloat() * (index + 1), 0f, null)
            // Each bitmap is decoded on every draw. It is recycled only on software canvases,
            // because a hardware canvas records the bitmap for later rendering.
            if (!canvas.isHardwareAccelerated) bitmap.recycle()
        }
    }
}
