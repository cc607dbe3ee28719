/*
 * Hosts a content view above a full-screen mask inside a coordinator layout, so the content can
 * float over its hosting activity. initView must be called once the content exists. It adds the
 * mask first, so the mask sits beneath the content, then adds the content with rounded top
 * corners. When bottom is true, a hideable bottom-sheet behavior is attached to the content and
 * exposed through bottomSheetBehavior. Otherwise the content is simply pinned to the bottom by
 * gravity.
 */
package com.torveria.duapp.libs.seller_rn.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.display.ScreenUtils
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.base.floating.DuBottomSheetBehavior
import com.torveria.duapp.common.extension.setDefaultClickListener

class BottomSheetFloatingActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var maskView: View? = null
    private var contentView: View? = null
    /**
     * Stays null until initView runs with bottom set to true.
     */
    var bottomSheetBehavior: DuBottomSheetBehavior<View>? = null

    private fun setTopRound(view: View) {
        view.clipToOutline = true
        view.outlineProvider = RoundOutlineProvider()
    }

    fun initView(content: View, bottom: Boolean) {
        maskView = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // Tapping the mask outside the content closes the hosting activity
            setDefaultClickListener {
                (context as? Activity)?.let {
                    ActivityAop.onPreFinish(
                        it,
                        "com.torveria.duapp.libs.seller_rn.views.BottomSheetFloatingActivityView\$initView\$2",
                        "invoke"
                    )
                    it.finish()
                }
            }
        }
        addView(maskView)
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                // Gravity pins the content only when no bottom-sheet behavior will be attached to
                // place it.
                if (!bottom) {
                    gravity = Gravity.BOTTOM
                }
            }
        addView(content, layoutParams)
        // Clips the content to RoundOutlineProvider's outline, which rounds only the top corners.
        setTopRound(content)
        contentView = content
        if (bottom) {
            bottomSheetBehavior = DuBottomSheetBehavior<View>().apply {
                isHideable = true
                hideFriction = 0.2f
            }
            val activity = context as? Activity
            // The peek height is the screen height minus the status bar, for example 2400 - 80 =
            // 2320 pixels, so the sheet first shows at nearly full height.
            bottomSheetBehavior?.setPeekHeight(
                ScreenUtils.getScreenHeight(activity) - ScreenUtils.getStatusBarHeight(activity),
                false
            )
            (content.layoutParams as LayoutParams).behavior = bottomSheetBehavior
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
