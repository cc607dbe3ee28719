/*
 * Renders one brand card in a module list and reports its exposure. createViewBinding inflates and
 * stores the binding. update then loads both images, sets the titles, posts the action label and
 * switches between the brand container and the talent widget. run, from Callback2, turns the
 * current data and layout position into a JSON array and passes it to qcTracker.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.modules.du_mall_common.constant.ImageSizeConstants
import com.torveria.duapp.modules.du_mall_common.databinding.QcBrandViewV3Binding
import com.torveria.duapp.modules.du_mall_common.extension.appendOriginImgTag
import com.torveria.duapp.modules.du_mall_common.extension.applyLoadCostOptions
import com.torveria.duapp.modules.du_mall_common.extension.removeOriginImgTag
import com.torveria.duapp.modules.du_mall_common.feedback.FeedBackConstants
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.QianchuanListener
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.BrandTalentWidgetModel
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCBrandPageModel
import org.json.JSONArray
import app.display.ScreenUtils

class QCBrandPageViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val qcTracker: QianchuanListener,
    var feedBackHelper: FeedBackConstants? = null
) :
    AbsModuleView<QCBrandPageModel>(context, attrs, defStyleAttr),
    Callback2 {
    companion object {
        /**
         * Index into actionLabels used by update; 0 selects the first label.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in createViewBinding. update reads it, so calling update before the binding is
     * created throws.
     */
    lateinit var binding: QcBrandViewV3Binding

    /**
     * Returns an empty string when no data is set. Otherwise one map is wrapped in a JSONArray. At
     * layout position 2 the result holds one object with contentType 26 and position 3.
     */
    private fun getContentInfoList(): String {
        val data = data ?: return ""
        val mutableMap = mutableMapOf<String, Any>(
            "contentType" to 26,
            "position" to (getLayoutPosition() + 1)
        )
        mutableMap["is_brand_benefit"] = data.isBrandBenefit
        // Null strings become empty strings, so these keys are always present.
        mutableMap["contentID"] = data.brandId ?: ""
        mutableMap["contentTitle"] = data.brandName ?: ""
        mutableMap["block_content_cspuid"] = data.cspuId ?: ""
        mutableMap["acm"] = data.acm ?: ""
        mutableMap["requestID"] = data.requestId ?: ""
        mutableMap["channel"] = data.cn ?: ""
        // Runs after the fixed keys, so a flying point with the same key overrides them. Empty
        // keys are skipped and null values become empty strings.
        data.flyingPoints?.forEach {
            if (it.key.isNotEmpty()) {
                mutableMap[it.key] = it.value ?: ""
            }
        }
        return JSONArray(listOf(mutableMap)).toString()
    }

    override fun run() {
        qcTracker.trackExposure(getContentInfoList())
    }

    /**
     * Ignores attachToRoot and always inflates detached. The result is stored in binding before it
     * is returned.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? = QcBrandViewV3Binding.inflate(inflater, group, false).also { binding = it }


    override fun update(model: QCBrandPageModel) {
        super.update(model)
        // A null logo counts as empty. The origin tag is appended, then the URL is rewritten for
        // the heif_section_mall_home scene.
        binding.imgBrand.loadUrl(
            HeifUrlRewriter.rewriteCdnUrl((model.brandLogo ?: "").appendOriginImgTag(),
                "heif_section_mall_home")
        ).also {
            // Options are set inside also, before bindView loads: a circular crop and a 0.5dp
            // du_divider border converted to pixels.
            it.setRoundAsCircle(true)
            val borderColor = ContextCompat.getColor(context, R.color.du_divider)
            it.controller.setBorderColor(borderColor)
            val borderWidth = ScreenUtils.dpToPx(0.5f)
            it.borderWidth = borderWidth.toFloat()
        }.bindView()
        binding.title1.text = model.brandName
        binding.title2.text = model.simpleTitle

        // A null or empty label list gives null, which is still passed to BrandTextUpdater.
        val jumpText = model.actionLabels?.getOrNull(DEFAULT_INDEX)
        ViewTouchUtils.postSafely(this, BrandTextUpdater(model, this, jumpText))
        // Loads with the origin tag stripped and 2dp corners on every side.
        binding.imgProduct.loadUrl(model.logoUrl?.removeOriginImgTag()).also {
            it.applyErrorDrawable(DrawableScale.OneToOne)
            it.fadeDuration = 300
            val corner = ScreenUtils.dpToPx(2)
            it.setCorners(corner.toFloat(), corner.toFloat(), corner.toFloat(), corner.toFloat())
            it.size = ImageSizeConstants.largeImageOptions
            it.applyLoadCostOptions()
        }.bindView()
        // Each branch sets both visibilities, so a later update with the other case shows the view
        // that was hidden.
        if (model.showTalent()) {
            binding.brandContainer.visibility = GONE
            binding.talentView.visibility = VISIBLE
            binding.talentView.update(
                BrandTalentWidgetModel(
                    talentPhoto = model.talentPhoto,
                    talentName = model.talentName,
                    brandLogo = model.brandLogo,
                    brandName = model.brandName,
                    simpleTitle = model.simpleTitle,
                    talentBottom = DesignWidthUtils.scaleWidthDefault(18, 3, false),
                    talentImgBottom = DesignWidthUtils.scaleWidthDefault(6, 3, false)
                )
            )
        } else {
            binding.brandContainer.visibility = VISIBLE
            binding.talentView.visibility = GONE
        }
    }
}
