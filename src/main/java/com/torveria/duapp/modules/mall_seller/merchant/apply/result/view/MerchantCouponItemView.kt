/*
 * Shows one coupon on a merchant registration result, as an AbsModuleView whose model is
 * MerchantRegisterCoupon. createViewBinding inflates the coupon layout, checks that each required
 * child exists and stores the binding in itemBinding. update reads that binding, so it must run
 * after createViewBinding. Each update loads the same banner image into the background and fills
 * the value, threshold, title, validity and limit texts from the model.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantResultCouponBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRegisterCoupon

//商家申请结果的优惠券组件
class MerchantCouponItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<MerchantRegisterCoupon>(context, attrs, defStyleAttr) {
    /**
     * Set only inside createViewBinding; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemBinding: LayoutMerchantResultCouponBinding
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflated with attachToRoot false whatever the caller passes, so the parent only supplies
        // layout parameters and the view reaches the caller through the returned binding.
        val view = inflater.inflate(R.layout.layout_merchant_result_coupon, parent, false)
        // 缺少必需的子视图时抛出异常
        fun missing(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.bg)
            ?: throw missing(R.id.bg)
        // The two guidelines and the group are looked up only to confirm they exist; their results
        // are dropped, but a missing one still fails with its resource name in the message.
        ViewBindings.findChildViewById<Guideline>(view, R.id.glContent)
            ?: throw missing(R.id.glContent)
        ViewBindings.findChildViewById<Guideline>(view, R.id.glFreeShipping)
            ?: throw missing(R.id.glFreeShipping)
        ViewBindings.findChildViewById<Group>(view, R.id.gpCouponValue)
            ?: throw missing(R.id.gpCouponValue)
        val tvFreeShippingCountChannel =
            ViewBindings.findChildViewById<TextView>(view, R.id.tvFreeShippingCountChannel)
                ?: throw missing(R.id.tvFreeShippingCountChannel)
        val tvFreeShippingCountdown =
            ViewBindings.findChildViewById<TextView>(view, R.id.tvFreeShippingCountdown)
                ?: throw missing(R.id.tvFreeShippingCountdown)
        val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
            ?: throw missing(R.id.tvSubtitle)
        val tvTimeLimitAward = ViewBindings.findChildViewById<TextView>(view, R.id.tvTimeLimitAward)
            ?: throw missing(R.id.tvTimeLimitAward)
        val tvUnit = ViewBindings.findChildViewById<TextView>(view, R.id.tvUnit)
            ?: throw missing(R.id.tvUnit)
        val tvValue = ViewBindings.findChildViewById<FontText>(view, R.id.tvValue)
            ?: throw missing(R.id.tvValue)
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        itemBinding = LayoutMerchantResultCouponBinding(
            view as ConstraintLayout,
            bg,
            tvFreeShippingCountChannel,
            tvFreeShippingCountdown,
            tvSubtitle,
            tvTimeLimitAward,
            tvUnit,
            tvValue
        )
        return itemBinding
    }

    override fun update(model: MerchantRegisterCoupon) {
        super.update(model)
        itemBinding.bg.loadUrl(SellerResourceUrls.SellerImageUrls.nodeBannerMedium).bindView()
        // The model value is divided by 100 before display; if it is an integer, 2050 shows as 20
        // because the remainder is dropped.
        itemBinding.tvValue.text = (model.benefitValue / 100).toString()
        itemBinding.tvSubtitle.text = model.thresholdDesc
        itemBinding.tvTimeLimitAward.text = model.title
        // String templates accept any type, so a null validTime or limitDesc appears as the text
        // null.
        itemBinding.tvFreeShippingCountdown.text = "${model.validTime}"
        itemBinding.tvFreeShippingCountChannel.text = "${model.limitDesc}"
    }
}
