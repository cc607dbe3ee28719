/*
 * Fills the deposit card from a DepositInfoModel. showDesc sets the bottom padding, the top margin
 * and the colour of the status text. A non-empty depositDetailInfoList shows a list of detail
 * rows. An empty list shows the status tip instead, but only when showDesc is true and the tip is
 * not blank.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.text.TextViewFontWeight
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.modules.du_mall_common.extension.setMarginTop
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdDepositV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.DepositInfoModel
import kotlin.jvm.JvmOverloads

class APDDepositViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) :
    AbsModuleView<Any?>(context, attrs,defStyleAttr){

    private val binding = LayoutApdDepositV3Binding.inflate(LayoutInflater.from(context),this,false)

    init {
        addView(binding.root)
    }

    override fun update(model: Any?) {
        val deposit = model as DepositInfoModel
        super.update(deposit)
        // A null detail list counts as empty, so the card falls back to the tip branch.
        val list = deposit.depositDetailInfoList ?: emptyList()
        val hasDetail = list.isNotEmpty()

        // padding
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            if (deposit.showDesc) SizeUtils.dp2px(10f) else SizeUtils.dp2px(2f)
        )
        // margin
        binding.tvDepositDesc.setMarginTop(if (deposit.showDesc) SizeUtils.dp2px(12f) else SizeUtils.dp2px(10f))

        // statusDesc
        binding.tvDepositDesc.text = deposit.statusDesc ?: ""
        // The dark colour goes with showDesc and the grey one without it, and it is reset on every
        // update because views can be reused.
        binding.tvDepositDesc.setTextColor(Color.parseColor(if (deposit.showDesc) "#14151A" else "#7F7F8E"))

        // price格式
        binding.tvDepositMoney.setPriceWithSizes(14,18, deposit.price?.let {
            // A null price passes null to setPriceWithSizes and skips formatting.
            PriceFormatter.formatAmountWithFlags(
                3,
                it,
                null
            )
        })

        // tip文案显示逻辑
        binding.tvDepositTip.isVisible = !hasDetail && deposit.showDesc && !deposit.statusTip.isNullOrEmpty()
        TextViewFontWeight.applyFontWeight(binding.tvDepositTip, 300)

        // 是否需要展示list
        binding.rvDepositList.isVisible = hasDetail
        // The tip text is written only on this else branch, so with details present tvDepositTip
        // keeps older text but stays hidden.
        if (hasDetail){
            // Each update builds a new LayoutManager and adapter from the current list.
            binding.rvDepositList.layoutManager = LinearLayoutManager(context)
            binding.rvDepositList.adapter = DepositDetailAdapter(list)
        } else {
            binding.tvDepositTip.text = deposit.statusTip ?: ""
        }
    }

}
