/*
 * Lays out and fills a single-row attraction entry: a 14dp icon, a one-line subtitle and a 10dp
 * trailing arrow, all vertically centered on a white background. layoutChildren sets the child
 * sizes and margins. update binds a MallAttractionArea to those children and hides the whole view
 * when the area is not valid. Tapping the view opens the area's redirect URL through the router
 * and then notifies aiClickCallback.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.extension.layoutChild
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.MallAttractionArea
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import app.display.ScreenUtils
import app.router.RouterHelper as RouterManager

class MallAttractionAiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MallAttractionView(context, attrs, defStyleAttr) {

    override fun layoutChildren() {
        setBackgroundColor(Color.WHITE)

        layoutChild(
            attractionIcon,
            width = ScreenUtils.dpToPx(14f),
            height = ScreenUtils.dpToPx(14f),
            gravity = Gravity.CENTER_VERTICAL
        )

        layoutChild(
            attractionSubtitle,
            width = LayoutParams.WRAP_CONTENT,
            height = ScreenUtils.dpToPx(14f),
            gravity = Gravity.CENTER_VERTICAL,
            marginStart = ScreenUtils.dpToPx(4f)
        )

        layoutChild(
            attractionRightIcon,
            width = ScreenUtils.dpToPx(10f),
            height = ScreenUtils.dpToPx(10f),
            gravity = Gravity.CENTER_VERTICAL
        )
    }

    override fun update(area: MallAttractionArea) {
        // An invalid area hides the whole view and skips all binding; a later valid update makes
        // it visible again, which matters when the view is reused.
        if (!area.valid()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // The icon is shown only for a non-empty URL; its visibility is restored here because the
        // else branch may have hidden it on an earlier update.
        if (!area.iconUrl.isNullOrEmpty()) {
            attractionIcon.visibility = View.VISIBLE
            val styleConfigs = area.styleConfigs
            if (styleConfigs != null && styleConfigs.iconStyle == 1) {
                // 圆形
                RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(attractionIcon, ScreenUtils.dpToPx(7f), null)
            } else {
                RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(attractionIcon, 0, null)
            }
            attractionIcon.loadUrl(area.iconUrl?.toSafeString()).apply {
                applyErrorDrawable(DrawableScale.ProductList)
                // Requests the image at the same 14dp size as the laid-out icon.
                size = ImageSize(ScreenUtils.dpToPx(14f), ScreenUtils.dpToPx(14f))
                bindView()
            }
        } else {
            attractionIcon.gone()
        }

        attractionSubtitle.apply {
            text = area.subTitle?.toSafeString()
            setTextSize(10.0f)
            setMaxLines(1)
            setTextColor(Color.parseColor("#7F7F8E"))
        }

        attractionRightIcon.loadResource(R.drawable.ic_attraction_right).apply {
            size = ImageSize(ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(10f))
            bindView()
        }

        // The router call runs before aiClickCallback, so the callback fires after navigation has
        // been requested.
        setDefaultClickListener {
            RouterManager.openUrlWithBundle(
                context,
                area.redirectUrl?.toSafeString(),
                null
            )
            aiClickCallback?.invoke()
        }
    }
}
