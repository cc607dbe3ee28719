/*
 * Holds the state of the ask-low-price page. setLowPrice scales the entered price by 100 and
 * stores it in inputLowPriceLiveData, and the observer added in init runs fetchData for each
 * stored value. fetchData publishes results and sets pageStatus to 1 on success or 2 on error,
 * paired with isFirst. submit sends the entered price to SellerBidFacade and posts the reply to
 * submitResultLiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torveria.duapp.modules.du_mall_common.api.onLoadError
import com.torveria.duapp.modules.du_mall_common.api.onLoadSuccess
import com.torveria.duapp.modules.du_mall_common.api.toLoadResultFlow
import com.torveria.duapp.modules.du_mall_common.api.withProgressDialog
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPSubmitModel
import kotlinx.coroutines.flow.launchIn

class AskLowPriceVM(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _modelLiveData = MutableLiveData<ALPModel>()
    val modelLiveData: LiveData<ALPModel> = _modelLiveData

    private val _inputLowPriceLiveData = MutableLiveData<Long>()
    val inputLowPriceLiveData: LiveData<Long> = _inputLowPriceLiveData

    val submitResultLiveData = MutableLiveData<ALPSubmitModel>()

    val switchStatus = MutableLiveData<Boolean>()

    val usePriceLiveData = MutableLiveData<Long>()

    var isFirst = true

    var isFloating: Boolean = false

    var firstBottomPrice: Long = 0    //        首次求底价

    val pageStatus = MutableLiveData<Pair<Boolean, Int>>()

    init {
        // Re-query the bottom price whenever a new price is entered
        inputLowPriceLiveData.observeForever(this::fetchData)
    }

    fun fetchData(money: Long) {
        SellerBidFacade.queryWantBuyBottomPriceResult(getSellerBiddingNo(), money, isFirst).toLoadResultFlow()
            .onLoadSuccess { model ->
            pageStatus.value = isFirst to 1
            // Only publish the result if it still matches the latest input
            if (inputLowPriceLiveData.value == null) {
                // With no entered price, any result is published. Otherwise a reply is published
                // only if its money still equals the latest input: after entering 11 and then 12,
                // a late reply for 1100 is dropped while the reply for 1200 is kept.
                _modelLiveData.value = model
            } else inputLowPriceLiveData.value?.takeIf { it == money }?.let { _modelLiveData.value = model }
            isFirst = false
        }.onLoadError { code, msg ->
            pageStatus.value = isFirst to 2
            isFirst = false
        }.launchIn(viewModelScope)
    }

    fun getPrice(): Long = savedStateHandle.loadArgFromUri("price", Long::class.javaObjectType) ?: 0L

    fun getSellerBiddingNo(): String =
        savedStateHandle.loadArgFromUri("sellerBiddingNo", String::class.java) ?: ""
    /**
     * For example, a price of 12 is stored as 1200, and storing it triggers fetchData(1200)
     * through the observer.
     */
    fun setLowPrice(price:Long) = _inputLowPriceLiveData.setValue(price * 100)

    fun submit(context: Context, ignore: Boolean = false) {
        SellerBidFacade.setWantBuyBottomPriceReq(
            getSellerBiddingNo(), if (switchStatus.value == false) {
                null
            } else {
                inputLowPriceLiveData.value
            }?:0
        ,ignore).toLoadResultFlow().onLoadSuccess {
            submitResultLiveData.value = it
        }.withProgressDialog(context, true).launchIn(viewModelScope)
    }

    companion object
}
