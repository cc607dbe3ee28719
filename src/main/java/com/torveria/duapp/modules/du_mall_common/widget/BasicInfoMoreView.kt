/*
 * Builds a horizontal row in code: a grey-tinted 12dp arrow icon followed by a grey 11sp label
 * exposed through textView, with 20dp side padding. Once the view is attached it registers itself
 * as an observer on the lifecycle found from its position in the view tree, receiving ON_DESTROY
 * through onDestroy.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.layoutChild
import com.torveria.duapp.modules.du_mall_common.extension.doOnAttached
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import app.display.ScreenUtils

class BasicInfoMoreView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
), LifecycleObserver {
    /**
     * Assigned in init to the label text view that follows the arrow icon.
     */
    lateinit var textView: TextView

    init {
        val moreText = TextView(context)
        textView = moreText
        // Inside this block `it` is the icon, while orientation, gravity, removeAllViews and the
        // padding call act on the row itself.
        ImageView(context).also {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            removeAllViews()

            // SRC_IN tints every opaque pixel of the icon with the same grey as the label text.
            it.setColorFilter(PorterDuffColorFilter(Color.parseColor("#7F7F8E"),PorterDuff.Mode.SRC_IN))
            it.setImageResource(R.drawable.ic_arrow_down_blue_basic_info)
            // The icon is added first, at 12dp by 12dp, so it sits to the left of the label.
            addChildView(
                it, false, false, ScreenUtils.dpToPx(12f), ScreenUtils.dpToPx(12f)
            )

            moreText.setTextColor(Color.parseColor("#7F7F8E"))
            moreText.gravity = Gravity.CENTER_VERTICAL
            moreText.textSize = 11f
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height of the label.
            layoutChild(
                moreText, -2, -2, 0, 0f, ScreenUtils.dpToPx(10f)
            )

            // Only the left and right padding change; the current top and bottom padding are kept.
            setPadding(ScreenUtils.dpToPx(20f), paddingTop, ScreenUtils.dpToPx(20f), paddingBottom)


            // Registration waits for attachment because the lifecycle owner is looked up from the
            // attached view tree.
            this.doOnAttached {
                findLifecycleOwner()?.lifecycle?.addObserver(this)
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

    }
}
