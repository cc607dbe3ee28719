/*
 * Holds the state of the batch-bid page. `submitBatchBid` loads the confirm model, and the `init`
 * observer turns each returned SKU DTO into a `BatchBidSkuViewModelV2` in `skuViewModels`, then
 * publishes the model through `pageState` and `confirmModel`. Each card gets callbacks from
 * `createSkuViewModel`: one forwards quantity changes, one recomputes the totals, and one routes
 * add, replace and delete actions to `handlePageAction`. `handlePageAction` edits `skuViewModels`
 * in place, posts `pageState`, and re-queries attach info for the skus now on the page. Page
 * arguments are read on demand through `loadArgFromUri`, so each getter reflects the current saved
 * state.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.telravik.BatchBidControlData
import com.torveria.duapp.common.event.MfsProtocolAuthResultEvent
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.model.seller.BidSkuParams
import com.torveria.duapp.modules.du_mall_common.model.seller.SavedBatchAutoFollowPrice
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.RemindAggregation
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchABTestOfAppDTO
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidAttachInfoRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel
import java.util.UUID

/**
 * 批量出价 ViewModel。
 */
class BatchBidViewModelV2(
    application: Application,
    val savedState: SavedStateHandle,
) : BaseViewModel<BatchBidConfirmModelV2>(application) {

    @JvmField var initialized: Boolean = true

    /**
     * Null until `setSelectAll` runs; `hasUnifiedBid` treats null the same as false.
     */
    @JvmField var selectAll: Boolean? = null
    /** 页面的费用勾选状态，新建的 SKU 卡片从这里取初值 */
    @JvmField var feeChecked: Boolean? = null
    var ready: Boolean = false
    /**
     * Card order on the page; indexes into this list become positions in `pageState`, and the
     * `init` observer clears and rebuilds it on each successful page result.
     */
    val skuViewModels = ArrayList<BatchBidSkuViewModelV2>()
    @JvmField val pageState = MutableLiveData<BatchBidControlData>()
    @JvmField val confirmModel = MutableLiveData<BatchBidConfirmModelV2>()
    /** Whether the soft keyboard shows; the page's keyboard listener writes it. */
    @JvmField val keyboardVisible = MutableLiveData<Boolean>()
    /** Posted once an enter-page dialog's confirm went through; the page resumes the later checks. */
    val continueCheckEvent = MutableLiveData<Boolean>()

    fun continueCheck() {
        continueCheckEvent.value = true
    }
    val spuId: Long? get() = confirmModel.value?.spuInfo?.spuId
    val loading = MutableLiveData<Boolean>()
    /**
     * Each card writes here through the callback given in `createSkuViewModel`.
     */
    @JvmField val skuQuantityChange = MutableLiveData<Pair<Long, Int>>()
    /**
     * First is the summed total deposit of all cards and second the summed bid count, both written
     * only by `updateDepositAndCount`.
     */
    @JvmField val totalsLiveData = MutableLiveData<Pair<Long, Int>>()
    val mfsAuthResult = MutableLiveData<MfsProtocolAuthResultEvent>()
    var skuNos: List<String> = ArrayList()
    var autoFollowChecked: Boolean? = null
    var savedAutoFollowPrice: SavedBatchAutoFollowPrice? = null
    /**
     * The to-warehouse auto-bid switch (进仓自动出价) of the service rows: seeded from the server's
     * agreement, then set by the seller's switch. Null until either happens.
     */
    @JvmField var autoBidSwitch: Boolean? = null
    /** Shows or hides the to-warehouse rows; follows the page's after-sale service switch. */
    val showToWhInvLiveData = MutableLiveData<Boolean>()
    /** Service types the seller switched on in the page's protocol service row. */
    var selectedServiceTypes: ArrayList<String> = arrayListOf()
    val pendingAction = MutableLiveData<String>()
    var firstLoad: Boolean = true
    @JvmField val remindLiveData = MutableLiveData<RemindAggregation>()
    @JvmField val errorLiveData = MutableLiveData<String>()
    @JvmField val actionEvent = MutableLiveData<String>()
    @JvmField val detainmentText = MutableLiveData<DetainmentTextInfo?>()
    @JvmField val hasBlackList = MutableLiveData<Boolean>()
    /** 软键盘是否弹出（编辑中）：页面随键盘显隐更新，收起时输入框结束编辑 */
    val editingLiveData = MutableLiveData<Boolean>()
    /** 是否点过售后挽留入口 */
    var detainmentClicked = false

    init {
        // Registered without a lifecycle owner, so the observer keeps running for every page
        // result this view model receives.
        pageResult.observeForever(
            Observer<ApiResult<BatchBidConfirmModelV2>> { result ->
                val data = result.dataOrNull()
                // Results without data leave the cards and all live data unchanged.
                if (data != null) {
                    // Cleared even when the new list is empty, in which case no cards remain and
                    // `pageState` is not posted.
                    skuViewModels.clear()
                    val skuList = data.skuSellerBiddingConfirmDTOList
                    if (!skuList.isNullOrEmpty()) {
                        val skuVmList = skuList.map { dto -> createSkuViewModel(dto, this) }
                        skuViewModels.addAll(skuVmList)
                        // Posted before `confirmModel` is set, so a `pageState` observer that
                        // reads `confirmModel` synchronously still sees the previous model.
                        pageState.value = BatchBidControlData(1)
                    }
                    // Keeps the server's first description as `initAutoTypeDesc`, using an empty
                    // string when the server sends none.
                    data.spuSellerBidCommonInfo?.autoFollowPriceInfo?.initAutoTypeDesc =
                        data.spuSellerBidCommonInfo?.autoFollowPriceInfo?.autoTypeDesc ?: ""
                    confirmModel.value = data
                    detainmentText.value = data.detainmentTextInfo
                }
            }
        )
    }

    /**
     * Every card gets a fresh random UUID string, and its callbacks all reach back into this view
     * model; the last one returns the `viewModel` argument, which every call here passes as this.
     */
    fun createSkuViewModel(skuModel: BatchBidSkuModel, viewModel: BatchBidViewModelV2): BatchBidSkuViewModelV2 {
        return BatchBidSkuViewModelV2(
            skuModel,
            UUID.randomUUID().toString(),
            { pair -> skuQuantityChange.value = pair },
            { updateDepositAndCount() },
            { controlData -> handlePageAction(this, controlData) },
            { viewModel },
        )
    }

    fun submitBatchBid() {
        val biddingType = getBiddingType()
        // When the page carries `skuIdList`, one param is built per entry; an entry that does not
        // parse, for example "x" in ["12","x"], becomes sku id 0.
        val skuIdStrings = loadArgFromUri("skuIdList", ArrayList::class.java, savedState)
        val skuIdParams = if (!skuIdStrings.isNullOrEmpty()) {
            // An empty `sellerBiddingNo` is sent as null rather than as an empty string.
            skuIdStrings.map { BidSkuParams((it as String).toLongOrNull() ?: 0L, sellerBiddingNo.ifEmpty { null }) }
        } else {
            // Without `skuIdList`, only the single `skuId` argument is bid on, or 0 when it is
            // absent.
            listOf(BidSkuParams(getSkuId(), sellerBiddingNo.ifEmpty { null }))
        }
        val activityType = loadArgFromUri("activityType", String::class.java, savedState)
        val activityId = loadArgFromUri("activityId", String::class.java, savedState)
        val requestModel = BatchBidConfirmRequestModel(
            biddingType, skuIdParams, activityType, activityId,
            BatchABTestOfAppDTO("1"),
        )
        SellerBidFacade.batchBidConfirmV2(requestModel, BaseViewModel.PageLoadCallback(this, true))
    }

    fun queryBatchSkuInfo(controlData: BatchBidControlData, skuData: List<Sku>, activity: AppCompatActivity) {
        val biddingType = getBiddingType()
        // Unlike `submitBatchBid`, this sends no bidding number or activity; a sku with a null id
        // is sent as 0.
        val skuIdParams = skuData.map { BidSkuParams(it.skuId ?: 0L) }
        val requestModel = BatchBidConfirmRequestModel(
            biddingType, skuIdParams, abTestOfAppDTO = BatchABTestOfAppDTO("1"),
        )
        // The callback receives the activity and `controlData` so the result can be applied to the
        // action that asked for it.
        SellerBidFacade.batchSkuInfoV2(requestModel, BatchBidConfirmCallback(activity, controlData, this))
    }

    val activitySource: Int get() = loadArgFromUri("activitySource", Int::class.javaObjectType, savedState) ?: 0
    fun getBiddingType(): Int = loadArgFromUri("biddingType", Int::class.javaObjectType, savedState) ?: 0
    /**
     * For example, bidding type 1 gives 13, while an absent or 0 type gives 12.
     */
    val pageType: Int get() = when (getBiddingType()) {
        1 -> 13
        else -> 12
    }
    val sellerBiddingNo: String get() = loadArgFromUri("sellerBiddingNo", String::class.java, savedState) ?: ""
    fun getSkuId(): Long = loadArgFromUri("skuId", Long::class.javaObjectType, savedState) ?: 0L

    /** The activity the batch bid was opened for (the page's activityId), handed to batch auto-follow. */
    val activityConfigId: String?
        get() = loadArgFromUri("activityId", String::class.java, savedState)
    fun getSourceName(): Int = loadArgFromUri("sourceName", Int::class.javaObjectType, savedState) ?: 0

    /**
     * Reads a page argument by name, from the saved state or else from the page URL's query.
     */
    inline fun <reified T : Any> loadArgFromUri(argName: String): T? =
        loadArgFromUri(argName, T::class.javaObjectType, savedState)
    fun getFrom(): Int = loadArgFromUri("from", Int::class.javaObjectType, savedState) ?: 0
    fun getGuidePrice(): Long = loadArgFromUri("guidePrice", Long::class.javaObjectType, savedState) ?: 0L
    fun fixedPrice(): Long = loadArgFromUri("fixedPrice", Long::class.javaObjectType, savedState) ?: 0L

    /**
     * The server's top title wins; otherwise the fallback title is chosen by bidding type.
     */
    val topTitle: String
        get() = confirmModel.value?.spuSellerBidCommonInfo?.topInfoDTO?.topTitle
            ?: when (getBiddingType()) {
                1 -> "预售出售"
                else -> "出售"
            }

    fun setAutoBidSwitch(status: Boolean) {
        autoBidSwitch = status
    }

    /**
     * With no cards, this falls back to the single `skuId` argument; cards for skus 5 and 7 give
     * "5,7".
     */
    val skuIdsJoined: String
        get() = if (skuViewModels.isEmpty()) getSkuId().toString()
        else skuViewModels.joinToString(",") { it.getSkuId().toString() }

    /**
     * The remaining count is the server limit minus the current card count, with 20 used once that
     * reaches 0 or below.
     */
    val remainingAddNum: Int
        get() {
            val max = confirmModel.value?.spuSellerBidCommonInfo?.maxAddNumLimit ?: 0
            val remaining = max - skuViewModels.size
            // For example, a limit of 10 with 3 cards gives 7, a limit of 3 with 3 cards gives 20,
            // and a missing model (limit 0) also gives 20.
            return if (remaining <= 0) 20 else remaining
        }

    /**
     * Returns the first card with that key, or null.
     */
    fun findSkuViewModel(skuKey: String): BatchBidSkuViewModelV2? = skuViewModels.find { it.skuKey == skuKey }
    /**
     * Gives -1 when no card matches, including for a null key.
     */
    fun indexOfSku(skuKey: String?): Int = skuViewModels.indexOfFirst { it.skuKey == skuKey }
    val hasSellerBiddingNo: Boolean get() = sellerBiddingNo.isNotEmpty()
    /**
     * False while no confirm model is loaded.
     */
    val isMerchantTypeZero: Boolean get() = confirmModel.value?.spuSellerBidCommonInfo?.bidSellerBasicDTO?.merchantType == 0

    /** 共用活动: several skus bid under one and the same activity (one activityId among them). */
    fun needsActivityConfirm(): Boolean =
        skuViewModels.size > 1 && skuViewModels.mapNotNull { it.skuModel.activityInfo?.activityId }.distinct().size == 1

    /** The new guide flow: the confirm model asks for the guide display. */
    fun isGuideFlow(): Boolean = confirmModel.value?.newGuideDisplayFlag == true

    /**
     * Entries whose quantity is null or 0, or whose key matches no card, are skipped.
     */
    fun updateActivityQuantity(list: ArrayList<Pair<String, BidActivityInfoModel?>>) {
        for (pair in list) {
            if ((pair.second?.activityQuantity ?: 0) > 0) {
                val skuVm = findSkuViewModel(pair.first) ?: continue
                skuVm.secondaryBus.value = pair.second?.activityQuantity
            }
        }
    }

    /**
     * Called after any replace or delete and from each card; a card with no margin detail counts
     * as a deposit of 0.
     */
    fun updateDepositAndCount() {
        totalsLiveData.value = Pair(
            skuViewModels.map { it.marginDetailLiveData.value?.totalDeposit ?: 0L }.sum(),
            skuViewModels.map { it.getBidCount() }.sum(),
        )
    }

    /**
     * Only the cards present now are updated; cards added later do not get this value here.
     */
    fun setSelectAll(selected: Boolean) {
        selectAll = selected
        skuViewModels.forEach { it.priceChecked = selected }
    }

    /** Whether one price is set for all skus (select-all on); the page's events report it as block_content_type. */
    fun hasUnifiedBid(): Boolean = selectAll == true

    companion object {
        /**
         * 处理 SKU 列表变更：2 新增，3 替换，4 删除；之后重新查询附加信息并刷新黑名单状态。
         */
        @JvmStatic
        fun handlePageAction(viewModel: BatchBidViewModelV2, controlData: BatchBidControlData) {
            // Actions other than 2, 3 and 4 change no cards but still re-query attach info and
            // refresh `hasBlackList` below.
            val action = controlData.action
            val skuViewModels = viewModel.skuViewModels
            when (action) {
                2 -> {
                    val skuList = controlData.skuList
                    if (skuList != null) {
                        // Set to the index of the last existing card before the append, so with 3
                        // cards it is 2 and the new cards start at 3; with no cards it is -1.
                        controlData.position = skuViewModels.size - 1
                        val newSkuVms = skuList.map { viewModel.createSkuViewModel(it, viewModel) }
                        // Lets the page find the new cards by key after they are added.
                        controlData.skuKeys = newSkuVms.map { it.skuKey }
                        // Unlike replace and delete, adding does not recompute `totalsLiveData`
                        // here.
                        skuViewModels.addAll(newSkuVms)
                        viewModel.pageState.value = controlData
                    }
                }
                3 -> {
                    // A replace happens only when the key is found and `skuList` has a first
                    // model; otherwise the list is untouched.
                    val index = viewModel.indexOfSku(controlData.skuKey)
                    if (index != -1) {
                        val skuModel = controlData.skuList?.firstOrNull()
                        if (skuModel != null) {
                            // The new card goes back in at the same index, so card order is kept,
                            // but it gets a new key.
                            skuViewModels.removeAt(index)
                            val skuVm = viewModel.createSkuViewModel(skuModel, viewModel)
                            skuViewModels.add(index, skuVm)
                            controlData.skuKeys = listOf(skuVm.skuKey)
                            viewModel.pageState.value = controlData
                            viewModel.updateDepositAndCount()
                        }
                    }
                }
                4 -> {
                    val index = viewModel.indexOfSku(controlData.skuKey)
                    if (index != -1) {
                        skuViewModels.removeAt(index)
                        // Reports the removed card's former index to the page.
                        controlData.position = index
                        viewModel.pageState.value = controlData
                        viewModel.updateDepositAndCount()
                        // Posted after the totals so the delete event follows the updated counts.
                        viewModel.actionEvent.value = "updateDelete"
                    }
                }
            }
            // Taken after the edit above, so the attach-info query covers exactly the cards now
            // shown.
            val skuIds = skuViewModels.map { it.getSkuId() }
            val spuId = viewModel.confirmModel.value?.spuInfo?.spuId
            val requestModel = BatchBidAttachInfoRequestModel(
                viewModel.getBiddingType().toLong(), skuIds, spuId, BatchABTestOfAppDTO("1"),
            )
            SellerBidFacade.queryBatchBidAttachInfo(requestModel, AttachInfoCallback(viewModel).withoutToast())
            // 存在未禁用黑名单的取消规则时为 true
            viewModel.hasBlackList.value = skuViewModels.any { skuVm ->
                val cancelToJsDTO = skuVm.skuModel.serviceInfoDTO?.serviceInfoV3?.cancelToJsDTO
                // Read from the list after the edit; an empty list gives false.
                cancelToJsDTO != null && !cancelToJsDTO.isBlackListDisabled
            }
        }
    }
}
