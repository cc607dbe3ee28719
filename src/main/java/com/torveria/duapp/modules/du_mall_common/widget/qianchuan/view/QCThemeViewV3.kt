/*
 * Renders a theme card from a QCThemeModel and reports its exposure. createViewBinding inflates
 * the layout and stores the binding that update later dereferences, so it must run before any
 * update. update sets the title, description, bracket icons and cover image, and installs the
 * click listener. Title fitting and the description with a recommend title are handed to posted
 * runnables. run sends a one-item JSON array built from the bound model to qcTracker, and
 * handleThemeClick picks a route from the detail URL.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.router.RouterHelper
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.databinding.QcThemeViewV3Binding
import com.torveria.duapp.modules.du_mall_common.extension.applyLoadCostOptions
import com.torveria.duapp.modules.du_mall_common.extension.setTextTruncated
import com.torveria.duapp.modules.du_mall_common.feedback.FeedBackConstants
import com.torveria.duapp.modules.du_mall_common.filter.menu.adapter.FilterItemClickListener
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCThemeModel
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.QianchuanListener
import org.json.JSONArray
import app.display.ScreenUtils

class QCThemeViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val qcTracker: QianchuanListener? = null,
    var feedBackHelper: FeedBackConstants? = null
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), Callback2 {
    /**
     * Set only by createViewBinding; update reads it with !!, so it throws if update runs before
     * the binding exists.
     */
    @JvmField
    var binding: QcThemeViewV3Binding? = null

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot argument is ignored, and the inflated view is never attached to parent
        // here.
        val view = inflater.inflate(R.layout.qc_theme_view_v3, parent, false)
        // id always holds the child being looked up, so a failed lookup names that child in the
        // exception. Lookups run in order bottomView, imgCover, ivBracketEnd, ivBracketStart,
        // tvDes, tvTitle, and the first one missing stops the chain.
        var id = R.id.bottomView
        val bottomView = ViewBindings.findChildViewById<View?>(view, R.id.bottomView)
        if (bottomView != null) {
            id = R.id.imgCover
            val imgCover = ViewBindings.findChildViewById<ProductImageLoaderView?>(view, R.id.imgCover)
            if (imgCover != null) {
                id = R.id.ivBracketEnd
                val ivBracketEnd = ViewBindings.findChildViewById<DuImageLoaderView?>(view, R.id.ivBracketEnd)
                if (ivBracketEnd != null) {
                    id = R.id.ivBracketStart
                    val ivBracketStart = ViewBindings.findChildViewById<DuImageLoaderView?>(view, R.id.ivBracketStart)
                    if (ivBracketStart != null) {
                        // The layout root must be a ConstraintLayout or this cast throws. The same
                        // object fills both root slots of the binding.
                        val root = view as ConstraintLayout
                        id = R.id.tvDes
                        val tvDes = ViewBindings.findChildViewById<TextView?>(view, R.id.tvDes)
                        if (tvDes != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<FontText?>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                binding = QcThemeViewV3Binding(
                                    root,
                                    bottomView,
                                    imgCover,
                                    ivBracketEnd,
                                    ivBracketStart,
                                    root,
                                    tvDes,
                                    tvTitle
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Does nothing when no qcTracker was passed to the constructor.
     */
    override fun run() {
        qcTracker?.trackExposure(getContentInfoList())
    }

    /**
     * Returns an empty string when no model is bound; otherwise a JSON array holding one object.
     */
    private fun getContentInfoList(): String {
        val moduleData = data as QCThemeModel? ?: return ""

        val itemSe = mutableMapOf<String, Any?>().apply {
            this["contentType"] = 2
            // The tracked position is 1-based: layout position 0 is reported as 1.
            this["position"] = getLayoutPosition(this@QCThemeViewV3) + 1
            // Unlike the orEmpty fields below, a missing id becomes the text "null" rather than an
            // empty string.
            this["contentID"] = moduleData?.detail?.id.toString()
            this["contentTitle"] = moduleData?.detail?.title.orEmpty()
            this["channel"] = moduleData?.cn.orEmpty()
            this["acm"] = moduleData?.acm.orEmpty()
            this["requestID"] = moduleData?.requestId.orEmpty()
        }

        return JSONArray(listOf(itemSe)).toString()
    }

    /**
     * Throws ClassCastException for any other type; after this line data is treated as
     * QCThemeModel.
     */
    override fun update(data: Any?) {
        data as QCThemeModel
        super.update(data)
        // A positive width means the card has been laid out, so the title can be fitted now.
        if (width > 0) {
            // The title's room is the card width minus both bracket icons and their margins. Any
            // child whose params are not MarginLayoutParams counts 0. Example: width 300, start
            // margin 10, start icon 20, title left margin 4, end icon 20, end margins 4 and 10
            // gives 232.
            val availableWidth = width - (binding!!.ivBracketStart.layoutParams as? MarginLayoutParams)?.leftMargin.let {
                it
                    ?: 0
            } - binding!!.ivBracketStart.width - (binding!!.tvTitle.layoutParams as? MarginLayoutParams)?.leftMargin.let {
                it
                    ?: 0
            } - binding!!.ivBracketEnd.width - (binding!!.ivBracketEnd.layoutParams as? MarginLayoutParams)?.leftMargin.let {
                it
                    ?: 0
            } - (binding!!.ivBracketEnd.layoutParams as? MarginLayoutParams)?.rightMargin.let {
                it
                    ?: 0
            }
            binding!!.tvTitle.setTextTruncated(data.detail?.title.orEmpty(), availableWidth)
        } else {
            binding!!.tvTitle.text = data.detail?.title
            post(QCThemeTitleAligner(data, this))
        }

        // The icon loads only when both sizes are positive, so the 1.0 height fallback is never
        // used. Its width/height ratio goes to setBorderWidth: 30 by 60 gives 0.5.
        data.titleIconLeft?.let { iconLeft ->
            if ((iconLeft.width ?: 0f) > 0 && (iconLeft.height ?: 0f) > 0) {
                binding!!.ivBracketStart.loadUrl(iconLeft.url.orEmpty())
                    .setBorderWidth((iconLeft.width ?: 0.0f) / (iconLeft.height ?: 1.0f))
                    .bindView()
            }
        }

        data.titleIconRight?.let { iconRight ->
            if ((iconRight.width ?: 0f) > 0 && (iconRight.height ?: 0f) > 0) {
                binding!!.ivBracketEnd.loadUrl(iconRight.url.orEmpty())
                    .setBorderWidth((iconRight.width ?: 0f) / (iconRight.height ?: 1f))
                    .bindView()
            }
        }

        val simpleTitle = data.simpleTitle
        val recommendTitle = data.recommendTitleStr?.firstOrNull()
        // Cleared first so the previous bind's text does not stay visible while the posted updater
        // is pending.
        binding?.tvDes?.text = ""
        if (!recommendTitle.isNullOrEmpty()) {
            // All three widths are measured with tvDes's own paint (the simple title, the first
            // recommend title and two spaces) and handed to ThemeTextUpdater.
            val simpleTitleWidth = binding!!.tvDes.paint.measureText(simpleTitle.orEmpty())
            val btnTextWidth = binding!!.tvDes.paint.measureText(recommendTitle)
            val spaceWidth = binding!!.tvDes.paint.measureText("  ")
            ViewTouchUtils.postSafely(
                this, ThemeTextUpdater(
                    this, simpleTitle, simpleTitleWidth, spaceWidth, btnTextWidth, recommendTitle
                )
            )
        } else {
            // With no non-empty first recommend title, the simple title is shown as is.
            binding!!.tvDes.text = simpleTitle.orEmpty()
        }

        // The list holds only imgCover, so index is always 0. It loads the first image, or null
        // when images is empty or missing, with the ProductList error drawable, 2dp corners and a
        // 174dp square size.
        data.images.orEmpty().let { images ->
            listOf(binding!!.imgCover).forEachIndexed { index, imageView ->
                imageView.loadUrl(images.getOrNull(index))
                    .also { it.applyErrorDrawable(if (index == 0) DrawableScale.ProductList else DrawableScale.FixedH7) }
                    .applyCorners(ScreenUtils.dpToPx(2f))
                    .setSize(ImageSize(ScreenUtils.dpToPx(174f), ScreenUtils.dpToPx(174f)))
                    .applyLoadCostOptions()
                    .bindView()
            }
        }

        // A new listener is built on every update with the code 1, the current model and this
        // view.
        setOnClickListener(FilterItemClickListener(1, data, this))
    }

    companion object {
        const val STYLE_DEFAULT = 0

        /**
         * A tap on the card. URLs containing the recommend path open the web recommend page, with
         * the URL as loadUrl and detailTitle as the page title. All other URLs go through
         * RouterHelper.
         */
        @JvmStatic
        fun handleThemeClick(data: QCThemeModel, view: QCThemeViewV3) {
            val context = view.context
            // With no detail the URL is empty, fails the contains check and goes to RouterHelper
            // as "".
            val url = data.detail?.url.orEmpty()
            if (url.contains("/product/BoutiqueRecommendDetailPage")) {
                RouterBuilder.build("/web/ProductRecommendPage", "loadUrl", url, "from", "recommend")
                    .withString("pageTitle", data.detail?.detailTitle)
                    .navigation(context)
            } else {
                RouterHelper.navigate(context, url, null)
            }
        }
    }

}
