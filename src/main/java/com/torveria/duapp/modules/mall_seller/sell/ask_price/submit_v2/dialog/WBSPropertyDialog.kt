/*
 * Bottom-sheet dialog where the seller picks one property value per level for a SKU, working on
 * its own copy of the view model's confirmed selection. initView copies that selection into a
 * level-keyed sorted map, publishes it through the view model's dialog-selection LiveData, and
 * fills a Flexbox-laid-out list from propertyDialogLevelList. Item taps replace the map entry for
 * the tapped value's level and republish the map, while changes to selectedDialogSku refresh the
 * picture, the selected-name label and the price line. Confirm writes the map back as the
 * confirmed selection, requests queue data and closes, and tapping the price line shows a bubble
 * popup below an anchor view.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.setAnchorOffset
import com.torveria.duapp.modules.du_mall_common.extension.setOnClick
import com.torveria.duapp.modules.du_mall_common.model.product.PmPropertyItemModel
import com.torveria.duapp.modules.du_mall_common.utils.CenterAlignImageSpan
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsPropertyBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WBSDialogAutoItemView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WBSDialogSquareItemView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WBSPropertyTitleView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyTitleModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSensorHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel
import app.display.dp
import java.util.SortedMap

/**
 * @description sku属性选择弹层
 */
class WBSPropertyDialog : MallBaseBottomDialog() {

    /**
     * Assigned in onCreateViewBinding, and initView, the insets callback and every click handler
     * read it, so any access before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogWbsPropertyBinding

    /**
     * Stays null when the dialog has no activity in initView, and every tracking call uses ?. so
     * it is then skipped.
     */
    private var sensorHelper: WBSSensorHelper? = null

    private val viewModel: WBSViewModel by activityViewModels()

    /**
     * Holds title rows and property rows side by side, and the row view for a property item is
     * chosen by the string key registered in initView.
     */
    private val adapter: NormalModuleAdapter = NormalModuleAdapter()

    /**
     * 弹层里的 SKU 属性选中项
     */
    private val selectedProperties: SortedMap<Int, PmPropertyItemModel> = sortedMapOf()

    /**
     * popup
     */
    private var popupWindow: PopupWindow? = null

    /**
     * The bottom bar keeps 12dp of padding plus the reported bottom inset. For example, an inset
     * of 48px gives a bottom padding of 12dp + 48px, and its left, top and right padding stay as
     * they are.
     */
    private val edgeToEdgeCallback = object : EdgeToEdgeCallback {
        override fun isContentFullscreen(): Boolean = false

        override fun isWebDialog(): Boolean = true

        override fun onInsetsChanged(top: Int, bottom: Int) {
            binding.layBottomRoot.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, 12.dp + bottom)
            }
        }
    }

    override fun getEdgeToEdge(): EdgeToEdgeCallback = edgeToEdgeCallback

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Center
    }

    override fun onResume() {
        super.onResume()
        // Both tracking events fire on every resume, not just the first one.
        sensorHelper?.trade_product_bid_detail_pageview_2143()
        sensorHelper?.trade_product_bid_exposure_2143_4367()
    }

    override fun initView(view: View?) {
        view?.setBackgroundResource(2131230917)
        activity?.let {
            //初始化神策统计
            sensorHelper = WBSSensorHelper(it)
        }
        // The entries are copied into this dialog's own map, so taps change only this copy until
        // Confirm writes it back as the confirmed selection.
        selectedProperties.clear()
        viewModel.selectedProperties.value?.forEach { (t, u) ->
            selectedProperties[t] = u
        }
        (viewModel.selectedDialogProperties as MutableLiveData<SortedMap<Int, PmPropertyItemModel>>).value =
            selectedProperties
        // Items that show an image get the "square" key and all others get "auto". These keys must
        // match the keys passed to the two registerView calls below.
        adapter.delegate.registerModelKeyGetter(WBSPropertyItemModel::class.java) { model ->
            if (model.isShowImage) "square" else "auto"
        }

        adapter.delegate.registerView(WBSPropertyItemModel::class.java, 1, null, -1, true, "square", null, null, null) {
            WBSDialogSquareItemView(it.context, onItemClick = onItemClick)
        }
        adapter.delegate.registerView(WBSPropertyItemModel::class.java, 1, null, -1, true, "auto", null, null, null) {
            WBSDialogAutoItemView(it.context, onItemClick = onItemClick)
        }
        adapter.delegate.registerView(WBSPropertyTitleModel::class.java, 1, null, -1, true, null, null, null, null) {
            WBSPropertyTitleView(it.context)
        }

        // The flex decoration uses a drawable with zero width and a height of 8dp, so it adds
        // vertical gaps between wrapped lines but no horizontal gap between items.
        binding.rvProperty.apply {
            layoutManager = FlexboxLayoutManager(requireContext())
            adapter = this@WBSPropertyDialog.adapter
            val drawable = GradientDrawable().apply {
                setSize(0, 8.dp)
            }
            val itemDecoration = FlexboxItemDecoration(requireContext()).apply {
                setDrawable(drawable)
            }
            addItemDecoration(itemDecoration)
        }

        binding.iconClose.setOnClick {
            dismissAllowingStateLoss()
        }

        binding.tvPriceHint.setOnClick {
            val maxBuyerPriceBubble =
                viewModel.modelLiveData.value?.maxBuyerPriceBubble.orEmpty()
            sensorHelper?.trade_product_bid_click_2143_4367()
            // Any earlier bubble is closed before a new one is built, so repeated taps never stack
            // popups.
            popupWindow?.dismiss()
            val context = context ?: return@setOnClick
            val popView = LayoutInflater.from(context).inflate(2131493767, null, false)
            // 校验气泡布局中的必需控件
            val missingViewId = when {
                ViewBindings.findChildViewById<ShapeTextView>(popView, R.id.itemText) == null -> R.id.itemText
                ViewBindings.findChildViewById<ImageView>(popView, R.id.ivArrowDown) == null -> R.id.ivArrowDown
                ViewBindings.findChildViewById<ImageView>(popView, R.id.ivArrowUp) == null -> R.id.ivArrowUp
                ViewBindings.findChildViewById<LinearLayout>(popView, R.id.popLayout) == null -> R.id.popLayout
                else -> null
            }
            if (missingViewId != null) {
                throw NullPointerException(
                    "Missing required view with ID: " + popView.resources.getResourceName(missingViewId)
                )
            }
            popupWindow = PopupWindow().apply {
                // The inflated root must be a FrameLayout, otherwise this cast throws
                // ClassCastException.
                contentView = popView as FrameLayout
                RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
                    contentView.findViewById<ShapeTextView>(R.id.itemText),
                    2.dp,
                    -871099110
                )
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                contentView.setPadding(12f.dp, 0, 12f.dp, 0)
                isOutsideTouchable = true
                val anchor = binding.anchor
                val loc = IntArray(2)
                // The position is taken relative to the window, which matches the coordinate space
                // that showAsDropDown uses.
                anchor.getLocationInWindow(loc) // 相对窗口
                contentView.findViewById<View>(R.id.ivArrowUp).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.ivArrowDown).hide()
                // The offset centres an element 11dp wide on the anchor and is measured from the
                // content's left padding. For example, with loc[0]=300, paddingLeft=36, anchor
                // width 120 and 11dp=33, the offset is 300-36+43=307.
                contentView.findViewById<View>(R.id.ivArrowUp).setAnchorOffset(
                    loc[0] - contentView.paddingLeft + (anchor.width - 11.dp) / 2
                )
                contentView.findViewById<ShapeTextView>(R.id.itemText).text = maxBuyerPriceBubble
                showAsDropDown(binding.anchor)
            }
        }

        binding.btnConfirm.setOnClick {
            // The flag is set before the selection is published and the fetch starts, so observers
            // of either see that a SKU switch is in progress.
            viewModel.isSwitchSku.value = true
            // The LiveData now holds this dialog's map instance itself, not a copy.
            viewModel.selectedProperties.value = selectedProperties
            // Falls back to 0L when no SKU is selected.
            viewModel.fetchQueueData(viewModel.selectedSku.value?.skuPrice?.skuId ?: 0L)
            sensorHelper?.trade_product_pruchase_click_2143_1458()
            dismiss()
        }

        viewModel.propertyDialogLevelList.observe(this) {
            val list = mutableListOf<Any>()
            // A title row and zero top padding apply only when there is more than one level. For
            // example, two levels give [title1, items1…, title2, items2…], while a single level
            // gives just its items with 12dp of top padding.
            val isMultiLevel = (it?.size ?: 0) > 1
            it?.values?.forEach {
                if (isMultiLevel) {
                    binding.rvProperty.setPadding(binding.rvProperty.paddingLeft, 0, binding.rvProperty.paddingRight, binding.rvProperty.paddingBottom)
                    // The title is the name of the first item in the level whose property name is
                    // non-empty, and it is null if no item has one.
                    val propertyName = it.firstOrNull {
                        !it.property?.name.isNullOrEmpty()
                    }?.property?.name
                    list.add(WBSPropertyTitleModel(propertyName))
                } else {
                    binding.rvProperty.setPadding(binding.rvProperty.paddingLeft, 12.dp, binding.rvProperty.paddingRight, binding.rvProperty.paddingBottom)
                }
                list.addAll(it)
            }
            adapter.setItems(list)
        }

        viewModel.selectedDialogSku.observe(this) { sku ->
            sku ?: return@observe
            // Uses the first property item that has a non-empty cover, otherwise the SKU logo.
            val selectedSkuPropertyIcon = sku.skuInfo?.propertyItems?.firstOrNull {
                !it.coverUrl.isNullOrEmpty()
            }?.coverUrl ?: sku.skuInfo?.logoUrl
            binding.ivPicture.loadUrl(selectedSkuPropertyIcon).start()
            binding.tvSelectedSku.text = "已选${sku.skuName()}"

            val priceText = viewModel.getPriceStr(sku.skuPrice)
            val spanPrice = SpannableStringBuilder().apply {
                // If the context is gone the builder stays empty, so the price line is cleared.
                val context = context ?: return@apply
                append(priceText)
                append("   ")
                val buildIcon =
                    CenterAlignImageSpan(context, 2131231820)
                buildIcon.bounds.set(0, 0, 12f.dp, 12f.dp)
                // The icon covers the last two of the three appended spaces. For example, with
                // priceText "¥100" (length 4) the spaces sit at indices 4 to 6 and the span covers
                // 5 to 7, which leaves one space before the icon.
                setSpan(buildIcon, priceText.length + 1, priceText.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvPriceHint.text = spanPrice
        }
    }
    /**
     * item 点击
     */
    private val onItemClick: (item: WBSPropertyItemModel) -> Unit = {
        if (!it.isSelected && it.isEnable) {
            // Taps on items that are already selected or disabled change nothing, but the click
            // event below still fires for them.
            val propertyValueId = it.property?.propertyValueId ?: 0L
            // The full model is found by propertyValueId across every level, and its own level
            // decides which map entry it replaces.
            viewModel.property.value
                ?.values
                ?.flatten()
                ?.firstOrNull { model -> model.propertyValueId == propertyValueId }?.apply {
                    // The map is republished only on a real change, reusing the same instance, so
                    // observers of selectedDialogProperties see the new value at that level.
                    if (selectedProperties[level] != this) {
                        selectedProperties[level] = this
                        (viewModel.selectedDialogProperties as MutableLiveData<SortedMap<Int, PmPropertyItemModel>>).value =
                            selectedProperties
                        sensorHelper?.trade_product_bid_exposure_2143_4367()
                    }
                }
        }
        sensorHelper?.trade_bid_order_detail_product_click_2143_769()
    }

    /**
     * addToRoot is ignored and the layout is always inflated unattached, and keeping the binding
     * here is what makes binding usable in initView.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        addToRoot: Boolean
    ): ViewBinding {
        return DialogWbsPropertyBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    companion object {
        const val initTrigger = 0
        const val DEFAULT_VALUE = 0
    }
}
