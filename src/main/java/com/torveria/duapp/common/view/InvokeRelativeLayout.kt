/*
 * A RelativeLayout that passes every configuration change to an optional callback.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.RelativeLayout

class InvokeRelativeLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass has handled the change; when null, nothing extra happens.
     */
    var onConfigurationChangedInvoke: ((Configuration) -> Unit)? = null


    /**
     * 监听屏幕旋转
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigurationChangedInvoke?.invoke(newConfig)
    }
}
