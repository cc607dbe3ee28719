/*
 * Shows a bottom dialog where a seller picks one after-sales service option for a single SKU
 * during batch bidding, and returns the choice through onConfirmListener. onCreate finds the SKU's
 * view model in the activity-scoped BatchBidViewModelV2 using the "key_sku_key" argument and keeps
 * a deepCopy of its after-sales model. initView uses the SKU's after-sale status to choose which
 * options appear, shows them in a grid with one column per option and preselects one.
 * selectedOption is shared by the option tap, the confirm button and the detainment entry, which
 * is redrawn on each tap and whenever the view model's detainment text changes.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.recyclerview.GridItemDecoration
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.noback.model.DetailModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.constants.BidAfterSaleService
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogBatchBidAfterSalesBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.AfterSaleItemView
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2
import app.display.ScreenUtils
import app.router.RouterHelper

class BatchBidAfterSalesDialogV2 : MallBaseBottomDialog() {

    private lateinit var binding: DialogBatchBidAfterSalesBinding
    private var productAfterSales: ProductAfterSalesModel? = null
    /**
     * Holds the chosen option's innerChoice and title. It stays null until initView finds a
     * preselected item or the user taps an option.
     */
    private var selectedOption: Pair<Int, String>? = null


    private val autoFit = MallBaseBottomDialog.AutoFit.Content
    override fun getAutoFit() = autoFit

    private val height = ScreenUtils.dp2px(320f)
    override fun getMinHeight() = height
    fun rightDisableSwip() = true

    /**
     * The view model comes from the hosting activity's store and factory, so the dialog shares one
     * BatchBidViewModelV2 instance with the screen that opened it.
     */
    val viewModelLazy = createViewModelLazy(
        BatchBidViewModelV2::class,

        { requireActivity().viewModelStore },

        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val batchBidViewModel: BatchBidViewModelV2
        get() = viewModelLazy.value

    /**
     * Falls back to an empty key when the argument is missing.
     */
    private val skuKey: String
        get() = arguments?.getString("key_sku_key") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val skuViewModel = batchBidViewModel.findSkuViewModel(skuKey)
        val skuModel = skuViewModel?.skuModel
        val afterSaleDTO = skuModel?.afterSaleDTO
        // The model is kept only when the SKU view model, its skuModel, afterSaleDTO and
        // productAfterSales are all non-null. If any is null, the field stays null and initView
        // hides the grid.
        productAfterSales = skuViewModel?.takeIf {
            skuModel != null && afterSaleDTO != null && afterSaleDTO.productAfterSales != null
        }?.let {
            afterSaleDTO?.productAfterSales
        }?.deepCopy()
    }

    private val adapter = DuModuleAdapter()
    override fun initView(rootView: View?) {
        binding.iconClose.setDefaultClickListener {
            dismiss()
        }
        adapter.delegate.registerView(DetailModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AfterSaleItemView(
                parent.context,
                {
                    // The limit price is looked up again on each call, so the item view always
                    // reads the current SKU state. It gets 0 when no SKU matches the key.
                    val item = batchBidViewModel.findSkuViewModel(skuKey)
                    item?.getAfterSaleLimitPrice() ?: 0L
                },
                { detailModel, pair ->
                    binding.tvSure.isEnabled = true
                    selectedOption = pair
                    // Only options whose disabledFlag is exactly false are updated. Options with
                    // true or null keep their flag. For example, if pair.first is 2, the enabled
                    // option with innerChoice 2 becomes selected and the other enabled options are
                    // cleared.
                    adapter.items.filterIsInstance<DetailModel>().forEach {
                        if (it.disabledFlag == false) {
                            it.selected = it.innerChoice == pair.first
                        }
                    }
                    // Several items can change at once, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()

                    // The event info comes from every option in detailUiList, including options
                    // the status filter below kept off screen.
                    val eventInfoList = productAfterSales
                        ?.productAfterSalesDetail
                        ?.detailUiList?.map { it.eventInfo }
                        ?.toList() ?: listOf()
                    val skuId = arguments?.getLong("key_sku_id") ?: 0L

                    val params = ArrayMap<String, Any>(8)
                    params.put("sku_id", skuId)
                    params.put("block_content_title", "")
                    params.put(
                        "button_title",
                        detailModel.title ?: ""
                    )
                    params.put("content_info_list", GsonHelper.toJson(eventInfoList) ?: "")
                    params.put("source_name", "")
                    params.put("bid_type", "")
                    params.put("block_title", productAfterSales?.title ?: "")
                    params.put("page_type", batchBidViewModel.pageType)
                    params.put("page_version", "")
                    SensorTracker.track("trade_sell_block_click", "572", "3315", params)

                    // The detainment entry is shown only when the tapped option equals
                    // AFTER_SALES_YOU_SELF_SERVICE.
                    updateDetainmentSection(pair.first)
                }
            )
        }

        val hSpace = ScreenUtils.dp2px(8f)
        val gridMargin = GridItemDecoration(hSpace, hSpace, false)
        binding.recyclerView.addItemDecoration(gridMargin)
        val afterSaleDetailModelList = productAfterSales?.productAfterSalesDetail?.detailUiList ?: listOf()
        if (afterSaleDetailModelList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE

            val models = mutableListOf<DetailModel>()
            val afterSaleStatus = batchBidViewModel.findSkuViewModel(skuKey)?.afterSaleStatusLiveData?.value

            // In this case at most one item is shown: the first enabled option with innerChoice 2,
            // forced and preselected. If none matches, the list is empty and confirm stays
            // disabled.
            if (afterSaleStatus == 2) {
                val model = afterSaleDetailModelList.firstOrNull { it.innerChoice == 2 && it.disabledFlag == false }
                model?.also {
                    it.forceAfterMode = true
                    it.selected = true
                    models.add(it)
                }
            } else if (afterSaleStatus == 1) {

                // Nothing is listed when any option is disabled
                if (afterSaleDetailModelList.none { it.disabledFlag == true }) {
                    afterSaleDetailModelList.forEach {
                        it.forceAfterMode = false
                        it.selected = it.innerChoice == batchBidViewModel.findSkuViewModel(skuKey)?.depositLiveData?.value
                    }
                    models.addAll(afterSaleDetailModelList)
                }
            } else {

                // Only a lone option is forced. When there are several, each one keeps its
                // incoming forceAfterMode and selected flags.
                if (afterSaleDetailModelList.size == 1) {
                    afterSaleDetailModelList[0].forceAfterMode = true
                }
                models.addAll(afterSaleDetailModelList)
            }
            // The grid has one column per shown option, so three options fill one row. The count
            // is clamped to 1 because GridLayoutManager rejects a span count below 1, and the list
            // can be empty here.
            binding.recyclerView.layoutManager = GridLayoutManager(context, models.size.coerceAtLeast(1))
            binding.recyclerView.adapter = adapter
            adapter.clearItems(true)
            adapter.setItems(models)
                // The first selected item seeds selectedOption, with 0 and an empty title used for
                // missing fields. With no selected item, the confirm button stays disabled until
                // the user taps an option.
                val model = models.firstOrNull { it.selected == true }
            if (model != null) {
                selectedOption = Pair(model.innerChoice ?: 0, model.title ?: "")
            }
            binding.tvSure.isEnabled = model != null

            // Sets the detainment entry's first state to match the preselection.
            updateDetainmentSection(selectedOption?.first)
        } else {
            binding.recyclerView.visibility = View.GONE
        }

        // The title is set even when the grid is hidden.
        binding.tvTitle.text = productAfterSales?.title

        binding.tvDec.setDefaultClickListener {
            val eventInfoList = productAfterSales
                ?.productAfterSalesDetail
                ?.detailUiList?.map { it.eventInfo }
                ?.toList() ?: listOf()
            val skuId = arguments?.getLong("key_sku_id") ?: 0L

            val params = ArrayMap<String, Any>(8)
            params.put("sku_id", skuId)
            params.put("block_content_title", "")
            params.put(
                "button_title",
                binding.tvDec.text?.toString() ?: ""
            )
            params.put("content_info_list", GsonHelper.toJson(eventInfoList) ?: "")
            params.put("source_name", "")
            params.put("bid_type", "")
            params.put("block_title", productAfterSales?.title ?: "")
            params.put("page_type", batchBidViewModel.pageType)
            params.put("page_version", "")
            SensorTracker.track("trade_sell_block_click", "572", "3315", params)

            // The browser opens only when the detail object is present.
            productAfterSales
                ?.productAfterSalesDetail
                ?.also { detail ->
                    RouterHelper.openBrowser(context, detail.instructionUrl)
                }
        }

        binding.tvSure.setDefaultClickListener {
            // Passes the current selection to the caller. If no listener is set, confirm only
            // dismisses.
            onConfirmListener?.invoke(selectedOption)
            dismiss()
        }

        // When the detainment text changes, the entry is redrawn for the current selection, so it
        // stays in step with the last tap.
        batchBidViewModel.detainmentText.observe(this, Observer<DetainmentTextInfo?> {

            updateDetainmentSection(selectedOption?.first)
        })
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // initView and updateDetainmentSection use the lateinit binding, so this must run before
        // either of them.
        binding = DialogBatchBidAfterSalesBinding.inflate(inflater, parent, attachToRoot)
        return binding
    }

    private fun updateDetainmentSection(selectedOption: Int?) {
        // The text passed to render may be null. Clicking a link first sets detainmentClicked on
        // the shared view model, then opens the URL.
        val shouldShowDetainment = selectedOption == BidAfterSaleService.AFTER_SALES_YOU_SELF_SERVICE.value
        binding.detainmentEntryView.render(
            batchBidViewModel.detainmentText.value,
            shouldShowDetainment
        ) { url ->
            batchBidViewModel.detainmentClicked = true
            RouterHelper.openBrowser(context, url)
        }
    }

    /**
     * Set by the caller before the dialog is shown. The caller receives the selected innerChoice
     * and title, or null.
     */
    var onConfirmListener: ((Pair<Int, String>?) -> Unit)? = null
}
