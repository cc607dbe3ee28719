/*
 * Renders a single-SKU allocation entry as a card and opens its detail page on click.
 * createViewBinding inflates the layout, checks that each required child exists, then builds the
 * binding. update fills in the allocation number and status text and, when a SKU is present, its
 * image, name, article number and quantity line. update reads the lateinit binding, so it must run
 * after createViewBinding.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferSingleBinding

class DepositTransferSingleView : AbsModuleView<DepositTransferSingleModel> {

    /**
     * Assigned only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDepositTransferSingleBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    // Inflates the layout and binds its child views by id
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflated without attaching to parent; the root must be a ConstraintLayout for the cast
        // in the binding constructor.
        val root = inflater.inflate(2131493904, parent, false)
        // missingId always holds the id about to be looked up, so the error after the nest names
        // the first child that was not found.
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(root, R.id.divider)
        if (divider != null) {
            missingId = R.id.ivProduct
            val ivProduct = ViewBindings.findChildViewById<ProductImageLoaderView>(root, R.id.ivProduct)
            if (ivProduct != null) {
                missingId = R.id.tvProductName
                val tvProductName = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvProductName)
                if (tvProductName != null) {
                    missingId = R.id.specText
                    val tvSku = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.specText)
                    if (tvSku != null) {
                        missingId = R.id.priceText
                        val tvTransferNo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.priceText)
                        if (tvTransferNo != null) {
                            missingId = R.id.countText
                            val tvTransferStatus =
                                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.countText)
                            if (tvTransferStatus != null) {
                                missingId = R.id.txt_sku_num
                                val txtSkuNum = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.txt_sku_num)
                                if (txtSkuNum != null) {
                                    binding = LayoutDepositTransferSingleBinding(
                                        root as ConstraintLayout,
                                        divider,
                                        ivProduct,
                                        tvProductName,
                                        tvSku,
                                        tvTransferNo,
                                        tvTransferStatus,
                                        txtSkuNum
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the resource name makes the message
        // readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(model: DepositTransferSingleModel) {
        super.update(model)

        // A null allocation number yields just the label prefix rather than the text null.
        binding.priceText.text = "调拨单号：" + (model.allocationNo ?: "")
        binding.countText.text = model.statusDesc


        val sku = model.transferSku
        // When transferSku is null, the image, name, spec and action texts are not touched and
        // keep whatever a previous update set.
        if (sku != null) {
            binding.productImage.loadUrl(sku.productImgUrl).load()
            binding.nameText.text = sku.productName
            binding.specText.text = sku.articleNumber


            // Built as state, two spaces, then the quantity: propertiesState "42" with
            // totalQuantity 3 gives "42  数量x3", and a null state leaves a leading double space.
            binding.actionText.text = (sku.propertiesState ?: "") + "  数量x" + model.totalQuantity
        }

        // The listener is replaced on each update and captures this model; a null allocationNo
        // makes the click do nothing.
        setDefaultClickListener {
            val allocationNo = model.allocationNo ?: return@setDefaultClickListener
            // Routes by ARouter path to the detail page, passing the allocation number as the
            // string extra allocationNo and navigating from this view's context.
            ARouter.getInstance().build("/deposit/DepositTransferDetailPage")
                .withString("allocationNo", allocationNo)
                .navigation(context)
        }
    }
}
