/*
 * Builds a card-shaped seller entrance that inflates its layout once at construction and then
 * checks that every expected child exists. When the view is hosted in an AppCompatActivity, it
 * registers the multiple-entry and single-entry layouts with an exposure helper that watches the
 * card. Both layouts share one exposure callback. All setup happens in init, so a layout missing
 * any listed child fails at construction with that child's resource name.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallViewsExposureHelper

class BeingSellBottomEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before anything reads it, or an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var clickListener: (View) -> Unit

    /**
     * One lambda instance is handed to the exposure helper for both entry layouts below.
     */
    private val dashboardExposureEvent = fun(view: View) {
        // Exposure is observed, but nothing is reported
    }

    init {
        // The view is passed as parent so the root gets matching layout params, but it is not
        // attached here. The next line adds it explicitly.
        val rootView = LayoutInflater.from(context).inflate(
            2131493814,
            this,
            false
        )
        addView(rootView)
        // Every child of the entrance layout is required; a missing one fails with its resource name
        ViewBindings.findChildViewById<IconFontTextView>(rootView, R.id.arrowEnter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.arrowEnter)
            )
        // The root must be a CardView or this cast throws ClassCastException. The exposure helper
        // watches it as the container.
        val cardView = rootView as CardView
        ViewBindings.findChildViewById<DuImageLoaderView>(rootView, R.id.leftIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.leftIcon)
            )
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llLeft)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.llLeft)
            )
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llRight)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.llRight)
            )
        // Kept in a variable because it is registered for exposure below.
        val multipleRootLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.multipleRootLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.multipleRootLayout)
            )
        ViewBindings.findChildViewById<DuImageLoaderView>(rootView, R.id.rightIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.rightIcon)
            )
        ViewBindings.findChildViewById<DuImageLoaderView>(rootView, R.id.singleIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.singleIcon)
            )
        // Kept in a variable because it is registered for exposure below, alongside the
        // multiple-entry layout.
        val singleRootLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.singleRootLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.singleRootLayout)
            )
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvLeftEntrance)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvLeftEntrance)
            )
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvRetrieveHint)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvRetrieveHint)
            )
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvRightEntrance)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvRightEntrance)
            )
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvSingleEntrance)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSingleEntrance)
            )
        (findActivity() as? AppCompatActivity)?.let {
            // Outside an AppCompatActivity, such as a plain Activity or a non-activity context,
            // the safe cast yields null and no exposure tracking is set up. setSuspended(false) is
            // called on the helper only after both views have been added.
            MallViewsExposureHelper(it, cardView, null).apply {
                // The multiple-entry and single-entry layouts are registered with the same
                // callback, so either one becoming exposed triggers identical handling.
                addView(multipleRootLayout, dashboardExposureEvent)
                addView(singleRootLayout, dashboardExposureEvent)
            }.setSuspended(false)
        }
    }

    companion object {
        /**
         * A compile-time constant 0 that callers can read as
         * BeingSellBottomEntranceView.defaultIndex without an instance.
         */
        const val defaultIndex = 0
    }

}
