/*
 * Displays one sold-out record for a seller's item, built from a SellingSpuDtoModel, and reports
 * exposure and button clicks to SensorTracker. createViewBinding looks up every required child
 * view and stores the binding, which init then uses to register button handlers. Each onChanged
 * call refills the title, price, tags, sold quantity, sell-out time and action buttons from the
 * model, and sets the row's click target. Both tracking paths send the same block fields, which
 * come from the current data and from the activity-scoped SellOutRecordViewModel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.log2.AppLogger
import app.router.RouterHelper
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.FlowLayout
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.model.ButtonExtInfoModel
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.view.AbstractOrderButtonCallback
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2
import com.torveria.duapp.modules.du_mall_common.seller.model.SellingSpuDtoModel
import com.torveria.duapp.modules.du_mall_common.seller.view.SellTagView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.intOrZero
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemSellOutRecordBinding
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.vm.SellOutRecordViewModel
import java.text.SimpleDateFormat
import java.util.Date

class SellOutRecordItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsModuleView<SellingSpuDtoModel>(context, attrs, defStyle), Callback2 {

    /**
     * Assigned inside createViewBinding, and read in init and onChanged, so that lookup must have
     * run before either; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemSellOutRecordBinding

    // shared with the hosting activity
    private val viewModel: SellOutRecordViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            SellOutRecordViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    init {
        binding.buttonListView.setList(true)
        binding.buttonListView.setButtonLayoutType(
            intArrayOf(
                2131493107,
                2131493104
            )
        )

        // Button types 9, 24 and 27 share one behaviour: record the click with the button's text,
        // then open the button's url through the router.
        binding.buttonListView.addButtonHandler(object :
            AbstractOrderButtonCallback() {
            override fun onButtonClick(model: OrderButtonModel) {
                trackButtonClick(model.buttonDesc ?: "")
                RouterHelper.openUrlWithBundle(context, model.url, null)
            }

            override fun getType(): Int {
                return 9
            }
        }, null, 0)
        binding.buttonListView.addButtonHandler(object :
            AbstractOrderButtonCallback() {
            override fun onButtonClick(model: OrderButtonModel) {
                trackButtonClick(model.buttonDesc ?: "")
                RouterHelper.openUrlWithBundle(context, model.url, null)
            }

            override fun getType(): Int {
                return 24
            }
        }, null, 0)
        binding.buttonListView.addButtonHandler(object :
            AbstractOrderButtonCallback() {
            override fun onButtonClick(model: OrderButtonModel) {
                trackButtonClick(model.buttonDesc ?: "")
                RouterHelper.openUrlWithBundle(context, model.url, null)
            }

            override fun getType(): Int {
                return 27
            }
        }, null, 1)
    }

    /**
     * Sends the exposure event. Missing values become defaults: sku_id and amount fall back to 0
     * through longOrZero and intOrZero, spu_id to 0L, and bid_id and tag_title to an empty string.
     */
    override fun run() {
        val map = ArrayMap<String, Any?>(8)
        map["block_content_position"] = getGroupPosition()
        map["sku_id"] = data?.skuPropList?.getOrNull(0)?.skuId.longOrZero
        map["spu_id"] = viewModel.spuId ?: 0L
        map["tag_title"] = data?.tags?.joinToString(",") ?: ""
        map["amount"] = data?.skuPropList?.getOrNull(0)?.quantity.intOrZero
        map["bid_id"] = data?.sellerBiddingNo ?: ""
        SensorTracker.track("trade_sell_block_exposure", "3873", "2966", map)
    }

    /**
     * Builds the same fields as run() plus button_title, so a click and an exposure for the same
     * row carry matching sku, spu, tag and bid values.
     */
    private fun trackButtonClick(title: String) {
        val map = ArrayMap<String, Any?>(8)
        map["block_content_position"] = getGroupPosition()
        map["sku_id"] = data?.skuPropList?.getOrNull(0)?.skuId.longOrZero
        map["spu_id"] = viewModel.spuId ?: 0L
        map["button_title"] = title
        map["tag_title"] = data?.tags?.joinToString(",") ?: ""
        map["amount"] = data?.skuPropList?.getOrNull(0)?.quantity.intOrZero
        map["bid_id"] = data?.sellerBiddingNo ?: ""
        SensorTracker.track("trade_sell_block_click", "3873", "2966", map)
    }

    /**
     * Rebinds every field on each call, clearing views whose data is missing, so a recycled row
     * keeps nothing from its previous model.
     */
    override fun onChanged(spu: SellingSpuDtoModel) {
        var title = spu.skuPropList?.getOrNull(0)?.spuProp ?: ""
        // The after-sale text is appended in corner brackets only when it is non-empty; for
        // example, spuProp "42" and afterSaleTxt "X" give "42「X」".
        if (spu.titleTag?.afterSaleTxt.isNullOrEmpty() == false) {
            title = "$title「${spu.titleTag?.afterSaleTxt}」"
        }
        binding.tvTitle.text = title
        val price = spu.price
        if (price != null) {
            binding.tvPrice.setPriceWithSizes(
                12, 16,
                PriceFormatter.formatMoneyWithFlags(
                    price.toLong(), 3, null, false
                )
            )
        } else {
            binding.tvPrice.text = ""
        }

        binding.flTags.setMaxLine(1)
        binding.flTags.isVisible = data?.tags?.size.intOrZero > 0
        // Existing SellTagView children are reused by position and new ones are created only for
        // the extra tags: with 2 old tag views and 3 tags, the first two are relabelled and one
        // new view is added.
        if (binding.flTags.isVisible) {
            val oldTagViews = binding.flTags.children.toList()
                .filterIsInstance(SellTagView::class.java)
            binding.flTags.removeAllViews()
            data?.tags?.forEachIndexed { index, tag ->
                val tagView = if (index >= oldTagViews.size) {
                    SellTagView(context)
                } else {
                    oldTagViews[index]
                }
                tagView.text = tag
                binding.flTags.addView(tagView)
            }
        }

        binding.tvSaleOutNum.text = spu.skuPropList?.getOrNull(0)?.quantityStr ?: ""

        // sellOutTime is formatted as a millisecond timestamp in the device's time zone; 0 or a
        // negative value clears the text. If formatting throws, the error is logged and the
        // previous text is left unchanged.
        try {
            if (spu.sellOutTime > 0) {
                binding.tvSellTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(spu.sellOutTime))
            } else {
                binding.tvSellTime.text = ""
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("SellOutRecordItemView#onChanged()售罄日期解析失败", e)
        }

        val models = arrayListOf<OrderButtonModel>()
        var showPrice = true
        // Buttons without a description are skipped, and a null buttonType becomes 0. If any kept
        // button has type 5 or 23, the price view is hidden.
        spu.bottomDto?.buttons?.forEach { button ->
            if (button.buttonDesc.isNullOrEmpty()) return@forEach

            if (button.buttonType == 5 || button.buttonType == 23) {
                showPrice = false
            }

            val model = OrderButtonModel(button.buttonType ?: 0, button.buttonDesc!!)
            model.url = button.url
            model.commonFlag = button.commonFlag
            model.extInfo = ButtonExtInfoModel(taskId = button.params?.taskId)
            models.add(model)
        }

        // With no usable buttons, the list is hidden and given null, so buttons from an earlier
        // binding are not shown again.
        if (models.isNotEmpty()) {
            binding.buttonListView.isVisible = true
            binding.buttonListView.setButtons(models)
        } else {
            binding.buttonListView.hide()
            binding.buttonListView.setButtons(null)
        }
        binding.tvPrice.isVisible = showPrice

        // The listener is set again on every bind, so a tap opens the url of the model bound most
        // recently.
        setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, spu.url, null)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // Required children are looked up one at a time, and missingId is moved forward before
        // each lookup; if a lookup fails, the exception names the first view that is absent.
        val root = inflater.inflate(2131493665, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.buttonListView
        val buttonListView = ViewBindings.findChildViewById<OrderButtonListViewV2>(root, R.id.buttonListView)
        if (buttonListView != null) {
            missingId = R.id.flTags
            val flTags = ViewBindings.findChildViewById<FlowLayout>(root, R.id.flTags)
            if (flTags != null) {
                val rootLayout = root as ConstraintLayout
                missingId = R.id.tvPrice
                val tvPrice = ViewBindings.findChildViewById<FontText>(root, R.id.tvPrice)
                if (tvPrice != null) {
                    missingId = R.id.tvSaleOutNum
                    val tvSaleOutNum = ViewBindings.findChildViewById<TextView>(root, R.id.tvSaleOutNum)
                    if (tvSaleOutNum != null) {
                        missingId = R.id.tvSellTime
                        val tvSellTime = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvSellTime)
                        if (tvSellTime != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The new binding is stored in the binding field before it is
                                // returned, which is what makes it usable in init and onChanged.
                                return ItemSellOutRecordBinding(
                                    rootLayout, buttonListView, flTags, tvPrice, tvSaleOutNum, tvSellTime, tvTitle
                                ).also { binding = it }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
