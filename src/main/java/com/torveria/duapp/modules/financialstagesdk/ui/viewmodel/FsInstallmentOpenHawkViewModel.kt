/*
 * Holds the state behind an installment-opening page: form input, submit and agreement values are
 * pushed through LiveData, and timing fields record how long page loading takes. The caller stamps
 * pageStartTime, requestStartTime, requestEndTime and convertListEndTime as loading moves on, and
 * sets hawkViewCount to the number of views it expects. Each of those views then calls
 * hawkViewSizeChangedCallback, and the last one triggers a single load-success report that splits
 * the elapsed time into phases.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenPageHeightModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog

class FsInstallmentOpenHawkViewModel(application: Application) : AndroidViewModel(application) {
    var componentDetailsModel: ComponentDetailsModel? = null
    var pageStartTime = 0L
    var requestStartTime = 0L
    var requestEndTime = 0L
    var convertListEndTime = 0L
    var isPageLoaded = false
    var hawkViewCount = 0
    var hawkViewSizeChangedCallbackCount = 0

    /**
     * Falls back to an empty string when there is no model or no node data, so callers never get
     * null.
     */
    val pageRenderId: String
        get() = componentDetailsModel?.nodeData?.pageRenderId ?: ""

    private val _inputData = MutableLiveData<String>()
    val inputData: LiveData<String> = _inputData
    private val _submitData = MutableLiveData<String>()
    val submitData:LiveData<String> = _submitData
    private val _agreementAgreeData = MutableLiveData<String>()
    val agreementAgreeData:LiveData<String> = _agreementAgreeData
    var inputCardNumber: String? = null
    var inputName : String? = null
    var financeEntrance: String? = null
    var extraInfoModelJsonStr: String? = null

    fun setInputData(inputData: String) {
        _inputData.value = inputData
    }

    fun setSubmitData(submitData: String) {
        _submitData.value = submitData
    }

    fun setAgreementAgreeData(agreementAgreeData: String) {
        _agreementAgreeData.value = agreementAgreeData
    }

    /**
     * A LinkedHashMap, so iterating the entries follows the order in which keys were first put.
     */
    var onLayoutViewMap: MutableMap<String, FsInstallmentOpenPageHeightModel> = LinkedHashMap()

    /**
     * Counts size-change callbacks. When the count reaches hawkViewCount, it marks the page
     * loaded, then reports the phase durations and the entrance data once. Calls that come after
     * isPageLoaded is set return at once, so the event cannot be reported twice.
     */
    fun hawkViewSizeChangedCallback() {
        if (isPageLoaded)
            return
        hawkViewSizeChangedCallbackCount++
        if (hawkViewSizeChangedCallbackCount == hawkViewCount) {
            isPageLoaded = true
            // Each duration is a difference between two timestamps, so the stored times must come
            // from the same elapsedRealtime clock as this one.
            val endTime = SystemClock.elapsedRealtime()
            // Example: page 1000, request start 1200, request end 1700, convert end 1750, now 2100
            // gives prepare 200, request 500, convert 50, layout 350 and total 1100, which is the
            // same as now minus pageStartTime.
            val prepareDuration = requestStartTime - pageStartTime
            val requestDuration = requestEndTime - requestStartTime
            val convertListDuration = convertListEndTime - requestEndTime
            val layoutDuration = endTime - convertListEndTime
            val dataTimeMap = mapOf(
                "prepareDuration" to prepareDuration,
                "requestDuration" to requestDuration,
                "convertListDuration" to convertListDuration,
                "layoutDuration" to layoutDuration,
                "allDuration" to (prepareDuration + requestDuration + convertListDuration + layoutDuration)
            )

            val dataTime = GsonHelper.toJson(dataTimeMap)
            val extra = GsonHelper.toJson(
                mapOf(
                    "version" to "1",
                    "financeEntrance" to financeEntrance,
                    "extraInfoModelJsonStr" to extraInfoModelJsonStr
                )
            )
            // The event carries two JSON strings: the durations under String1 and the version and
            // entrance data under String2.
            val map = mapOf(
                "String1" to dataTime,
                "String2" to extra
            )
            BM.mall().reportEvent("mall_installment_open_hawk_load_success", map)
            FsLog.i("mall_installment_open_hawk_load_success ${GsonHelper.toJson(map)}")
        }
    }
}
