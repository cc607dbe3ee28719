/*
 * A bottom dialog that lists the skus of one spu and lets the seller pick some of them to bid on.
 * initView sets up the click handlers, registers two item views chosen by each Sku's multiProps
 * flag, observes the view model's LiveData and then starts the sku query. SellerBidFacade
 * callbacks fill the view model, and its selectedSkuResult observer sets the RecyclerView layout,
 * asks for activity fees and fills the adapter. Selection is read from each Sku's selected flag in
 * the adapter items, and changing it is left to SkuSelector. The confirm button passes the
 * selected skus to the callback given to newInstance.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.sku.SkuSelector
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.recyclerview.GridSpacingItemDecoration
import com.torveria.duapp.common.component.recyclerview.LinearLayoutDecoration
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.getDisplayLength
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.model.filterValidSkuList
import com.torveria.duapp.modules.du_mall_common.model.seller.showCanNotBidDialog
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogBatchBidSelectSkuBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.BidSelectSkuItemView
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.BidSelectSkuMultiPropsItemView

class BatchBidSelectSkuDialog : MallBaseBottomDialog() {

    private lateinit var binding: DialogBatchBidSelectSkuBinding

    private val viewModelLazy = viewModels<BatchBidSelectSkuViewModel>()
    private val adapter = DuModuleAdapter()
    /**
     * Built lazily on the same adapter. Its multiSelect and priceRatio fields are shared by the
     * income toggle and the data observer.
     */
    private val dataHelperLazy = lazy {
        SkuSelector(adapter)
    }
    /**
     * Set only by newInstance and not kept in the arguments bundle, so it can be null.
     */
    private var onSelectedCallback: ((List<Sku>) -> Unit)? = null

    /**
     * Each argument getter falls back to 0, 0 or false when the dialog has no arguments.
     */
    private fun getSpuId(): Long = arguments?.getLong("SPU_ID") ?: 0L
    private fun getBidType2(): Int = arguments?.getInt("BID_TYPE") ?: 0
    private fun isSingleSelect(): Boolean = arguments?.getBoolean("SINGLE_SELECT") ?: false
    private fun getViewModel(): BatchBidSelectSkuViewModel = viewModelLazy.value

    override fun getBackgroundDrawable(): Drawable? =
        context?.let { ContextCompat.getDrawable(it, 2131230917) }

    override fun initView(view: View?) {
        with(binding) {
            tvConfirm.setDefaultClickListener {
                // When nothing is selected, the chain stops at takeIf, so a tap does nothing and
                // the dialog stays open.
                adapter.items.filterIsInstance<Sku>().filter { it.selected }.takeIf { it.isNotEmpty() }?.let {
                    onSelectedCallback?.invoke(it)
                    dismissAllowingStateLoss()
                }
            }
            closeIcon.setClickListener {
                dismissAllowingStateLoss()
            }
            // When the income switch changes, every Sku item gets the new showIncome value and the
            // whole list rebinds. A repeated value skips the rebind.
            incomeAndSellView.incomeCallBack = { haveIncome ->
                dataHelperLazy.value.run {
                    if (multiSelect != haveIncome) {
                        multiSelect = haveIncome
                        adapter.items.forEach { item ->
                            if (item is Sku) {
                                item.showIncome = haveIncome
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                if (haveIncome) {
                    val model = getViewModel()
                    val spuId = getSpuId()
                    val bidType = getBidType2()
                    // income info is requested only once
                    if (model._incomeInfoList.value == null) {
                        SellerBidFacade.getIncomeInfo(spuId, bidType, viewHandler = IncomeInfoViewHandler(model).withoutToast())
                    }
                }
            }
        }

        context?.let { ctx ->
            adapter.delegate.registerModelKeyGetter(Sku::class.java) { sku -> if (sku.multiProps) "MULTI_PROPS" else "NOT_MULTI_PROPS" }
            adapter.delegate.registerView(Sku::class.java, 1, null, -1, true, "NOT_MULTI_PROPS", null, null, null) { BidSelectSkuItemView(ctx).apply {
                itemCallBack = { sku ->
                    if (sku.canShowBidDialog()) {
                        sku.showCanNotBidDialog(activity, sku.canNotBidTitle, sku.canNotBidContext)
                    } else {
                        if (canSelectSku(sku)) {
                            dataHelperLazy.value.selectSku(sku, isSingleSelect())
                        }
                        refreshConfirmButton()
                    }
                }
            } }
            adapter.delegate.registerView(Sku::class.java, 1, null, -1, true, "MULTI_PROPS", null, null, null) { BidSelectSkuMultiPropsItemView(ctx).apply {
                itemCallBack = { sku ->
                    if (sku.canShowBidDialog()) {
                        sku.showCanNotBidDialog(activity, sku.canNotBidTitle, sku.canNotBidContext)
                    } else {
                        if (canSelectSku(sku)) {
                            dataHelperLazy.value.selectSku(sku, isSingleSelect())
                        }
                        refreshConfirmButton()
                    }
                }
            } }
        }

        // The three lambdas map the loading, success and error states to the placeholder. The
        // error retry sends the same query as the initial load.
        getViewModel().pageResult.observeLoadResult(this, {
            binding.placeholderLayout.showLoading()
        }, {
            binding.placeholderLayout.showTargetView()
        }, {
            binding.placeholderLayout.showNetworkError {
                val model = getViewModel()
                val spuId = getSpuId()
                val bidType = getBidType2()
                SellerBidFacade.querySelectSkuInfo(spuId, bidType, BaseViewModel.PageLoadCallback(model, true))
                true
            }
        })

        // The value is a pair of a has-data flag and the sale info, which may be null.
        getViewModel().selectedSkuResult.observe(this) { (hasData, saleInfo) ->
            if (hasData) {
                saleInfo ?: return@observe
                // Multi-prop skus get a single-column list with a divider. All others get a
                // 4-column grid with 7dp spacing and 20dp side padding.
                if (saleInfo.multiProps == true) {
                    binding.recyclerView.setPadding(0, 0, 0, 0)
                    binding.recyclerView.setBackgroundColor(ContextCompat.getColor(binding.recyclerView.context, 2131100754))
                    binding.recyclerView.layoutManager = LinearLayoutManager(context)
                    binding.recyclerView.addItemDecoration(
                        LinearLayoutDecoration(1, ContextCompat.getColor(binding.recyclerView.context, 2131100153), ScreenUtils.dpToPx(20))
                    )
                } else {
                    val paddingHorizontal = ScreenUtils.dpToPx(20f)
                    binding.recyclerView.setPadding(paddingHorizontal, ScreenUtils.dpToPx(8), paddingHorizontal, ScreenUtils.dpToPx(16))
                    binding.recyclerView.setBackgroundColor(ContextCompat.getColor(binding.recyclerView.context, 2131099966))
                    binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
                    binding.recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(4, ScreenUtils.dpToPx(7f))
                    )
                }
                binding.recyclerView.adapter = adapter

                // query activity fees for the skus of the current bid channel
                val model = getViewModel()
                val spuId = getSpuId()
                val bidType = getBidType2()
                // Fees are only asked for the skus of the channel whose bidType matches the
                // argument. A null skuId is sent as 0, and no request is made when the list is
                // empty.
                val skuIds = model.selectedSkuResult.value?.second?.bidChannelList
                    ?.firstOrNull { it.bidType == bidType }
                    ?.skuList?.map { it.skuId ?: 0L } ?: emptyList()
                if (skuIds.isNotEmpty()) {
                    SellerBidFacade.queryActivityPoundage(bidType, spuId, skuIds, ActivityPoundageViewHandler(model, bidType).withoutToast())
                }
            }
            // This part runs whenever saleInfo is non-null, even if hasData is false. Only the
            // first bid channel fills the list.
            saleInfo?.also {
                binding.incomeAndSellView.renderView(it)
            }?.bidChannelList?.firstOrNull()?.also { bidChannel ->
                dataHelperLazy.value.run {
                    val multiProps = saleInfo.multiProps ?: false
                    val resultSaleInfo = mutableListOf<Sku>()
                    // Computed only on the first load from the longest sku prop display length.
                    // For example, a maximum of 12 gives 11f, 8 gives 13f, and 5 or no skus give
                    // 18f. Later loads reuse the value.
                    if (priceRatio == null) {
                        priceRatio = when (bidChannel.filterValidSkuList()?.maxOfOrNull { (it.skuProp ?: "").getDisplayLength() } ?: 0) {
                            in 11..Int.MAX_VALUE -> 11f
                            in 7..10 -> 13f
                            else -> 18f
                        }
                    }
                    // Each valid sku is tagged with its channel's bid and sale types and the
                    // current income and text-size state before it is shown.
                    bidChannel.filterValidSkuList()?.forEach {
                        it.bidType = bidChannel.bidType
                        it.showIncome = multiSelect
                        it.multiProps = multiProps
                        it.renderPropTextSize = priceRatio ?: 13f
                        it.toWantBuySaleType = bidChannel.toWantBuySaleType
                        resultSaleInfo.add(it)
                    }
                    // Replaces the adapter items, so earlier Sku objects and their selected flags
                    // are dropped.
                    adapter.setItems(resultSaleInfo)
                }
            }
        }
        val model = getViewModel()
        val spuId = getSpuId()
        val bidType = getBidType2()
        // This is the initial load. pageResult drives the placeholder states, and
        // selectedSkuResult receives the data.
        SellerBidFacade.querySelectSkuInfo(spuId, bidType, BaseViewModel.PageLoadCallback(model, true))
    }

    /**
     * A sku that is already selected always passes, whatever the limit. Any other sku is refused
     * with a toast once the selected count reaches MAX_LIMIT, which defaults to 20 only when there
     * are no arguments. With a limit of 3 and 3 selected, a fourth tap is refused.
     */
    private fun canSelectSku(sku: Sku): Boolean {
        if (sku.selected) {
            return true
        }
        adapter.items.filterIsInstance<Sku>().filter { it.selected }.size.also {
            if (it >= (arguments?.getInt("MAX_LIMIT") ?: 20)) {
                ToastUtils.showToast("最多可新增${arguments?.getInt("MAX_LIMIT") ?: 20}个规格")
                return false
            }
        }
        return true
    }

    /**
     * Counts the selected skus again on every call. Zero disables the button and shows a prompt.
     * Single select shows a change label, and multi select puts the count in the label, for
     * example 3.
     */
    private fun refreshConfirmButton() {
        adapter.items.filterIsInstance<Sku>().filter { it.selected }.size.also {
            binding.tvConfirm.isEnabled = it > 0;
            binding.tvConfirm.text = if (it > 0) { if (isSingleSelect()) {
                "确认更改"
            } else {
                "确认新增${it}个出售规格"
            } } else {
                "请选择出售规格"
            }
        }
    }

    /**
     * initView reads binding, so this inflation must run before it.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = DialogBatchBidSelectSkuBinding.inflate(inflater, parent, attachToRoot)
        return binding
    }

    companion object BatchBidSelectSkuDialogFactory {

        /**
         * singleSelect defaults to false. The spu, bid type and limit go into the arguments
         * bundle, while the callback is set directly on the instance.
         */
        fun newInstance(
            spuId: Long,
            bidType: Int,
            singleSelect: Boolean  = false,
            maxLimit: Int,
            onSelectedCallback: ((List<Sku>) -> Unit)?
        ) = BatchBidSelectSkuDialog().apply {
            this.onSelectedCallback = onSelectedCallback
            arguments = bundleOf(
                "SPU_ID" to spuId,
                "BID_TYPE" to bidType,
                "SINGLE_SELECT" to singleSelect,
                "MAX_LIMIT" to maxLimit
            )
        }


    }
}
