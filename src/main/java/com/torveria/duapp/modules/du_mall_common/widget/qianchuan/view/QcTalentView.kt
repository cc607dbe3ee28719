/*
 * Shows a talent card from a BrandTalentWidgetModel. createViewBinding inflates the layout and
 * stores its binding, and update requires that binding to exist. update loads the talent photo and
 * brand logo as bordered circles, after rewriting their URLs through appendOriginImgTag and
 * HeifUrlRewriter. It fills the name texts, hides the logo, middle icon, description and divider
 * in pairs when their source field is empty, and applies two bottom margins from the model.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.ViewTalentBinding
import com.torveria.duapp.modules.du_mall_common.extension.appendOriginImgTag
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.BrandTalentWidgetModel
import kotlin.jvm.JvmOverloads
import app.display.ScreenUtils

class QcTalentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<BrandTalentWidgetModel>(context, attrs, defStyleAttr) {
    /**
     * Assigned only in createViewBinding; update dereferences it with !!.
     */
    @JvmField
    var binding: ViewTalentBinding? = null

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot argument is ignored; the inflated view is not attached to parent here.
        val view = inflater.inflate(R.layout.view_talent, parent, false)
        // id tracks the child under lookup, so the exception below names the first missing one.
        // The order is bottomContainer, dividerTalent, imgMiddle, imgTalentBrand, imgTalentPhoto,
        // tvBrandName, tvTalentDesc, tvTalentName.
        var id = R.id.bottomContainer
        val bottomContainer = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.bottomContainer)
        if (bottomContainer != null) {
            id = R.id.dividerTalent
            val dividerTalent = ViewBindings.findChildViewById<View?>(view, R.id.dividerTalent)
            if (dividerTalent != null) {
                id = R.id.imgMiddle
                val imgMiddle = ViewBindings.findChildViewById<IconFontTextView?>(view, R.id.imgMiddle)
                if (imgMiddle != null) {
                    id = R.id.imgTalentBrand
                    val imgTalentBrand = ViewBindings.findChildViewById<DuImageLoaderView?>(view, R.id.imgTalentBrand)
                    if (imgTalentBrand != null) {
                        id = R.id.imgTalentPhoto
                        val imgTalentPhoto = ViewBindings.findChildViewById<DuImageLoaderView?>(view, R.id.imgTalentPhoto)
                        if (imgTalentPhoto != null) {
                            id = R.id.tvBrandName
                            val tvBrandName = ViewBindings.findChildViewById<FontText?>(view, R.id.tvBrandName)
                            if (tvBrandName != null) {
                                id = R.id.tvTalentDesc
                                val tvTalentDesc = ViewBindings.findChildViewById<TextView?>(view, R.id.tvTalentDesc)
                                if (tvTalentDesc != null) {
                                    id = R.id.tvTalentName
                                    val tvTalentName = ViewBindings.findChildViewById<TextView?>(view, R.id.tvTalentName)
                                    if (tvTalentName != null) {
                                        // Throws ClassCastException unless the layout root is a
                                        // ConstraintLayout.
                                        binding = ViewTalentBinding(
                                            view as ConstraintLayout,
                                            bottomContainer,
                                            dividerTalent,
                                            imgMiddle,
                                            imgTalentBrand,
                                            imgTalentPhoto,
                                            tvBrandName,
                                            tvTalentDesc,
                                            tvTalentName
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required child is absent; the resource name makes the message readable.
        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun update(data: BrandTalentWidgetModel) {
        super.update(data)
        // A null photo URL becomes an empty string, gets the origin-image tag appended, and is
        // then rewritten under the heif_section_mall_home key.
        val photoOptions = binding!!.imgTalentPhoto
            .loadUrl(HeifUrlRewriter.rewriteCdnUrl(data.talentPhoto.orEmpty().appendOriginImgTag(), "heif_section_mall_home"))
        photoOptions.setRoundAsCircle(true)
        // Both images share this border colour and a 0.5dp width, converted to pixels and then to
        // a float.
        photoOptions.setBorderColor(ContextCompat.getColor(context, 2131100255))
        photoOptions.setBorderWidth(ScreenUtils.dpToPx(0.5f).toFloat())
        photoOptions.bindView()
        // The logo request is made even when brandLogo is empty; visibility below hides the view
        // in that case.
        val brandOptions = binding!!.imgTalentBrand
            .loadUrl(HeifUrlRewriter.rewriteCdnUrl(data.brandLogo.orEmpty().appendOriginImgTag(), "heif_section_mall_home"))
        brandOptions.setRoundAsCircle(true)
        brandOptions.setBorderColor(ContextCompat.getColor(context, 2131100255))
        brandOptions.setBorderWidth(ScreenUtils.dpToPx(0.5f).toFloat())
        brandOptions.bindView()
        // A null or empty brandLogo hides both the logo and the middle icon, so they always appear
        // or disappear together.
        binding!!.imgTalentBrand.visibility = (if (data.brandLogo.isNullOrEmpty()) View.GONE else View.VISIBLE)
        binding!!.imgMiddle.visibility = (if (data.brandLogo.isNullOrEmpty()) View.GONE else View.VISIBLE)
        binding!!.tvBrandName.text = data.brandName
        binding!!.tvTalentName.text = data.talentName
        binding!!.tvTalentDesc.text = data.simpleTitle
        // A null or empty simpleTitle hides both the description and its divider.
        binding!!.tvTalentDesc.visibility = (if (data.simpleTitle.isNullOrEmpty()) View.GONE else View.VISIBLE)
        binding!!.dividerTalent.visibility = (if (data.simpleTitle.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // Only bottom margins are passed here, taken from the model's talentBottom and
        // talentImgBottom values.
        binding!!.bottomContainer.setMargins(bottom = data.talentBottom)
        binding!!.imgTalentPhoto.setMargins(bottom = data.talentImgBottom)
    }
}
