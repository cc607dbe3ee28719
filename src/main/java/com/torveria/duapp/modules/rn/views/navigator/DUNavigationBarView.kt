/*
 * A ReactToolbar subclass that holds the state DUNavigationBarManager needs across config updates:
 * an optional custom title child, the reused container of right items and a MultiDraweeHolder for
 * their images. TintedIconListener puts each loaded right-item icon into its own ImageView and
 * tints it when a color is given.
 */
package com.torveria.duapp.modules.rn.views.navigator

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.MultiDraweeHolder
import com.facebook.react.bridge.ReactContext
import com.facebook.react.views.toolbar.ReactToolbar

@SuppressLint("ViewConstructor")
class DUNavigationBarView(val reactContext: ReactContext) : ReactToolbar(reactContext) {
    /**
     * Assigning a view adds it as a child of the bar, and assigning null removes the previously
     * stored view before clearing the field.
     */
    var customTitleView: View? = null
        set(value) {
            if (value != null) {
                addView(value)
            } else {
                field?.let { removeView(it) }
            }
            field = value
        }
    var customLayout: LinearLayout? = null
    val draweeHolder = MultiDraweeHolder<GenericDraweeHierarchy>()

    class TintedIconListener(
        private val imageView: ImageView,
        iconImageHolder: DraweeHolder<GenericDraweeHierarchy>?,
        private val tintColor: Int
    ) : ReactToolbar.IconControllerListener(iconImageHolder) {
        override fun setDrawable(icon: Drawable?) {
            // A tintColor of 0 means no tint; any other value is applied both to the drawable and
            // to the ImageView's tint list.
            if (tintColor != 0 && icon != null) {
                DrawableCompat.setTint(icon, tintColor)
            }
            imageView.setImageDrawable(icon)
            if (tintColor != 0) {
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(tintColor))
            }
        }

    }
}
