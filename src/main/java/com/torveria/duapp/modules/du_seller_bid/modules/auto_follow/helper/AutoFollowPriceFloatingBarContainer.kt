/*
 * Builds the content for a floating container: the given view goes inside a white card with a
 * rounded outline. The card is pinned to the bottom of a full-size frame and raised by
 * bottomOffset. Tapping the frame outside the card finishes the hosting activity. The provider
 * always reports the default state and a content height of zero, and its initView step does
 * nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.helper

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContainerState
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContentProvider
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider
import app.display.dp

class AutoFollowPriceFloatingBarContainer(
    val activity: AppCompatActivity,
    private val bottomOffset: Int
) : FloatingContentProvider {

    /**
     * Fixed at true, so every tap that reaches the root frame finishes the activity.
     */
    private val shouldFinishOnClick = true

    override fun getState(): FloatingContainerState = FloatingContainerState.STATE_DEFAULT

    override fun createContentView(view: View?): View {
        // 点击浮层外部区域时关闭页面
        val rootContainer = FrameLayout(activity).apply {
            setClickListener {
                if (shouldFinishOnClick) {
                    activity.finish()
                }
            }
        }
        val minFloatingView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Making the card clickable lets it consume its own taps, so touches on the card never
            // fall through to the frame's finish listener.
            isClickable = true
            RoundedOutlineProvider.applyRoundedOutline(
                this,
                12f.dp,
                12f.dp,
                null,
                null,
                Color.WHITE
            )
        }
        // A null view still produces an empty card, which is attached to the frame like any other.
        view?.let { minFloatingView.addChildView(it, matchWidth = true) }
        // The card sits at the bottom across the width, raised by bottomOffset.
        rootContainer.addChildView(
            minFloatingView,
            matchWidth = true,
            bottomMargin = bottomOffset,
            gravity = Gravity.BOTTOM
        )
        return rootContainer
    }

    override fun initView() {
    }

    /**
     * Zero no matter how tall the card is actually laid out.
     */
    override fun getContentHeight(): Int {
        return 0
    }
}
