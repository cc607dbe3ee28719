/*
 * Shows a tip card built from a ReturnFreightSubsidyModel: an optional left icon, two text lines,
 * a close icon shown only when the model has a url, and an optional right image loaded from a
 * fixed CDN url. createViewBinding inflates the layout and must have run before the init block,
 * which reads binding to install a click handler that routes to the model's url. update then
 * applies the model together with the public flags smallStyle, hideTriangle, withNoSpace and
 * showColor. Those flags are read only in update, so they must be set before it runs, or update
 * must be called again.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import app.host.HostConfig
import app.router.RouterHelper
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.ViewShippingInsuranceTipBinding
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.order.model.ReturnFreightSubsidyModel

class ReturnFreightSubsidyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<ReturnFreightSubsidyModel>(context, attrs, defStyleAttr) {

    /**
     * Selects the compact sizes in update: a 10dp icon, 10sp text and 6dp vertical text margins,
     * instead of 14dp, 12sp and 10dp.
     */
    var smallStyle: Boolean = false
    var hideTriangle: Boolean = false
    /**
     * When true, the left icon gets no left margin instead of 4dp.
     */
    var withNoSpace: Boolean = false
    /**
     * Background color applied to the tip layout on each update, so a later change shows only
     * after another update call.
     */
    var showColor: Int = Color.parseColor("#f9f9fb")
    /**
     * Assigned only in createViewBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewShippingInsuranceTipBinding

    init {
        // Relies on binding already being assigned during construction; the handler reads data at
        // click time, so it follows later updates.
        setDefaultClickListener(binding.rootLayout) {
            val url = data?.url
            // A null or empty url makes the click do nothing, the same condition under which
            // update hides closeIcon.
            if (url != null && url.length != 0) {
                RouterHelper.navigate(context, url, null)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // This view is passed only to supply layout params; the inflated view is not attached
        // here.
        val view = inflater.inflate(2131494559, this, false)
        // id of the child being looked up, reported if it is missing
        var id = R.id.ivArrow
        // Before each lookup, id moves to the child being checked, so a failure reports the first
        // missing child; e.g. with ivArrow and ivShieldIcon found but ivTopRightIcon absent, id
        // stays ivTopRightIcon.
        val ivArrow = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ivArrow)
        if (ivArrow != null) {
            id = R.id.ivShieldIcon
            val ivShieldIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivShieldIcon)
            if (ivShieldIcon != null) {
                id = R.id.ivTopRightIcon
                val ivTopRightIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivTopRightIcon)
                if (ivTopRightIcon != null) {
                    id = R.id.rootView
                    val shapeLayout = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.rootView)
                    if (shapeLayout != null) {
                        id = R.id.tvDesc
                        val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvDesc)
                        if (tvDesc != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                binding = ViewShippingInsuranceTipBinding(
                                    view as ConstraintLayout,
                                    ivArrow,
                                    ivShieldIcon,
                                    ivTopRightIcon,
                                    shapeLayout,
                                    tvDesc,
                                    tvTitle
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the child lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(model: ReturnFreightSubsidyModel) {
        super.update(model)
        val binding = binding

        // The background is rebuilt from showColor on every update, so the value at that moment
        // wins.
        val shapeViewHelper = binding.tipLayout.shapeViewHelper
        shapeViewHelper.setNormalBackgroundColor(showColor)
        shapeViewHelper.applyBackground()
        // With hideTriangle the tip layout has a 0 top margin and the right image is hidden;
        // otherwise it gets an 8dp top margin and the image at IMAGE_URL.
        if (hideTriangle) {
            binding.tipLayout.setMargins(top = ScreenUtils.dpToPxRounded(0f))
            binding.rightImage.isVisible = false
        } else {
            binding.tipLayout.setMargins(top = ScreenUtils.dpToPxRounded(8f))
            binding.rightImage.isVisible = true

            binding.rightImage.loadUrl(IMAGE_URL).start()

        }

        // Visibility depends on whether icon is empty, but the load is started with that value in
        // both cases.
        binding.leftImage.isVisible = !model.icon.isNullOrEmpty()
        binding.leftImage.loadUrl(model.icon).start()
        // The icon stays square: both sides are 10dp in smallStyle, else 14dp.
        val width = if (smallStyle) SizeUtils.dp2px(10f) else SizeUtils.dp2px(14f)
        val height = if (smallStyle) SizeUtils.dp2px(10f) else SizeUtils.dp2px(14f)
        binding.leftImage.updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = width
            this.height = height
        }
        val leftMargin = if (withNoSpace) SizeUtils.dp2px(0f) else SizeUtils.dp2px(4f)
        binding.leftImage.setMargins(left = leftMargin)

        // subtitleText shows model.title and titleText shows model.desc; each is hidden when its
        // string is null or empty, and textSize is set in sp.
        binding.subtitleText.isVisible = !model.title.isNullOrEmpty()
        binding.subtitleText.text = model.title
        binding.subtitleText.textSize = if (smallStyle) 10f else 12f


        // Vertical text margins are 6dp each in smallStyle, else 10dp.
        if (smallStyle) {
            binding.subtitleText.setMargins(top = ScreenUtils.dpToPxRounded(6f), bottom = ScreenUtils.dpToPxRounded(6f))
        } else {
            binding.subtitleText.setMargins(top = ScreenUtils.dpToPxRounded(10f), bottom = ScreenUtils.dpToPxRounded(10f))
        }
        binding.titleText.isVisible = !model.desc.isNullOrEmpty()
        binding.titleText.text = model.desc
        binding.titleText.textSize = if (smallStyle) 10f else 12f

        // Shown only when a click would navigate, matching the url check in the init handler.
        binding.closeIcon.isVisible = !model.url.isNullOrEmpty()
    }

    companion object {
        /**
         * Built once, when the companion is initialized, from the https CDN host returned by
         * HostConfig plus a fixed path.
         */
        val IMAGE_URL: String = "${HostConfig.getHttpsUrl("cdn")}/node-common/21d46a98-df02-450c-9cdf-b8746a5f086e-45-23.png"
    }


}
