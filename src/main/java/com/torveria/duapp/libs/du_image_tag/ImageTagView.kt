/*
 * Shows one image tag marker as a FrameLayout whose child views are looked up lazily by id, and
 * whose content panel is shown, hidden and made clickable through expand. Click listeners set on
 * this view go to that panel, not to the frame. Companion helpers read the screen size from an
 * Activity's decor view or from display metrics, and the private parent-size helpers fall back to
 * them when detached. On detach with showAnim set, animations on the breath and content views are
 * cancelled and their alpha and scale are reset.
 */
package com.torveria.duapp.libs.du_image_tag

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.melnetec.seller.R
import com.torveria.duapp.libs.blurview.BlurView

class ImageTagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ImageTagMarker {
    var onClickDot: (() -> Unit)? = null

    lateinit var tagModel: TagModelBean
    var showAnim = false
    var expand: Boolean = false
        set(value) {
            field = value
            contentLayout.visibility = if (!field) View.INVISIBLE else View.VISIBLE
            contentLayout.isClickable = field
        }

    /**
     * Each lookup runs on first access, and its result, null included, is cached for the lifetime
     * of the view.
     */
    private val contentLayout by lazy {
        findViewById<View>(R.id.clContent)
    }
    private val contentBlur by lazy {
        findViewById<BlurView>(R.id.contentBlur)
    }
    private val flBreathView by lazy {
        findViewById<View>(R.id.flBreath)
    }
    private val tvSize by lazy {
        findViewById<TextView>(R.id.tvSize)
    }
    private val tvContent by lazy {
        findViewById<TextView>(R.id.tvContent)
    }
    private val spilt by lazy {
        findViewById<View>(R.id.spilt)
    }
    private val ivType by lazy {
        findViewById<ImageView>(R.id.ivType)
    }
    /**
     * Each value is converted once at construction; for example, loadDensity(8) on a screen with
     * density 2.75 gives 22 px.
     */
    private val _50dp = loadDensity(154)
    private val _60dp = loadDensity(219)
    private val _55dp = loadDensity(198)
    private val _5dp = loadDensity(8)
    private val _8px = loadDensity(40)

    private val _4px = loadDensity(24)

    private val _2px = loadDensity(12)

    private val interpolator = LinearOutSlowInInterpolator()

    var curDir = 1

    var next: ImageTagMarker? = null

    companion object {
        /**
         * A wrapper's base context is looked at, and an Activity's laid-out decor
         * view size is preferred over the display metrics.
         */
        @JvmStatic
        fun getScreenWidth(activity: Context): Int {
            // Activity is matched before ContextWrapper because an Activity is itself a
            // ContextWrapper. An Activity that is not yet laid out (decor width 0) uses display
            // metrics rather than being unwrapped.
            when (activity) {
                is Activity -> {
                    val window = activity.window
                    if (window != null && window.decorView.width > 0) {
                        return window.decorView.width
                    }
                }
                is ContextWrapper -> return getScreenWidth(activity.baseContext)
            }
            return activity.resources.displayMetrics.widthPixels
        }


        @JvmStatic
        fun getScreenHeight(activity: Context): Int {
            when (activity) {
                is Activity -> {
                    val window = activity.window
                    if (window != null && window.decorView.height > 0) {
                        return window.decorView.height
                    }
                }
                is ContextWrapper -> return getScreenHeight(activity.baseContext)
            }
            return activity.resources.displayMetrics.heightPixels
        }
    }

    /**
     * When attached, this returns the parent's layoutParams height, which may be MATCH_PARENT (-1)
     * or WRAP_CONTENT (-2) instead of pixels. When detached, it returns half the screen height.
     */
    private fun getParentHeight(): Int {
        return when (parent) {
            null -> {
                getScreenHeight(context) / 2
            }
            else -> {
                (parent as View).layoutParams.height
            }
        }
    }

    fun setEnableClickExpand(enable: Boolean) {}

    private fun getParentWidth(): Int {
        return when (parent) {
            null -> {
                getScreenWidth(context)
            }
            else -> {
                (parent as View).layoutParams.width
            }
        }
    }

    /**
     * The float product is truncated toward zero by toInt.
     */
    fun loadDensity(tran: Int) = (tran * context.resources.displayMetrics.density).toInt()

    fun getContentBlurView(): BlurView? {
        return contentBlur
    }

    /**
     * Animations are cancelled before alpha and scale are reset, so a running animation cannot
     * overwrite the reset values.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (showAnim) {
            this.visibility = View.GONE
            flBreathView.animate()?.cancel()
            contentLayout.animate()?.cancel()
            flBreathView.alpha = 1f
            flBreathView.scaleX = 1f
            flBreathView.scaleY = 1f
            contentLayout.alpha = 1f
        }
    }

    /**
     * setOnClickListener makes the panel clickable, so a later expand = false is what makes it
     * unclickable again.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        contentLayout.setOnClickListener(l)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
