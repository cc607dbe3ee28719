/*
 * Configures the library SwitchButton with the module's background drawable, a 300 ms toggle
 * animation, and a white thumb.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.display.ScreenUtils
import com.kyleduo.switchbutton.SwitchButton
import com.torveria.duapp.modules.du_mall_common.R

class MallSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SwitchButton(context, attrs, defStyleAttr) {

    init {
        animationDuration = 300L
        setBackDrawable( ContextCompat.getDrawable(context,R.drawable.du_mall_common_switch_bg))
        setThumbRangeRatio(1.7f)
        setThumbColorRes(R.color.color_white)
        setThumbRadius(50f)
        // Both sides are converted from dp, so the thumb is 25 dp square on every screen density.
        setThumbSize(ScreenUtils.dpToPx(25f),ScreenUtils.dpToPx(25f))
    }

}
