/*
 * Builds the views a floating container shows: an outer FrameLayout catches taps, and an inner
 * rounded vertical LinearLayout, anchored to the bottom, holds the supplied content. Everything
 * visible is set up in createContentView; initView is empty, getState reports the default state
 * and getContentHeight reports zero.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.helper

import com.torveria.duapp.modules.du_mall_common.extension.onClick
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import app.display.dp

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContainerState
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContentProvider
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider

/**
 * Shows the given content in a bar at the bottom of the screen;
 * a tap outside the bar finishes the activity.
 */
class LowPriceFloatingBarContainer(
    private val activity: AppCompatActivity,
    private val bottomMargin: Int
) :
    FloatingContentProvider {

    /**
     * Fixed at true, so the outer click handler finishes the activity on every tap it receives.
     */
    private val closeOnTap = true

    override fun initView() {
    }

    override fun createContentView(contentView: View?): View {
        return FrameLayout(activity).apply {
            onClick {
                if (closeOnTap) {
                    val host: Activity = activity
                    // The pre-finish hook runs before finish(), with the host activity and a name
                    // string; keep that order if the call is moved.
                    ActivityAop.onPreFinish(
                        host,
                        "com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.helper.LowPriceFloatingBarContainer\$onCreateContentView\$1",
                        "invoke"
                    )
                    host.finish()
                }
            }

            val containerLayout = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                // A clickable view consumes its own taps, so taps on the bar never reach the outer
                // FrameLayout's handler; without this, tapping the bar would close the activity.
                isClickable = true
                // Rounds the bar's corners, with the radius given in dp through the dp extension.
                RoundedOutlineProvider.applyRoundedOutline(
                    this,
                    12f.dp,
                    12f.dp,
                    null,
                    null,
                    -1
                )
            }.apply {
                // With a null contentView the rounded bar is still added, but it stays empty.
                contentView?.let {
                    addChildView(
                        it,
                        matchWidth = true,
                        matchHeight = true
                    )
                }
            }

            // The qualified name reads the constructor's bottomMargin, and Gravity.BOTTOM pins the
            // bar to the lower edge with that gap.
            addChildView(
                containerLayout,
                matchWidth = true,
                bottomMargin = this@LowPriceFloatingBarContainer.bottomMargin,
                gravity = Gravity.BOTTOM
            )
        }
    }

    override fun getState(): FloatingContainerState {
        return FloatingContainerState.STATE_DEFAULT
    }


    /**
     * Zero is returned whatever content was supplied.
     */
    override fun getContentHeight(): Int {
        return 0
    }
}
