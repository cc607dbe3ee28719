/*
 * One product of a delivery. The view shows the product's warehouse entry number and a product
 * card, and a tap opens the warehousing detail page. update turns the DeliveryProductModel into an
 * OrderProductModel for productView. It then sets the click listener on the whole view, so each
 * update replaces the listener and taps use the latest model.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliverDetailProductBinding
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductExtraModel
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel

class DeliveryDetailProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DeliveryProductModel>(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutDeliverDetailProductBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        return LayoutDeliverDetailProductBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(model: DeliveryProductModel) {
        super.update(model)
        // A null fsNo still shows the label, followed by an empty number.
        binding.itemFsNo.text = "入仓单号：${model.fsNo ?: ""}"
        // Picture, title, properties and quantity go across as they are; the cancel flag goes into
        // the extra model.
        binding.productView.bindData(
            OrderProductModel(
                skuPic = model.logoUrl,
                skuTitle = model.title,
                skuProp = model.properties,
                skuQuantity = model.num,
                extraModel = OrderProductExtraModel(isCanceled = !model.isCancel)
            )
        )
        // The listener sits on the module view itself, not on a child, so a tap anywhere on the
        // row opens the page.
        setDefaultClickListener {
            // With a null fsNo the tap does nothing. Otherwise the page opens for this fsNo with
            // showPickUpInfo and showSupplement both false.
            model.fsNo?.apply {
                ARouter.getInstance().build("/deposit/DepositWarehousingDetailPageV2")
                    .withString("fsNo", this)
                    .withBoolean("showPickUpInfo", false)
                    .withBoolean("showSupplement", false)
                    .navigation(context)
            }
        }
    }
}
