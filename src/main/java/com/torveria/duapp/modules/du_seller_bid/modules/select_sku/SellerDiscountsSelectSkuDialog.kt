/*
 * Shows a bottom dialog in which a seller picks SKUs that match a bid benefit. onCreateViewBinding
 * assigns binding, so it must run before initView. channels and benefitDetail must be set before
 * initView runs, because it reads them once. initView picks the channel whose bidType equals the
 * benefit's and lists copies of that channel's SKUs whose ids appear in benefitDetail.skuIds. Taps
 * change selection on those copies, in multi-select or single-select mode depending on the
 * channel's multiSelectFlag, and the confirm button hands the result to onConfirm.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.select_sku

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.router.RouterHelper
import com.melnetec.seller.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.model.BidBenefitDetailModel
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerDiscountsSelectSkuDialogBinding
import com.torveria.duapp.modules.du_seller_bid.modules.sell.helper.SellFlexboxItemDecoration
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellItemLineSkuView
import app.display.ScreenUtils

class SellerDiscountsSelectSkuDialog : MallBaseBottomDialog() {

    /**
     * Assigned only inside onCreateViewBinding; reading it before then throws, since it is
     * lateinit.
     */
    private lateinit var binding: LayoutSellerDiscountsSelectSkuDialogBinding
    /**
     * Receives the selected channel's bidType run through NumberUtils.intOrZero, the currently
     * selected copies, and every shown copy, which is an empty list when no channel matched.
     */
    var onConfirm: ((bidType: Int, selectedSkuList: List<Sku>, shownSkuList: List<Sku>) -> Unit)? = null

    /**
     * 全部渠道信息
     */
    var channels: List<BidChannel>? = null
    /**
     * Supplies the explanation text and its styles, the optional subDesc line, the bidType used to
     * choose a channel, and the skuIds used to filter that channel's SKUs.
     */
    var benefitDetail: BidBenefitDetailModel? = null

    /**
     * 选择的渠道信息
     */
    private var selectedChannel: BidChannel? = null

    /**
     * 与优惠匹配的sku副本，作为[adapter]的列表数据
     */
    private var selectedSkuCopies: ArrayList<Sku>? = null
    /**
     * Selection state lives on the Sku items held here, so getSelectedSkus reads from this adapter
     * rather than from a separate set.
     */
    private val adapter = DuModuleAdapter()
    override fun isIncomeDialog() = true
    override fun getAutoFit() = AutoFit.Disable
    override fun getContentHeight() = ScreenUtils.dpToPx(650)
    override fun hasFixedHeight() = true
    override fun getThemeStyle(): Int {
        return 2131820991
    }

    override fun initView(view: View?) {
        // Only styled spans with a non-empty url open anything when tapped.
        TextHyperlinkHelper.render(binding.tvExplain, benefitDetail?.desc, benefitDetail?.descStyles, false) { style, _ ->
            if (style.url?.isNotEmpty() == true) {
                RouterHelper.openUrlWithBundle(context, style.url, null)
            }
        }
        val subDesc = benefitDetail?.subDesc
        // tvChannel is hidden for both a null and an empty subDesc.
        if (subDesc.isNullOrEmpty()) {
            binding.tvChannel.visibility = View.GONE
        } else {
            binding.tvChannel.visibility = View.VISIBLE
            binding.tvChannel.text = subDesc ?: ""
        }
        binding.closeIcon.setDefaultClickListener {
            dismiss()
        }
        binding.tvSure.setDefaultClickListener {
            onConfirm?.invoke(NumberUtils.intOrZero(selectedChannel?.bidType), getSelectedSkus(), selectedSkuCopies ?: emptyList())
            dismiss()
        }
        // Every Sku item is drawn by SellItemLineSkuView, whose click callback receives the tapped
        // item.
        adapter.delegate.registerView(Sku::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            SellItemLineSkuView(parent.context, null, 0) { sku ->
                if (selectedChannel?.multiSelectFlag == true) {
                    sku.selected = !sku.selected
                    adapter.notifyDataSetChanged()
                } else {
                    // 单选：仅在点击未选中的规格时切换选中项
                    if (!sku.selected) {
                        // Single select: with A selected, tapping B clears A and selects B.
                        // Tapping the already selected A does nothing, so once something is chosen
                        // the selection cannot drop back to zero in this mode.
                        adapter.items.forEach {
                            if (it is Sku) {
                                it.selected = it.skuId == sku.skuId
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                // The button label shows the count, for example three selected gives "选择规格（3）".
                // With nothing selected, the button is disabled.
                val ss = getSelectedSkus()
                if (ss.isNotEmpty()) {
                    binding.tvSure.text = "选择规格（${ss.size}）"
                    binding.tvSure.isEnabled = true
                } else {
                    binding.tvSure.text = "选择规格"
                    binding.tvSure.isEnabled = false
                }
            }
        }
        // No item animator is set, so the full notifyDataSetChanged refresh after each tap redraws
        // without animation.
        binding.rvList.itemAnimator = null
        // The layout manager reports an exact height mode with a very large fixed height, rather
        // than using the RecyclerView's measured height.
        binding.rvList.layoutManager = object : FlexboxLayoutManager(context) {
            override fun getHeightMode(): Int {
                return View.MeasureSpec.EXACTLY
            }

            override fun getHeight(): Int {
                return Integer.MAX_VALUE / 2
            }
        }
        binding.rvList.adapter = adapter
        // Adds 8dp spacing between the flex items.
        binding.rvList.addItemDecoration(SellFlexboxItemDecoration(requireContext(), ScreenUtils.dpToPx(8)))

        // Takes the first channel whose bidType matches the benefit's. If channels is null or
        // nothing matches, this is null and the list stays empty.
        selectedChannel = channels?.firstOrNull {
            it.bidType == benefitDetail?.bidType
        }
        // Kept SKUs are mapped through copy(), and the list built from those results is what the
        // adapter shows and toggles.
        selectedSkuCopies = selectedChannel?.let { selectedChannel ->
            val all = selectedChannel.skuList?.filter {
                // A null skuIds list excludes every SKU.
                benefitDetail?.skuIds?.contains(it.skuId) ?: false
            }
            all?.mapTo(ArrayList()) { it.copy() }
        }
        adapter.setItems(selectedSkuCopies.orEmpty())
    }

    /**
     * Builds a new list on each call, holding only the Sku items whose selected flag is set.
     */
    fun getSelectedSkus(): ArrayList<Sku> {
        return adapter.items.filterIsInstance<Sku>().filterTo(ArrayList()) {
            it.selected
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The view is inflated unattached and added by hand when attachToRoot is true; in that
        // case container must be non-null.
        val view = inflater.inflate(2131494235, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // id tracks the view currently being looked up. For example, if closeIcon is found but
        // dialogTitle is missing, id already holds dialogTitle, so the exception names
        // dialogTitle.
        var id = R.id.closeIcon
        val closeIcon = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.closeIcon)
        if (closeIcon != null) {
            id = R.id.dialogTitle
            val dialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialogTitle)
            if (dialogTitle != null) {
                id = R.id.rvList
                val rvList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvList)
                if (rvList != null) {
                    id = R.id.tvChannel
                    val tvChannel = ViewBindings.findChildViewById<TextView>(view, R.id.tvChannel)
                    if (tvChannel != null) {
                        id = R.id.tvExplain
                        val tvExplain = ViewBindings.findChildViewById<TextView>(view, R.id.tvExplain)
                        if (tvExplain != null) {
                            id = R.id.tvSure
                            val tvSure = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvSure)
                            if (tvSure != null) {
                                // The root is cast to ShapeLinearLayout, and the finished binding
                                // is also stored in binding for initView.
                                return LayoutSellerDiscountsSelectSkuDialogBinding(
                                    view as ShapeLinearLayout,
                                    closeIcon,
                                    dialogTitle,
                                    rvList,
                                    tvChannel,
                                    tvExplain,
                                    tvSure
                                ).also {
                                    binding = it
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
