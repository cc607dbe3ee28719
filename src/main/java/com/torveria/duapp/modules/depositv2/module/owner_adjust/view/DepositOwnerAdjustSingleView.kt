/*
 * Shows an owner-adjustment card for a single SKU. createViewBinding inflates the layout and
 * checks each required child in turn, throwing with the missing child's id name if one is absent.
 * update then writes the adjustment number and status, the product image, name, article number and
 * properties with quantity, and the formatted total amount. It shows or hides the amount group
 * from showAmount, and makes a click on the card open the detail page for the adjustment number.
 * The constructors do no setup of their own, so all content comes from update.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositOwnerAdjustSingleBinding

class DepositOwnerAdjustSingleView : AbsModuleView<DepositAdjustOwnerSingleModel> {

    /**
     * Assigned only inside createViewBinding. Reading it earlier throws, because the property is
     * lateinit.
     */
    private lateinit var binding: LayoutDepositOwnerAdjustSingleBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle)

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutDepositOwnerAdjustSingleBinding {
        // The root is cast to ConstraintLayout below, so the inflated root must be one, or the
        // cast throws.
        val view = inflater.inflate(2131493893, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.group
            val group = ViewBindings.findChildViewById<Group>(view, R.id.group)
            if (group != null) {
                missingId = R.id.ivProduct
                val ivProduct = ViewBindings.findChildViewById<ProductImageLoaderView>(view, R.id.ivProduct)
                if (ivProduct != null) {
                    missingId = R.id.tvProductName
                    val tvProductName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvProductName)
                    if (tvProductName != null) {
                        missingId = R.id.specText
                        val tvSku = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.specText)
                        if (tvSku != null) {
                            missingId = R.id.tvTotal
                            val tvTotal = ViewBindings.findChildViewById<TextView>(view, R.id.tvTotal)
                            if (tvTotal != null) {
                                missingId = R.id.tagText
                                val tvTotalMoney = ViewBindings.findChildViewById<FontText>(view, R.id.tagText)
                                if (tvTotalMoney != null) {
                                    missingId = R.id.labelText
                                    val tvTransferNo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.labelText)
                                    if (tvTransferNo != null) {
                                        missingId = R.id.valueText
                                        val tvTransferStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.valueText)
                                        if (tvTransferStatus != null) {
                                            missingId = R.id.txt_sku_num
                                            val txtSkuNum = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_sku_num)
                                            if (txtSkuNum != null) {
                                                // Arguments are positional, so their order must
                                                // match the binding class's constructor parameters.
                                                binding = LayoutDepositOwnerAdjustSingleBinding(
                                                    view as ConstraintLayout, divider, group, ivProduct,
                                                    tvProductName, tvSku, tvTotal, tvTotalMoney, tvTransferNo,
                                                    tvTransferStatus, txtSkuNum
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
            }
        }
        // Reached only when a lookup returned null. missingId then names the child just looked up.
        // For example, if group is found but ivProduct is not, the message names ivProduct.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Every call rewrites the texts, price and visibility, and replaces the click listener with
     * one that captures this model.
     */
    override fun update(depositOwnerAdjustSingleModel: DepositAdjustOwnerSingleModel) {
        super.update(depositOwnerAdjustSingleModel)
        binding.apply {
            // A null adjustmentNo leaves just the "转移单号：" prefix.
            labelText.text = "转移单号：${depositOwnerAdjustSingleModel.adjustmentNo ?: ""}"
            valueText.text = depositOwnerAdjustSingleModel.statusDesc

            // 商品信息
            depositOwnerAdjustSingleModel.transferSku?.let {
                // Runs only when transferSku is non-null. Otherwise the image, name, spec and
                // extra texts are left unchanged by this call.
                productImage.loadUrl(it.productImgUrl).start()
                nameText.text = it.productName
                specText.text = it.articleNumber
                // For example, a propertiesState of "A" and a totalQuantity of 3 give "A  数量x3". A
                // null propertiesState gives "  数量x3".
                extraText.text =
                    (it.propertiesState ?: "") + "  数量x" + depositOwnerAdjustSingleModel.totalQuantity
            }

            // The price is written whether or not showAmount is true. Only the group visibility
            // below depends on it.
            tagText.setPriceWithSizes(16, 18, PriceFormatter.formatAmountWithFlags(1, depositOwnerAdjustSingleModel.totalAmount, "0.00"))

            // 金额
            group.visibility = if (depositOwnerAdjustSingleModel.showAmount) View.VISIBLE else View.GONE

            // 点击跳转详情页
            setDefaultClickListener {
                // When adjustmentNo is null, a click does nothing. Otherwise the number is passed
                // under the key "adjustmentNo".
                val adjustmentNo = depositOwnerAdjustSingleModel.adjustmentNo ?: return@setDefaultClickListener
                ARouter.getInstance().build("/deposit/DepositOwnerAdjustDetailPage")
                    .withString("adjustmentNo",adjustmentNo)
                    .navigation(context)
            }
        }
    }


}
