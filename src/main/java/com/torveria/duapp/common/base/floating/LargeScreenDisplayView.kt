/*
 * Places an activity's content view according to the screen. On a landscape large-screen tablet or
 * a foldable, the content takes the right half of the screen over a transparent window dimmed at
 * 0.6; elsewhere it fills the width. In both cases the top margin is cleared and the content is
 * pinned right. A click on this view reports to ActivityAop and finishes the activity.
 */
package com.torveria.duapp.common.base.floating

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.FoldDisplayUtils
import app.display.ScreenUtils

class LargeScreenDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun layoutForScreen(activity: Activity, contentView: View) {
        if (FoldDisplayUtils.isTabletActivity(activity) && FoldDisplayUtils.isLandscapeLargeScreen(activity) ||
            FoldDisplayUtils.isFoldableScreen(activity)
        ) {
            (contentView.layoutParams as? LayoutParams)?.apply {
                topMargin = 0
                // Integer half of the screen width, e.g. 1200 for 2400 px, with an odd pixel
                // dropped.
                width = (ScreenUtils.getScreenWidth(activity) / 2)
                gravity = Gravity.RIGHT
                contentView.layoutParams = this
            }
            activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            activity.window.setDimAmount(0.6f)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            (contentView.layoutParams as? LayoutParams)?.apply {
                topMargin = 0
                width = LayoutParams.MATCH_PARENT
                gravity = Gravity.RIGHT
                contentView.layoutParams = this
            }
        }
        setDefaultClickListener {
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.common.base.floating.LargeScreenDisplayView\$updateContentView\$3",
                "invoke"
            )
            activity.finish()
        }
    }
}
