/*
 * Builds an avatar view with a small badge image whose margin and sizes come from XML attributes.
 * Each constructor runs initAttrs, which reads those pixel values, then either adds two plain
 * ImageViews for the layout editor or inflates the real layout and binds it. The values are
 * applied to the inflated views' layout params only when greater than zero. The binding created
 * there backs getAvatarImageView and getBadgeImageView.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.databinding.DuCommonViewAvatarLayoutBinding
import app.display.ScreenUtils

/**
 * 带角标的头像
 */
class AvatarLayout : RelativeLayout {
    /**
     * Assigned only in the non-edit-mode branch of initAttrs, so it stays null when the view is
     * drawn in the layout editor.
     */
    private var binding: DuCommonViewAvatarLayoutBinding? = null

    /**
     * Pixel sizes read from XML, where zero means not set, so initAttrs leaves the inflated
     * layout's own values in place.
     */
    private var margin = 0
    private var avatarSize = 0
    internal var badgeSize = 0

    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttrs(context, attrs)
    }

    fun setOnVFlagClickListener(onVFlagClickListener: OnVFlagClickListener) {
    }

    fun setBorder(border: Boolean) {
    }

    fun setBorderWidth(width: Int) {
    }

    fun setBorderColor(color: Int) = Unit

    /**
     * Attributes are read only when attrs is non-null, so the one-argument constructor keeps
     * margin, avatarSize and badgeSize at zero.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    2130968668,
                    2130968683,
                    2130968684,
                    2130968752,
                    2130968753,
                    2130968754,
                    2130969773,
                    2130969774,
                    2130969816,
                )
            )
            try {
                // Each index is a position in the int array passed to obtainStyledAttributes, and
                // a dimension resolves to whole pixels.
                margin = array.getDimensionPixelSize(1, 0)
                array.getBoolean(8, false)
                array.getBoolean(3, false)
                array.getColor(4, Color.parseColor("#efeff4"))
                array.getDimensionPixelSize(5, ScreenUtils.dpToPx(0.5f))
                array.getBoolean(6, false)
                array.getResourceId(
                    7,
                    2131231852
                )
                avatarSize = array.getDimensionPixelSize(0, 0)
                badgeSize = array.getDimensionPixelSize(2, 0)
            } catch (e: Exception) {
                // no - op
            }
            // Called after the try block, so the typed array is recycled even when a read throws
            // and the exception is swallowed.
            array.recycle()
        }
        // In the layout editor, two hand-built ImageViews replace the inflated layout, and binding
        // is never created.
        if (isInEditMode) {
            val imageView = ImageView(getContext())
            imageView.id = R.id.imgAvatar
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            imageView.setImageResource(2131558570)
            addView(imageView, layoutParams)

            val imageView4 = ImageView(getContext())
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL, R.id.imgAvatar)
            imageView4.setImageResource(2131558657)
            addView(imageView4, params)

        } else {
            // Inflating with this view as root attaches the layout's children directly, which is
            // why the binding is then bound to this view itself.
            LayoutInflater.from(context).inflate(2131493359, this)
            binding = DuCommonViewAvatarLayoutBinding.bind(this)

            // For example, margin = 12 sets 12 px on all four sides of imgAvatar, and the cast
            // requires imgAvatar's params to be RelativeLayout params.
            if (margin > 0) {
                val layoutParams = binding!!.imgAvatar.layoutParams as LayoutParams
                layoutParams.setMargins(margin, margin, margin, margin)
            }
            // Width and height get the same value, so a set avatarSize yields a square avatar, and
            // the params are changed in place during construction.
            if (avatarSize > 0) {
                binding!!.imgAvatar.layoutParams.width = avatarSize
                binding!!.imgAvatar.layoutParams.height = avatarSize
            }
            if (badgeSize > 0) {
                binding!!.imgVIcon.layoutParams.width = badgeSize
                binding!!.imgVIcon.layoutParams.height = badgeSize
            }
            val placeholderView = ContextCompat.getDrawable(context, 2131558570)
            val errorView = ContextCompat.getDrawable(context, 2131558570)

            binding!!.imgVIcon.setOnClickListener(AvatarClickListener(this))
        }
    }

    interface OnVFlagClickListener

    companion object {
        // 默认值
        const val DEFAULT_VALUE = 0
    }

    fun getAvatarImageView() = binding!!.imgAvatar

    fun getBadgeImageView() = binding!!.imgVIcon
}
