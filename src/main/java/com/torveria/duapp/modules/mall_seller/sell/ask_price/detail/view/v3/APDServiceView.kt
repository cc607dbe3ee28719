/*
 * Renders a service row from a CommodityGuaranteeDto by joining its text items with small dot
 * drawables and loading an optional icon. createViewBinding builds the binding and stores it, and
 * update must run after that because it dereferences serviceBinding with !!. Taps on either side
 * open a branding dialog built from the activity-scoped view model's commodityGuaranteeFloatDto,
 * so the dialog shows the latest model, not the data passed to update.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdServiceBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.CommodityGuaranteeDto
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingDetailItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingDetailModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingDialogModel
import app.display.ScreenUtils

class APDServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(
    context, attrs, defStyleAttr
), Callback2, DefaultLifecycleObserver {

    // View model shared with the hosting activity
    private val viewModel: AskPriceDetailViewModel2 by requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    var serviceBinding: LayoutApdServiceBinding? = null

    init {
        ViewLifecycleHelper.observeLifecycle(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_apd_service, container, false)
        // missingId always holds the child being checked next, so when any lookup in the nested
        // chain returns null, the thrown message names exactly that ID. For example, if
        // service_icon is absent, missingId is service_icon when the throw is reached.
        var missingId = R.id.rl_product
        // rl_product is only checked for presence and is not passed into the binding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_product) != null) {
            missingId = R.id.service_arrow
            val serviceArrow = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.service_arrow)
            if (serviceArrow != null) {
                missingId = R.id.service_content
                val serviceContent = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.service_content)
                if (serviceContent != null) {
                    missingId = R.id.service_icon
                    val serviceIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.service_icon)
                    if (serviceIcon != null) {
                        missingId = R.id.service_tag
                        val serviceTag = ViewBindings.findChildViewById<TextView>(view, R.id.service_tag)
                        if (serviceTag != null) {
                            val binding = LayoutApdServiceBinding(
                                view as ShapeConstraintLayout, serviceArrow, serviceContent, serviceIcon, serviceTag
                            )
                            // The binding is kept in the field because update reads it later, and
                            // the same object is returned to the base class.
                            serviceBinding = binding
                            return binding
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Callback2 requires run, and it does nothing here.
     */
    override fun run() {
    }

    override fun update(data: Any?) {
        // Any argument that is not a CommodityGuaranteeDto, including null, makes this cast throw
        // before anything is drawn.
        data as CommodityGuaranteeDto
        super.update(data)
        val builder = SpannableStringBuilder()
        val moduleStyleList: List<String>? = data.textList

        // A null textList gives a count of 0 and an empty builder, so clRight's text is cleared.
        val count = moduleStyleList?.size ?: 0
        moduleStyleList?.forEachIndexed { index, item ->
            builder.append(item)
            // Dots go only between items. Three entries give item0, dot, item1, dot, item2, which
            // is count - 1 = 2 spans.
            if (index < count - 1) {
                //添加drawableSpan
                var width = ScreenUtils.dpToPx(4f)
                var height = ScreenUtils.dpToPx(4f)

                // appendDrawableSpan receives 4dp for width and height, while the drawable's own
                // bounds are 2dp square and filled with a solid color.
                val drawable = GradientDrawable().apply {
                    setBounds(0, 0, ScreenUtils.dpToPx(2f), ScreenUtils.dpToPx(2f))
                    // 设置颜色
                    setColor(Color.parseColor("#14151A"))
                }
                builder.appendDrawableSpan(width, height, drawable)
            }
        }
        serviceBinding!!.clRight.text = builder

        // With no icon URL, the image view is not touched and keeps whatever it showed before.
        data.icon?.let {
            serviceBinding!!.serviceIv.loadUrl(it).start()
        }
        // Both sides open the same dialog, and the listeners are set again on each update call.
        serviceBinding!!.clRight.setDefaultClickListener(){
            showBrandingDialog(this)
        }

        serviceBinding!!.clLeft.setDefaultClickListener(){
            showBrandingDialog(this)
        }

    }

    companion object{
        /**
         * The companion has no instance of its own, so it takes the view as a parameter and reads
         * the view's private viewModel through it.
         */
        fun showBrandingDialog(view: APDServiceView){
            // Nothing is shown when the model, its extraDTO or its commodityGuaranteeFloatDto is
            // null. A null spuId becomes 0L and a null list becomes an empty list, and each
            // entry's fields are mapped into a WBSServiceBrandingDetailItemModel.
            val brandingDialogModel = view.viewModel.modelLiveData.value?.extraDTO?.commodityGuaranteeFloatDto?.let {
                WBSServiceBrandingDialogModel(
                    emptyList(),
                    WBSServiceBrandingDetailModel(
                        spuId = it.spuId ?: 0L,
                        list = it.list?.map { t2 ->
                            WBSServiceBrandingDetailItemModel(
                                title = t2.title,
                                content = t2.content,
                                icon = t2.icon,
                                linkText = t2.linkText,
                                linkTextUrl = t2.linkTextUrl
                            )
                        }?.toList() ?: emptyList()
                    ),
                    it.spuId ?: 0L,
                    ""
                )
            } ?: return
            // The model is passed in the fragment arguments under KEY_MODEL, so it must be a type
            // that bundleOf accepts.
            val dialog = WBSServiceBrandingDialog().apply {
                arguments = bundleOf(
                    "KEY_MODEL" to brandingDialogModel
                )
            }
            MallBaseDialog.showInContext(dialog, view.context)
        }
    }
}
