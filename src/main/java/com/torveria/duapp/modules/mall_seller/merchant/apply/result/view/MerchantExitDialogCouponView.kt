/*
 * Shows a task coupon inside a merchant exit dialog, as an AbsModuleView whose model is
 * TaskCouponModel. createViewBinding inflates the exit coupon layout and fails with the resource
 * name when a required child is absent. It keeps the binding in exitDialogBinding for update.
 * update needs that binding to exist already; it loads a fixed wide banner scaled to fit, then
 * writes the amount, title and limit text.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantExitCouponBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.TaskCouponModel

//优惠券
class MerchantExitDialogCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<TaskCouponModel>(context, attrs, defStyleAttr) {
    lateinit var exitDialogBinding: LayoutMerchantExitCouponBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_merchant_exit_coupon, parent, false)
        // 缺少必需的子视图时抛出异常
        fun missing(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The guideline is checked for presence only; its lookup result is not kept.
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            ?: throw missing(R.id.guideline)
        val ivBk = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.couponImage)
            ?: throw missing(R.id.couponImage)
        val tvCouponAmount = ViewBindings.findChildViewById<FontText>(view, R.id.tvCouponAmount)
            ?: throw missing(R.id.tvCouponAmount)
        val tvCouponDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvCouponDesc)
            ?: throw missing(R.id.tvCouponDesc)
        val tvCouponTitle = ViewBindings.findChildViewById<TextView>(view, R.id.descText)
            ?: throw missing(R.id.descText)
        // Views go to the binding constructor in this order: root, image, amount, description,
        // then the descText view. The cast requires a ConstraintLayout root.
        exitDialogBinding = LayoutMerchantExitCouponBinding(
            view as ConstraintLayout,
            ivBk,
            tvCouponAmount,
            tvCouponDesc,
            tvCouponTitle
        )
        return exitDialogBinding
    }

    override fun update(model: TaskCouponModel) {
        super.update(model)
        model.apply {
            // loadUrl returns an options object; the scale type is set on it before bindView is
            // called.
            val options = exitDialogBinding.couponImage.loadUrl(SellerResourceUrls.SellerImageUrls.nodeBannerWideC)
            options.setScaleType(DuScaleType.FIT_CENTER)
            options.bindView()
            // The raw benefitValue is passed with the numbers 22 and 32 to setPriceWithSizes, with
            // no division by 100 as in the result coupon view.
            exitDialogBinding.amountText.setPriceWithSizes(22, 32, benefitValue)
            exitDialogBinding.descText.text = title
            exitDialogBinding.titleText.text = limitDesc
        }
    }
}
