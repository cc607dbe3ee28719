/*
 * Renders one inventory bid row. update casts the data to InventoryBidDetailModel and fills in the
 * property text, remaining count, formatted price, bidding time and a row of action buttons built
 * from bottomDTO. createViewBinding inflates the layout and stores it in binding, which init and
 * update both read. The init block sets up the button list once with two layout types, a fixed
 * ButtonStyle and Inventory95FenButtonAction. Both that handler and the row click show a toast
 * with an empty message.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view

import com.torveria.duapp.modules.du_mall_common.extension.onClick
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.view.AbstractOrderButtonCallback
import com.torveria.duapp.modules.du_mall_common.order.view.ButtonStyle
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.TabLayoutConfig
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemInventory95fenViewBinding
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.InventoryBidDetailModel
import app.display.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Date

internal class Inventory95FenItemView @JvmOverloads constructor(
 context: Context,
 attrs: AttributeSet? = null,
 defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Set inside createViewBinding; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemInventory95fenViewBinding

    init {
        // Button list setup runs once per view instance; update only supplies the button models
        // later.
        binding.buttonListView.let {
            it.setList(true)
            // raw layout resource ids of the two button styles
            it.setButtonLayoutType(IntArray(2) { index ->
                if (index == 0) {
                    2131493108
                } else {
                    2131493105
                }
            })
            // Buttons are a fixed 78 by 32 dp; padding passes 10dp in the first and third slots
            // and 0dp in the other two.
            val buttonStyle = ButtonStyle(
                12F,
                TabLayoutConfig.Padding(
                    ScreenUtils.dpToPx(10F),
                    ScreenUtils.dpToPx(0F),
                    ScreenUtils.dpToPx(10F),
                    ScreenUtils.dpToPx(0F)
                ),
                width = ScreenUtils.dpToPx(78),
                height = ScreenUtils.dpToPx(32)
            )
            it.addButtonHandler(Inventory95FenButtonAction(), buttonStyle, 1)
        }
    }

    /**
     * Handler registered in init; its type is the constant 22 and any click only shows an empty
     * toast.
     */
    class Inventory95FenButtonAction : AbstractOrderButtonCallback() {
        override fun getType(): Int {
            return 22
        }

        override fun onButtonClick(model: OrderButtonModel) {
            ToastUtils.showToast("")
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        // The attach argument is ignored: the layout is always inflated without attaching, and the
        // result is also kept in binding.
        return ItemInventory95fenViewBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(data: Any?) {
        // Unchecked cast: a null or any other type throws, since the target type is non-null.
        val model = data as InventoryBidDetailModel
        super.update(model)

        // Only when both quality and qualityDesc are empty is spuProp shown alone; otherwise all
        // three are joined with no separator, e.g. "42", "A", "new" gives "42Anew".
        val prop = if (model.quality.isNullOrEmpty()) {
            if (model.qualityDesc.isNullOrEmpty()) {
                "${model.spuProp}"
            } else {
                "${model.spuProp}${model.quality}${model.qualityDesc}"
            }
        } else {
            "${model.spuProp}${model.quality}${model.qualityDesc}"
        }
        binding.tvSkuPro.text = prop

        // A null quantity shows "0".
        binding.tvCountNum.text = (model.remainQuantity?.toInt() ?: 0).toString()

        // A null price clears the text; otherwise the Long value is formatted and drawn with sizes
        // 14 and 20.
        model.price?.toLong()?.let {
            binding.tvPrice.setPriceWithSizes(
                14,
                20,
                PriceFormatter.formatMoneyWithFlags(it, 3, null, false))
        } ?: run {
            binding.tvPrice.text = ""
        }

        // Only positive values are formatted, read as epoch milliseconds by Date; otherwise tvTime
        // keeps its current visibility and text.
        if (model.sellerBiddingTime != null && model.sellerBiddingTime!! > 0) {
            try {
                binding.tvTime.visibility = View.VISIBLE
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                binding.tvTime.text = simpleDateFormat.format(Date(model.sellerBiddingTime!!))
            } catch (ex: Exception) {
                // INVISIBLE hides the time but keeps its layout space.
                binding.tvTime.visibility = View.INVISIBLE
            }
        }

        val buttonList = mutableListOf<OrderButtonModel>()
        model.bottomDTO?.let {
            // Buttons with a null or empty buttonDesc are skipped, and a null buttonType becomes
            // 0.
            it.buttons?.forEach { button ->
                if (button.buttonDesc.isNullOrEmpty()) return@forEach
                val realBtn = OrderButtonModel(button.buttonType ?: 0, button.buttonDesc)
                realBtn.url = button.url
                buttonList.add(realBtn)
            }
        }
        if (buttonList.isNotEmpty()) {
            binding.buttonListView.visibility = View.VISIBLE
            binding.buttonListView.setButtons(buttonList)
        } else {
            // With no buttons the list view collapses and its old buttons are cleared.
            binding.buttonListView.gone()
            binding.buttonListView.setButtons(null)
        }

        // The row click listener is set again on every update.
        onClick {
            ToastUtils.showToast("")
        }
    }
}
