/*
 * Shows a one-row tappable strip built from a MallAttractionArea: an optional icon, a title, a
 * subtitle and a fixed trailing icon, all added once from init by layoutChildren. update hides the
 * whole row when the model is invalid. Otherwise it applies colours from styleConfigs, falling
 * back to defaults, loads both icons, and leaves the subtitle decision to the first layout pass,
 * when real widths are known. The click listener set in update either works through the
 * product-detail service or opens redirectUrl through the router, and then calls aiClickCallback.
 */
package com.torveria.duapp.modules.du_mall_common.views

import app.display.ScreenUtils
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.AbsModuleLinearView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.extension.layoutChild
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.HomogeneityHeightMode
import com.torveria.duapp.modules.du_mall_common.model.MallAttractionArea
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import app.router.RouterHelper

open class MallAttractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleLinearView<MallAttractionArea>(context, attrs, defStyleAttr) {

    /**
     * Invoked after every click handled by the listener set in update, whichever redirect branch
     * ran; null means no extra action.
     */
    var aiClickCallback:(() -> Unit)? = null
    val attractionIcon = DuImageLoaderView(context)
    val attractionTitle = AppCompatTextView(context)
    val attractionSubtitle = AppCompatTextView(context)
    val attractionRightIcon = DuImageLoaderView(context)

    init {
        layoutChildren()
    }

    /**
     * Runs from init, during construction. Rounds the row, sets 6dp start and 8dp end padding and
     * adds the four children in order; the title has weight 1, so it takes the free width and
     * pushes the subtitle and trailing icon to the end.
     */
    open fun layoutChildren() {
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(this, ScreenUtils.dpToPx(2f), null)
        setPadding(ScreenUtils.dpToPx(6f), 0, ScreenUtils.dpToPx(8f), 0)
        layoutChild(
            attractionIcon,
            width = ScreenUtils.dpToPx(14f),
            height = ScreenUtils.dpToPx(14f),
            gravity = Gravity.CENTER_VERTICAL
        )
        layoutChild(
            attractionTitle,
            width = ViewGroup.LayoutParams.WRAP_CONTENT,
            height = ScreenUtils.dpToPx(14f),
            gravity = Gravity.CENTER_VERTICAL,
            weight = 1f,
            marginStart = ScreenUtils.dpToPx(4f)
        )
        layoutChild(
            attractionSubtitle,
            width = ViewGroup.LayoutParams.WRAP_CONTENT,
            height = ScreenUtils.dpToPx(14f),
            gravity = Gravity.CENTER_VERTICAL,
            marginStart = ScreenUtils.dpToPx(12f)
        )
        layoutChild(
            attractionRightIcon,
            width = ScreenUtils.dpToPx(10f),
            height = ScreenUtils.dpToPx(10f),
            gravity = Gravity.CENTER_VERTICAL
        )
    }

    override fun update(model: MallAttractionArea) {
        // An invalid model hides the row and returns before any child or listener is touched, so
        // state from an earlier bind stays in place.
        if(!model.valid()){
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Color.parseColor throws on a malformed string, so the catch falls back to the default
        // colour instead of failing the bind.
        try {
            val backgroundColor = model.styleConfigs?.backgroundColor
            setBackgroundColor(Color.parseColor(if (backgroundColor.isNullOrEmpty()) "#80F5F5F9" else backgroundColor))
        } catch (e: Exception) {
            setBackgroundColor(Color.parseColor("#80F5F5F9"))
            e.printStackTrace()
        }
        model.iconUrl.let {
            if (it.isNullOrEmpty()) {
                attractionIcon.gone()
            } else {
                attractionIcon.visibility = VISIBLE
                // iconStyle 1 uses a 7dp radius, half of the 14dp icon, so the icon becomes a
                // circle. Any other value sets radius 0, which clears rounding left by an earlier
                // bind.
                if (model.styleConfigs?.iconStyle == 1) {
                    RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(attractionIcon, ScreenUtils.dpToPx(7f), null)
                } else {
                    RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(attractionIcon, 0, null)
                }
                val iconOptions = attractionIcon.loadUrl(model.iconUrl?.toSafeString())
                iconOptions.applyErrorDrawable(DrawableScale.ProductList)
                // The decode size matches the 14dp slot given in layoutChildren.
                iconOptions.size = ImageSize(ScreenUtils.dpToPx(14f), ScreenUtils.dpToPx(14f))
                iconOptions.bindView()
            }
        }
        attractionTitle.text = model.mainTitle?.toSafeString()
        attractionTitle.textSize = 10f
        attractionTitle.maxLines = 1
        attractionTitle.ellipsize = TextUtils.TruncateAt.END
        try {
            val mainTitleColor = model.styleConfigs?.mainTitleColor
            attractionTitle.setTextColor(Color.parseColor(if (mainTitleColor.isNullOrEmpty()) "#FF7F7F8E" else mainTitleColor))
        } catch (e: Exception) {
            attractionTitle.setTextColor(Color.parseColor("#FF7F7F8E"))
            e.printStackTrace()
        }
        attractionSubtitle.text = model.subTitle?.toSafeString()
        attractionSubtitle.textSize = 10f
        attractionSubtitle.maxLines = 1
        try {
            val subTitleColor = model.styleConfigs?.subTitleColor
            attractionSubtitle.setTextColor(Color.parseColor(if (subTitleColor.isNullOrEmpty()) "#FF7F7F8E" else subTitleColor))
        } catch (e: Exception) {
            attractionSubtitle.setTextColor(Color.parseColor("#FF7F7F8E"))
            e.printStackTrace()
        }
        // The subtitle is hidden on every bind, and only the layout listener below can show it
        // again, so it never appears before its width has been checked.
        attractionSubtitle.visibility = GONE
        // The listener removes itself on its first callback, so it measures once per update; each
        // update registers a new one.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@MallAttractionView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 18dp covers the 6dp and 8dp padding plus the title's 4dp start margin. For
                // example, at density 3 with a 300px row, a 42px icon and a 30px trailing icon,
                // maxWidth = 300 - 54 - 42 - 30 = 174px.
                val maxWidth = width - ScreenUtils.dp2px(18f) - attractionIcon.width - attractionRightIcon.width

                // Measures with each text view's own paint, so the 10sp text size set above is
                // used.
                val titleTextWidth = attractionTitle.paint.measureText(model.mainTitle.toSafeString())
                val subTitleTextWidth = attractionSubtitle.paint.measureText(model.subTitle.toSafeString())
                // show the subtitle only when both texts fit into the remaining width
                attractionSubtitle.visibility =
                    if (titleTextWidth + subTitleTextWidth + SizeUtils.dp2px(12f) <= maxWidth) {
                        VISIBLE
                    } else {
                        GONE
                    }

            }
        })
        val rightIconOptions = attractionRightIcon.loadResource(2131231206)
        rightIconOptions.size = ImageSize(ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(10f))
        rightIconOptions.bindView()
        // This replaces any listener from an earlier bind and captures the current model, so
        // clicks act on the latest data.
        setDefaultClickListener {
            // redirectType 1 never opens the router. It parses redirectUrl, and only when the
            // homogeneityParams query parameter is non-empty does it close the product-detail
            // dialog; exceptions from the parse or the query are printed and swallowed.
            if(model.extMap?.redirectType == 1){
                try {
                    val uri = Uri.parse(model.redirectUrl.toSafeString())
                    val homogeneityParams = uri.getQueryParameter("homogeneityParams") ?: ""
                    if(homogeneityParams.length > 0){
                        val productDetailService = MallServices.productDetailService.value
                        context as AppCompatActivity
                        HomogeneityHeightMode.MIDDLE_SCREEN.value
                        productDetailService.closeDetailDialog()
                    }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
            } else {
                // Every other redirectType, including a null extMap, opens redirectUrl through the
                // router.
                RouterHelper.open(this.context, model.redirectUrl.toSafeString(), null)
            }
            // Runs after both branches, including when the try block threw.
            aiClickCallback?.invoke()
        }
    }

    /**
     * Same effect as assigning aiClickCallback directly; a later call replaces the earlier
     * callback.
     */
    fun setOnAttractionClick(callback: () -> Unit) {
        aiClickCallback = callback
    }
}
