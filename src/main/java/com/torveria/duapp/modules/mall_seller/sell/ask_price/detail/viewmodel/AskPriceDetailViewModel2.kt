/*
 * Backs the ask-price detail screen: it loads the detail for buyerBiddingNo, turns it into a flat
 * list of row models and runs countdowns that reload the page. loadDetail turns the SellerFacade
 * callbacks into ApiResult values and writes them to pageResult. The init observer unpacks
 * successful data into _modelLiveData, updates wantBuyProductsFlag and restarts the timers.
 * adapterLiveData rebuilds the row list whenever the model or either expand flag changes. Each
 * countdown that reaches zero calls loadDetail again, so timers and loads form a loop. initParams
 * must run before any request, because every call sends buyerBiddingNo.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.display.ScreenUtils
import app.router.ServiceLocator
import events.EventDispatcher as EventHub
import com.torveria.duapp.common.component.module.ModuleSpaceModel
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.loadResultData
import com.torveria.duapp.modules.du_mall_common.event.AskPriceOrderChangedEvent
import com.torveria.duapp.modules.du_mall_common.utils.combine3
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AskPriceDetailModelV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AutoPriceRiseGearDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.MoreOrderInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.ProductModelV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.ProgressState
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.QueueModelV3
import api.model.SimpleErrorMsg
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class AskPriceDetailViewModel2(application: Application, private val savedStateHandle: SavedStateHandle) : BaseViewModel<AskPriceDetailModelV2>(application){

    var buyerBiddingNo = ""
    var is95Refresh = false
    /**
     * One job per countdown: main status, progress title and progress description; each is
     * cancelled and nulled before it is replaced.
     */
    private var job: Job? = null
    private var jobTitle: Job? = null
    private var jobSubTitle: Job? = null

    private val _modelLiveData = MutableLiveData<AskPriceDetailModelV2>()
    val modelLiveData: LiveData<AskPriceDetailModelV2> = _modelLiveData
    val countDownLivedata = MutableLiveData<Long>()
    val titleCountDownLivedata = MutableLiveData<Long>()
    val subTitleCountDownLivedata = MutableLiveData<Long>()
    val expendMoreInfo = MutableLiveData<Boolean>(false)
    val expandHistoryNodes = MutableLiveData(false)
    /**
     * Recomputed when any of the three sources emits; a null expand flag counts as collapsed.
     */
    val adapterLiveData = combine3(modelLiveData, expendMoreInfo, expandHistoryNodes) { v ,expend, expandHistory ->
        getListNew(v, expend?:false, expandHistory ?: false)
    }

    private fun getListNew(
        model: AskPriceDetailModelV2?,
        expend: Boolean,
        expandHistory: Boolean
    ): List<Any> {
        val list = ArrayList<Any>()
        // True when buyer guides exist or a match record is present; it decides whether the
        // deposit row goes above the product with its description shown, or below it without.
        val hasWaitSucc = !model?.guideInfoDTO?.buyerGuideDTOList.isNullOrEmpty() || model?.extraDTO?.matchRecordInfo != null
        // 进度条
        list.add(
            QueueModelV3(
                model?.extraDTO?.lineUpInfoDTO,
                model?.guideInfoDTO?.buyerGuideDTOList,
                model?.spuBasicDTO?.skuInfo?.skuId,
                model?.spuBasicDTO?.skuInfo?.sskuId,
                model?.spuBasicDTO?.skuInfo?.spuId,
                model?.wantBuyDetailBasicDTO?.bizNo,
                model?.spuBasicDTO?.skuInfo?.skuPrice,
                model?.wantBuyDetailBasicDTO?.price,
                model?.wantBuyDetailBasicDTO?.wantBuyTitle
            )
        )
        if (!hasWaitSucc) {
            model?.wantBuyDetailBasicDTO?.depositInfo?.let {
                it.showDesc = true
                list.add(it)
            }
        }
        model?.extraDTO?.wanBuyProgressInfoList?.let {
            list.add(ModuleSpaceModel())
            // With folded entries and history collapsed, only the unfolded ones are shown plus a
            // ProgressState toggle row; for example 4 entries with 3 folded give 1 visible row,
            // and the toggle animates because exactly one is shown.
            val displayList = it.filter { it.fold != true }
            val foldList = it.filter { it.fold == true }
            if(foldList.isNotEmpty() && !expandHistory){
                list.addAll(displayList)
                list.add(ProgressState().apply {
                    this.isExpanded  = true
                    if(displayList.size == 1){
                        this.isAnimating = true
                    }
                })
            }else {
                // Expanded or nothing folded: the full list is shown, with its last and second
                // entries flagged for styling.
                it.lastOrNull()?.apply { this.last = true }
                it.getOrNull(1)?.apply { this.second = true }
                list.addAll(it)
            }

        }
        model?.extraDTO?.recentWantBuyRecordInfo?.let {
            // The recent record row is added only when it has no button text.
            if(it.wantBuyRecordButton.isNullOrEmpty()){
                list.add(ModuleSpaceModel())
                list.add(it)
            }
        }
        // 商品
        model?.spuBasicDTO?.skuInfo?.let {
            list.add(ProductModelV3(it, model.wantBuyDetailBasicDTO?.mobileInfo))
        }

        // isEmpty() == false rejects both a null and an empty textList, so the guarantee row needs
        // at least one text.
        model?.extraDTO?.commodityGuaranteeDto?.takeIf { it.textList?.isEmpty() == false }?.let {
            list.add(it)
        }
        if (hasWaitSucc) {
            model?.wantBuyDetailBasicDTO?.depositInfo?.let {
                it.showDesc = false
                list.add(it)
            }
        }

        model?.wantBuyDetailBasicDTO?.extraInfo?.let {
            // Collapsed with a non-empty progress list, only the first extra-info row is shown,
            // followed by a MoreOrderInfo expander; otherwise all rows are shown, and the first
            // one is flagged only when there is no waiting guidance.
            if(!expend && !model.extraDTO?.wanBuyProgressInfoList.isNullOrEmpty()){
                it.firstOrNull()?.apply {
                    this.isFirst = true
                    list.add(this)
                    list.add(MoreOrderInfo())
                }
            }else{
                it.firstOrNull()?.apply {
                    this.isFirst = hasWaitSucc.not()
                }
                it.lastOrNull()?.apply {
                    this.isLast = true
                }
                list.addAll(it)
            }

        }

        // Fixed 24dp bottom spacer, converted to pixels.
        val barHeight = ScreenUtils.dpToPx(24)
        list.add(
            ModuleSpaceModel(
                height = barHeight
            )
        )
        return list
    }

    fun getPageType(): Int {
        // 2 only when buyerShowMark is true; with no model loaded yet it returns 1.
        return if (_modelLiveData.value?.wantBuyDetailBasicDTO?.buyerShowMark == true) 2 else  1
    }

    private fun cancelTitleTimer() {
        jobTitle?.cancel()
        jobTitle = null
        // -1 tells observers that no title countdown is running.
        titleCountDownLivedata.value = -1
    }

    private fun cancelSubTitleTimer() {
        jobSubTitle?.cancel()
        jobSubTitle = null
        subTitleCountDownLivedata.value = -1
    }


    /**
     * Runs after every successful load and first cancels all three timers, so repeated reloads
     * never stack countdowns. Each loop publishes the remaining seconds and then decrements: a
     * deadline of 3 emits 3, 2, 1 about a second apart, then calls loadDetail.
     */
    private fun tryStartTimer() {

        cancelTimer()
        cancelTitleTimer()
        cancelSubTitleTimer()
        val model = modelLiveData.value ?: return
        val statusInfo = model.wantBuyDetailBasicDTO?.statusInfo ?: return
        var countDown = statusInfo.deadline ?: 0L
        if (countDown > 0) {
            job = viewModelScope.launch {
                while (countDown > 0) {
                    countDownLivedata.value = countDown
                    countDown--
                    delay(1000)
                }
                loadDetail()
            }
        }

        // These early returns leave the title and description timers stopped (value -1) unless
        // some progress entry is selected.
        val modelExtraDTO = modelLiveData.value?.extraDTO?: return
        val wanBuyProgressInfoList = modelExtraDTO.wanBuyProgressInfoList?: return
        val item = wanBuyProgressInfoList.firstOrNull { it.selected } ?: return
        // Both deadlines come from the first selected progress entry; a missing deadline becomes
        // 0, and no timer starts for it.
        var countDownT = item.titleInfo?.deadline?: 0L
        var countDownST = item.descInfo?.deadline?: 0L
        if(countDownT> 0){
            jobTitle = viewModelScope.launch {
                while (countDownT> 0) {
                    titleCountDownLivedata.value = countDownT
                    countDownT--
                    delay(1000)
                }
                loadDetail()
            }
        }
        if(countDownST> 0) {
            jobSubTitle = viewModelScope.launch {
                while (countDownST> 0) {
                    subTitleCountDownLivedata.value = countDownST
                    countDownST--
                    delay(1000)
                }
                loadDetail()
            }
        }
    }

    private fun cancelTimer() {
        job?.cancel()
        job = null
        countDownLivedata.value = -1
    }

    var isFirstRequest = true
    /**
     * Stores the flag, then adapts the callback API to a flow. onStart sends Loading, onSuccess
     * sends Success only for non-null data, onBzError sends the error code and message, and
     * onFinish closes the channel. Each send is launched in the producer scope because the
     * callbacks cannot suspend.
     */
    fun loadDetail(isFirstRequest: Boolean = false) {
        this.isFirstRequest = isFirstRequest
        launch {
            channelFlow {
                SellerFacade.getAskPriceDetailV2(buyerBiddingNo,
                    object : ToastErrorCallback<AskPriceDetailModelV2>(this@AskPriceDetailViewModel2) {
                        override fun onSuccess(data: AskPriceDetailModelV2?) {
                            super.onSuccess(data)
                            data?.let { resultData ->
                                launch {
                                    send(ApiResult.Success(resultData))
                                }
                            }
                        }

                        override fun onStart() {
                            super.onStart()
                            launch {
                                send(ApiResult.Loading)
                            }
                        }

                        override fun onBzError(simpleErrorMsg: SimpleErrorMsg<AskPriceDetailModelV2>?) {
                            super.onBzError(simpleErrorMsg)
                            simpleErrorMsg?.let {
                                launch {
                                    send(
                                        ApiResult.ErrorResult(
                                            code = it.code,
                                            msg = it.msg
                                        )
                                    )
                                }
                            }
                        }

                        override fun onFinish() {
                            super.onFinish()
                            this@channelFlow.close()
                        }
                    })
                // Keeps the producer open until onFinish closes it; if the block returned earlier,
                // the channel would close before the callbacks arrive.
                awaitClose()
            }.collect {
                (pageResult as? MutableLiveData<ApiResult<AskPriceDetailModelV2>>)?.value = it
            }
        }
    }

    // 浮动加价开关
    fun onSwitchFloatPriceItemClick(
        activity: Activity,
        item: AutoPriceRiseGearDTO?,
        isFromMasterSwitch: Boolean = false
    ) {
    }

    fun detailExt(){
        SellerFacade.detailExt(buyerBiddingNo,
            object: ToastErrorCallback<Any>(this@AskPriceDetailViewModel2){
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                }
            })
    }

    var wantBuyProductsFlag = MutableLiveData<Boolean>()
    var wantBuySelectedStatus = true

    val transPercent = MutableLiveData<Float>()
    val systemBarHeight = MutableLiveData<Pair<Int, Int>>()

    fun getAllAutoPriceRiseGearEventValue(): String {
        return ""
    }

    fun getAutoPriceRiseGearEventValue(item: AutoPriceRiseGearDTO? = null): String {
        // Builds a JSON array holding one object with guide_bid_price and percent, taken from the
        // item's price and desc; a null item gives an empty string.
        return item?.let {
            GsonHelper.toJson(
                listOf(
                    mapOf(
                        "guide_bid_price" to it.price,
                        "percent" to it.desc
                    )
                )
            )
        } ?: ""
    }

    fun getAskPriceListRNUUID(): String? {
        return loadArgFromUri("", String::class.java, savedStateHandle)
    }

    /**
     * A null number is stored as an empty string.
     */
    fun initParams(buyerBiddingNo: String?){
        this.buyerBiddingNo = buyerBiddingNo ?: ""
    }
    fun editPhoneNum(phoneNum: String){
        // After the phone number is saved, the detail is reloaded so the page shows the new value.
        SellerFacade.editWantBuyInfo(buyerBiddingNo, phoneNum,object: ToastErrorCallback<Any>(this@AskPriceDetailViewModel2){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                loadDetail()
            }
        })
    }

    fun updateSystemBarHeight(statusBarHeight: Int, navigationBarHeight: Int) {
        // First is the status bar height, second the navigation bar height.
        systemBarHeight.value =             Pair(statusBarHeight, navigationBarHeight)
    }



    fun sendMessageToRn(oriBizNo: String?, bizNo: String?, type: String? = null) {
        // The delete flag is true only when type is exactly "delete". When a list page uuid is
        // available, the change is also forwarded to React Native through a bundle addressed to
        // that uuid.
        EventHub.getInstance().post(AskPriceOrderChangedEvent(oriBizNo, bizNo, type == "delete"))
        // 发送RN bridge消息
        val uuid = getAskPriceListRNUUID()
        if (uuid != null) {
            val bundle = bundleOf(
                "name" to "Native2RN_AskPriceOrderChanged",
                "" to oriBizNo,
                "" to bizNo,
                "type" to type
            )

            ServiceLocator.getReactNativeService().openReactNative(bundle, uuid)
        }
    }

    init {
        // Registered forever with no lifecycle owner, so it receives every result written by
        // loadDetail. Only results that loadResultData turns into data update the model, which
        // also rebuilds adapterLiveData. wantBuyProductsFlag falls back to false when no popup
        // info is present, and the timers restart from the new deadlines.
        pageResult.observeForever { result ->
            loadResultData(result)?.let { data ->
                _modelLiveData.value = data
                val wantBuyProductsPop = data.bottomInfoDTO?.wantBuyProductsPop
                wantBuyProductsFlag.value = if (wantBuyProductsPop != null) wantBuyProductsPop.wantBuyProductsFlag else false
                tryStartTimer()
            }
        }
    }
}
