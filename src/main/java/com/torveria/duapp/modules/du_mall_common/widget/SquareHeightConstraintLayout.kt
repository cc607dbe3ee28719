/*
 * Measures its content inside a square whose side comes from the height constraint.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SquareHeightConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the height spec for both width and height. With an exact height of 200px, both
        // measured sides come out 200px, whatever width the parent offers.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }

}
