/*
 * Draws the connector line for one step of the merchant application progress, coloured by status.
 * Status 0 gives a full grey line, 1 gives a line coloured on its left half and grey on its right
 * half, and any other value gives a full line in the finished colour. setStep stores the status
 * and invalidates the view, so draw runs again.
 */
package com.torveria.duapp.modules.mall_seller.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.modules.mall_seller.R

/**
 * @Description: 商家入驻申请步骤线段
 */
class MerchantApplyStepLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    val paint = Paint()

    /**
     * 需要背景描绘的状态： 0 未完成 1 当前 2 完成
     */
    var status = 0

    val `color_e4e4ef` by lazy {
        ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.color_e4e4ef
        )
    }
    val `color_01c2c3` by lazy {
        ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.color_01c2c3
        )
    }
    val `color_a2e6e8` by lazy {
        ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.color_a2e6e8
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The stroke is as thick as the view is tall and runs along height / 2, so the line fills
        // the view's whole height.
        paint.strokeWidth = height.toFloat()

        when (status) {
            0 -> {
                paint.color = `color_e4e4ef`
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
            }

            1 -> {
                paint.color = `color_01c2c3`
                // For a 100 px wide view, the current step colours 0 to 50 px and leaves 50 to 100
                // px grey.
                canvas.drawLine(0f, height / 2f, width / 2f, height / 2f, paint)
                paint.color = `color_e4e4ef`
                canvas.drawLine(width / 2f, height / 2f, width.toFloat(), height / 2f, paint)
            }

            else -> {
                paint.color = `color_a2e6e8`
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
            }
        }

    }


    /**
     * Takes the same status codes as the setStep methods of the step number and step text views.
     */
    fun setStep(status: Int) {
        this.status = status
        invalidate()
    }

}
