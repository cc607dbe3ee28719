/*
 * Provides a dot view that inflates view_du_scan_code_click_dot into itself once, at construction,
 * with this ConstraintLayout as the parent.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R

class DuScanMultiScanClickDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_du_scan_code_click_dot, this)
    }
}
