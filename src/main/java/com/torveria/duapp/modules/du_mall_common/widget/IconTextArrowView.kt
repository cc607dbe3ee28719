/*
 * Builds a horizontal, vertically centered row of an image, a title and an arrow glyph drawn by an
 * icon font, and exposes the title's current text.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.layoutChild
import app.display.ScreenUtils

class IconTextArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView = DuImageLoaderView(context)
    /**
     * The title stays on one line at 12 dip and ends in an ellipsis when it is too long.
     */
    private val titleView = AppCompatTextView(context).also {
        it.ellipsize = TextUtils.TruncateAt.END
        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        it.setTextColor(Color.parseColor("#AAAABB"))
        it.setSingleLine()
    }

    /**
     * Wrapping the context in trade_iconStyle_sy gives the icon view that style's attributes
     * before trade_icon_arrow is set as its text.
     */
    private val rightImageView = IconFontTextView(ContextThemeWrapper(context, R.style.trade_iconStyle_sy))
        .also {
            it.setText(R.string.trade_icon_arrow)
        }

    val text: String
        get() = titleView.text.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The image is fixed at 14 dp square, the title gets a 4 dp left margin, and the arrow is
        // centered; all sizes go through ScreenUtils.dp2px.
        layoutChild(
            imageView,
            width = ScreenUtils.dp2px(14f), height = ScreenUtils.dp2px(14f)
        )
        layoutChild(
            titleView,
            marginLeft = ScreenUtils.dp2px(4f)
        )
        layoutChild(rightImageView, gravity = Gravity.CENTER)
    }
}
