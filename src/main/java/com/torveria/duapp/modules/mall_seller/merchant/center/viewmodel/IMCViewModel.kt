/*
 * Holds the merchant-center page model and publishes it with a refresh flag. fetchData asks
 * SellerFacade for individual merchant info, sending the stored violation record id, through a
 * cached loader that shows no toast. The init block receives successful results via observeSuccess
 * on pageResult and posts them to modelLiveData. toUpdateViolationRecordId saves the latest record
 * id from the current model for the next fetch. clearData empties the model and resets the
 * first-entry flag kept in the nested status object, which also works out the merchant type from
 * the model.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.state.BasicLoadable
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.api.resultData
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IndividualMerchantInfoModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantType

class IMCViewModel(application: Application) : BaseViewModel<IndividualMerchantInfoModel>(application) {
    /**
     * The Boolean tells whether the model came from a refresh load; the model itself is null after
     * clearData.
     */
    private val _modelLiveData = MutableLiveData<Pair<IndividualMerchantInfoModel?, Boolean>>()
    val modelLiveData: LiveData<Pair<IndividualMerchantInfoModel?, Boolean>> = _modelLiveData
    val modelData: IndividualMerchantInfoModel? get() = _modelLiveData.value?.first
    private val cacheStrategy = BasicLoadable<IndividualMerchantInfoModel>("cache_key_merchant_center")

    init {
        observeSuccess(pageResult, { result ->
            resultData(result)?.let {
                // Only non-null data is posted, so an empty result keeps the previous model.
                _modelLiveData.value = it to result.isRefresh
            }
        })
    }

    fun fetchData(isRefresh: Boolean = false) {
        needRefresh = false
        // The id saved by toUpdateViolationRecordId is sent as the request key.
        val cacheKey = MmkvUtils.get("", KEY_VIOLATION_LATEST_RECORD_ID, null) as String?
        SellerFacade.getIndividualMerchantInfo(cacheKey,
            PageLoadCallback(this, isRefresh).withCache(cacheStrategy).withoutToast())
    }

    fun toUpdateViolationRecordId(needRefreshModelData: Boolean = false) {
        val lastViolationLatestRecordId = modelData?.illegalMenuResponse?.wrongInfoResponse?.latestRecordId
        // An empty string is saved when the current model has no latest record id.
        MmkvUtils.put(lastViolationLatestRecordId ?: "",  KEY_VIOLATION_LATEST_RECORD_ID, null)
        if (needRefreshModelData) fetchData()
    }

    fun clearData() {
        _modelLiveData.value = null to false
        // The next page entry is treated as the first again.
        globalStatus.isFirst = true
    }

    var needRefresh = false

    val globalStatus = IMCGlobalStatus(this)

    class IMCGlobalStatus(private val viewModel: IMCViewModel) {
        var isFirst = true  // 是否第一次进入页面

        val configurationChangedLiveData = MutableLiveData<Boolean>()

        fun merchantType(): MerchantType {
            val type = viewModel.modelData?.merchantMenuResponse?.merchant?.typeId
            // For example, typeId 0 gives TE_QUAN and 5 gives GE_REN, while null or any other
            // value gives QI_YE.
            return when (type) {
                0 -> MerchantType.TE_QUAN
                5 -> MerchantType.GE_REN
                else -> MerchantType.QI_YE
            }
        }
    }

    val switchLiveData = MutableLiveData<String>()

    companion object {
        private const val KEY_VIOLATION_LATEST_RECORD_ID = "KEY_VIOLATION_LATEST_RECORD_ID"
    }

    var fromMine = false

    var fragmentResume: MutableLiveData<Boolean> = MutableLiveData()
}
