/*
 * Stacks the content of one order: a product view for each main-product SKU and an addition view
 * for every other SKU, in list order, then optionally the amount section. Each child is created
 * fresh and filled through update, so nothing from an earlier model is reused.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.soldout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOnOrderItemViewBinding
import com.torveria.duapp.modules.du_mall_common.order.model.OnOrderDetailModel

/**
 * 商品内容区域
 *
 */
class OnOrderDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<OnOrderDetailModel>(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutOnOrderItemViewBinding

    override fun onChanged(model: OnOrderDetailModel) {
        // Removing old children first means each call rebuilds the whole list from scratch.
        binding.contentLayout.removeAllViews()
        model.skuInfos?.forEach { skuInfoBean ->
            if (skuInfoBean.isMainProduct()) {
                binding.contentLayout.addView(
                    OnOrderProductView(context).also {
                        it.update(skuInfoBean)
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            } else {
                binding.contentLayout.addView(
                    OnOrderAdditionView(context).also {
                        it.update(skuInfoBean)
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }
        // The amount section goes last and only when some amount data exists; a non-null but empty
        // fee or discount list still qualifies.
        if ((model.preferentialDetails != null) || (model.feeDetails != null) || (model.effectiveProductNumber != 0) || !TextUtils.isEmpty(
                model.totalAmount
            )
        ) {
            binding.contentLayout.addView(
                OnOrderAmountView(context).also {
                    it.update(model)
                }
            )
        }
    }

    /**
     * Inflated without attaching; the binding is stored here for onChanged to use.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return LayoutOnOrderItemViewBinding.inflate(inflater, parent, false).also { binding = it }
    }
}
