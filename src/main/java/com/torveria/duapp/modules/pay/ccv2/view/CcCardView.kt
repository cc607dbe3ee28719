package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.torveria.duapp.modules.pay.ccv2.CcConstants.CcCardRoundType
import com.torveria.duapp.modules.pay.ccv2.model.CcBaseModel

/**
 * A row of the cashier's pay-method card: the rows of one card stack into a white card whose
 * first row rounds its top corners and whose last row rounds its bottom ones, as the model's
 * layoutParams.roundType says. After each update the row refreshes ([onRefresh]) and reports its
 * exposure once per model ([trackExposure]).
 */
open class CcCardView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcBaseView<T>(context, attrs, defStyleAttr) {

    private var exposedModel: Any? = null

    override fun update(data: T) {
        super.update(data)
        applyRoundType((data as? CcBaseModel)?.layoutParams?.roundType ?: CcCardRoundType.CENTER)
        onRefresh()
        if (exposedModel !== data) {
            exposedModel = data
            trackExposure()
        }
    }

    /** Called after each update, once the card shape is set. */
    open fun onRefresh() {
    }

    /** Called once for each model the row shows. */
    open fun trackExposure() {
    }

    private fun applyRoundType(type: CcCardRoundType) {
        val r = CORNER_DP * resources.displayMetrics.density
        val radii = when (type) {
            CcCardRoundType.TOP -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            CcCardRoundType.BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            CcCardRoundType.TOP_AND_BOTTOM -> floatArrayOf(r, r, r, r, r, r, r, r)
            CcCardRoundType.CENTER, CcCardRoundType.NO_ROUND -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        }
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = radii
        }
    }

    private companion object {
        const val CORNER_DP = 12f
    }
}
