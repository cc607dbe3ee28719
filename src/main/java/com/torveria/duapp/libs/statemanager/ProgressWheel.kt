package com.torveria.duapp.libs.statemanager

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The small spinning wheel that a row shows while it loads (the pay item's loading state): an
 * indeterminate progress spinner.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleSmall
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }
}
