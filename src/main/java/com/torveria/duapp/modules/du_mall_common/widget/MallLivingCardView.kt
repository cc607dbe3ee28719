/*
 * Builds and binds a fixed-height feed card for a live-stream item, shown from a MallLivingModel.
 * The constructor adds every child once: a gradient strip at the bottom, a 174-unit frame that
 * holds either the main logo image or a smaller cover image, a live label, an avatar, a border
 * view, a title and a subtitle. update picks the logo or the cover by whether logoUrl is empty,
 * and picks the label and border states from animType. It also edits the LayoutSize objects that
 * the add callbacks stored, then applies them with LayoutSize.resetView. A click routes to the
 * model's routerUrl before it reports the click, and run reports an exposure.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.display.ScreenUtils
import app.router.RouterHelper
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.extension.setMarginTop
import com.torveria.duapp.modules.du_mall_common.model.mall.MallLivingModel
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.utils.MallFeedImgOptUtils

class MallLivingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<MallLivingModel>(context, attrs, defStyleAttr), Callback2 {
    /**
     * Receives the bound model, its layout position and its group position; it is called only
     * after the router has opened the model's URL.
     */
    var click: ((MallLivingModel, Int, Int) -> Unit)? = null
    /**
     * Receives the bound model and its layout position; only run calls it.
     */
    var exposure: ((MallLivingModel, Int) -> Unit)? = null
    /**
     * Stays 0, so the title and subtitle top margins in update come out at exactly 55 or 61 dp.
     */
    private val topOffset: Int = 0
    private val defaultText: String = ""
    private val index: Int = 0
    /**
     * Its empty result is passed as the second argument of each applyMallFeedImgOpt call in
     * update.
     */
    private val defaultTextProvider: () -> String = { "" }

    private val layoutRoot: FrameLayout
    private val divider: View

    private val logoImage: ProductImageLoaderView = ProductImageLoaderView(context)
    private val coverLogoImage: ProductImageLoaderView = ProductImageLoaderView(context)
    private val livingLabel: MallLivingLabel = MallLivingLabel(context)
    /**
     * Replaced by the config handed to the live label's add callback; update changes its margins
     * and applies it to the label.
     */
    private var logoSizeConfig: LayoutSize  = LayoutSize(0, 0)
    /**
     * Replaced by the config handed to the avatar's add callback; update rewrites its size and top
     * margin before applying it.
     */
    private var avatarSizeConfig: LayoutSize  = LayoutSize(0, 0)
    private val userIcon: DuImageLoaderView = DuImageLoaderView(context)
    private val borderView: MallLivingBorderView = MallLivingBorderView(context)
    private val titleView: TextView = TextView(context)
    private val subTitleView: TextView = TextView(context)


    companion object {
        const val CLICK_COUNT_INIT = 0
    }

    init {
        logoSizeConfig = LayoutSize(0, 0)
        avatarSizeConfig = LayoutSize(0, 0)
        val logoSize = LayoutSize(0, 0)
        // These vals have no initializer, so they must be created here, before they are added as
        // children.
        layoutRoot = FrameLayout(context)
        divider = View(context)
        // Every card is full width and 225 dp tall, whatever the model holds.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
           ScreenUtils.dpToPx(225f))
        addToFrameLayout(divider,
            ViewGroup.LayoutParams.MATCH_PARENT, 80,
        ) { params, view, _ ->
            params.gravity = Gravity.BOTTOM
            // The strip fades from opaque white at the top to a partly transparent grey at the
            // bottom.
            val colors = intArrayOf(0xFFFFFFFF.toInt(), 0xCCF5F5F9.toInt())
            // Mask 62 keeps the fill colour, corners and stroke at their defaults.
            view.background = DrawableUtils.createGradientDrawable(
                0, 0f, false, 0, 0, colors, GradientDrawable.Orientation.TOP_BOTTOM, 62
            )
        }
        // 主图
        addToFrameLayout(layoutRoot, 174, 174
        ) { params, _ ,_->
            params.gravity = Gravity.CENTER_HORIZONTAL
        }
        // 原图
        layoutRoot.addToFrameLayout(logoImage, 174, 174
        ) { params, _ ,_->
            params.gravity = Gravity.CENTER_HORIZONTAL
        }
        // 封面图
        layoutRoot.addToFrameLayout(coverLogoImage, 147, 147, marginTop = 10
        ) { params, _ ,_->
            params.gravity = Gravity.CENTER_HORIZONTAL
        }
        // 直播标
        layoutRoot.addToFrameLayout(livingLabel, marginLeft = 15, marginTop = 14
        ) { params, label, config ->
            logoSizeConfig = config
        }
        // 头像
        addToFrameLayout(userIcon, 32, 32, 15, 172
        ) { params, view, config ->
            avatarSizeConfig = config
        }
        // 边框
        addToFrameLayout(borderView, 50, 50, 6, 163
        ) { params, view, config ->
        }
        // 标题
        addToFrameLayout(titleView, 117, marginLeft = 55, marginTop = 167) { params, view, config ->
            config.setTextSize2(view, 14)
            // The title is one bold line in a dark colour; a longer text is cut to that one line.
            view.setTextColor(0xFF14151A.toInt())
            view.maxLines = 1
            view.paint.isFakeBoldText = true
            view.gravity = Gravity.CENTER_VERTICAL
        }
        // 副标题
        addToFrameLayout(subTitleView, 117, marginLeft = 55, marginTop = 192) { params, view, config ->
            config.setTextSize2(view, 12)
            // The subtitle uses a lighter grey and a smaller size than the title, and is also
            // limited to one line.
            view.setTextColor(0xFF7F7F8E.toInt())
            view.maxLines = 1
            view.gravity = Gravity.CENTER_VERTICAL
        }
        // If no MallLivingModel is bound, a tap does nothing: no routing and no click callback.
        setDefaultClickListener {
            (data as? MallLivingModel)?.let { data ->
                RouterHelper.openUrlWithBundle(context, data.routerUrl, null)
                click?.invoke(data, getLayoutPosition(this), getGroupPosition(this))
            }
        }
    }

    /**
     * Fires the exposure callback for the current model and returns early when nothing is bound.
     */
    override fun run() {
        val data = data as? MallLivingModel ?: return
        exposure?.invoke(data, getLayoutPosition(this))
    }

    override fun update(data: MallLivingModel) {
        super.update(data)
        // A non-empty logoUrl shows the full-size logo image; an empty one falls back to the cover
        // image with coverLogoUrl.
        val isNeedPlayAnim = data.logoUrl.isNotEmpty()
        if (isNeedPlayAnim) {
            // 主图
            logoSizeConfig.setMargin(8, 14)
            logoImage.visibility = View.VISIBLE
            coverLogoImage.visibility = View.GONE
            // The local name hides the field, so the options below and bindView act on the object
            // that loadUrl returns.
            val logoImage = logoImage
                .loadUrl(data.logoUrl)
                .setScaleType(DuScaleType.CENTER_CROP)
            MallFeedImgOptUtils.applyMallFeedImgOpt(
                logoImage,
                defaultTextProvider(),
                getLayoutPosition(this),
                index,
                defaultText,
            )
            // bindView runs last, after the scale type and the feed options are set.
            logoImage.bindView()
        } else {
            // 封面图
            logoSizeConfig.setMargin(15, 12)
            logoImage.visibility = View.GONE
            coverLogoImage.visibility = View.VISIBLE
            // Only the cover image gets rounded corners, all four at 2 dp.
            val radius = ScreenUtils.dpToPx(2f).toFloat()
            val coverLogoImage = coverLogoImage
                .loadUrl(data.coverLogoUrl)
                .setCorners(radius, radius, radius, radius)
                .setScaleType(DuScaleType.CENTER_CROP)
            MallFeedImgOptUtils.applyMallFeedImgOpt(
                coverLogoImage,
                defaultTextProvider(),
                getLayoutPosition(this),
                index,
                defaultText,
            )
            coverLogoImage.bindView()
        }
        // Must follow the branch above, because that branch decides the margins stored in
        // logoSizeConfig.
        LayoutSize.resetView(requireActivity(), livingLabel, logoSizeConfig)
        val animType = data.animType
        // "1" shows the label with animation, "2" hides both the label and the border, "3" shows
        // the border with a 32 dp breath size and hides the label, and any other value shows a
        // static label.
        when (animType) {
            "1" -> {
                borderView.visibility = View.GONE
                livingLabel.visibility = View.VISIBLE
                livingLabel.supportAnim = true
            }
            "2" -> {
                borderView.visibility = View.GONE
                livingLabel.visibility = View.GONE
                livingLabel.supportAnim = false
            }
            "3" -> {
                borderView.visibility = View.VISIBLE
                borderView.setBreathSize(ScreenUtils.dpToPx(32f))
                livingLabel.visibility = View.GONE
                livingLabel.supportAnim = false
            }
            else -> {
                livingLabel.visibility = View.VISIBLE
                livingLabel.supportAnim = false
                borderView.visibility = View.GONE
            }
        }
        // animType "3" gives a 32-unit avatar at top 172 and text 117 dp wide with a 55 dp top
        // margin. Every other value gives a 40-unit avatar at top 168 and text 111 dp wide with a
        // 61 dp top margin. With topOffset 0, "3" gives setMarginTop(dpToPx(55f)).
        if (data.animType == "3") {
            avatarSizeConfig.width = 32
            avatarSizeConfig.height = 32
            avatarSizeConfig.setMargin(top = 172)
            val titleWidth = ScreenUtils.dpToPx(117f)
            // Assigning the params back through layoutParams makes the view request a new layout
            // with the new width.
            val titleParams = titleView.layoutParams as ViewGroup.LayoutParams
            titleParams.width = titleWidth
            titleView.layoutParams = titleParams
            // The title and the subtitle get the same top margin here in both branches.
            titleView.setMarginTop(ScreenUtils.dpToPx((55 - topOffset).toFloat()))
            val subTitleWidth = ScreenUtils.dpToPx(117f)
            val subTitleParams = subTitleView.layoutParams as ViewGroup.LayoutParams
            subTitleParams.width = subTitleWidth
            subTitleView.layoutParams = subTitleParams
            subTitleView.setMarginTop(ScreenUtils.dpToPx((55 - topOffset).toFloat()))
        } else {
            avatarSizeConfig.width = 40
            avatarSizeConfig.height = 40
            avatarSizeConfig.setMargin(top = 168)
            val titleWidth = ScreenUtils.dpToPx(111f)
            val titleParams = titleView.layoutParams as ViewGroup.LayoutParams
            titleParams.width = titleWidth
            titleView.layoutParams = titleParams
            titleView.setMarginTop(ScreenUtils.dpToPx((61 - topOffset).toFloat()))
            val subTitleWidth = ScreenUtils.dpToPx(111f)
            val subTitleParams = subTitleView.layoutParams as ViewGroup.LayoutParams
            subTitleParams.width = subTitleWidth
            subTitleView.layoutParams = subTitleParams
            subTitleView.setMarginTop(ScreenUtils.dpToPx((61 - topOffset).toFloat()))
        }
        // Runs after the size and margin above are set, so the avatar gets the layout for the
        // current animType.
        LayoutSize.resetView(requireActivity(), userIcon, avatarSizeConfig)
        // The avatar is drawn as a circle with a faint black border half of 1 dp wide, which can
        // be a fraction of a pixel because of the float division.
        userIcon.loadUrl(data.userIconUrl)
            .setRoundAsCircle(true)
            .setHasBorder(true)
            .setScaleType(DuScaleType.CENTER_CROP)
            .setBorderColor(0x0A000000)
            .setBorderWidth(ScreenUtils.dpToPx(1f) / 2f)
            .bindView()
        // The texts are set without a check, so whatever the model holds, including an empty
        // string, is shown as it is.
        titleView.text = data.title
        subTitleView.text = data.subTitle
    }
}
