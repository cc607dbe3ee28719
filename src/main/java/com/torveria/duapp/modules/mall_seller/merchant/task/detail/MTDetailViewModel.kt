/*
 * Loads one merchant task's detail and exposes it as LiveData, together with an upgrade reminder
 * and an end-of-task countdown label. loadData collects a FlowMapper in viewModelScope, and
 * results land in _detailData. The init block turns each new detail value into remaining seconds
 * and runs at most one CountdownJob at a time. That job calls loadData again when time runs out.
 * SafetyToken goes with each request and reports unsafe once the view model is cleared.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.http.flow.SellerFlowFacade
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.UpgradeReminder
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isShowBottomButton
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.safety.SafetyCheckable

class MTDetailViewModel(application: Application, stateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * A missing taskId argument falls back to 0L.
     */
    val taskId: Long = loadArgFromUri("taskId", Long::class.javaObjectType, stateHandle) ?: 0L
    // 任务详情
    internal val _detailData = MutableLiveData<ApiResult<MTDetailModel>>()
    val detailData = _detailData
    internal val _upgradeReminder = MutableLiveData<UpgradeReminder>()
    val upgradeReminder = _upgradeReminder
    private val safetyToken = SafetyToken()
    // 结束任务倒计时
    val countdownText = MutableLiveData<String>()
    private var loadJob : Job? = null

    init {
        detailData.map1 { result ->
            if (result is ApiResult.Success && result.data.isShowBottomButton()) {
                // Remaining seconds are computed only for successful results that show the bottom
                // button; every other case yields -1L.
                val currentTime = result.data.currentTime.orEmpty()
                val receiveEndTime = result.data.receiveEndTime.orEmpty()
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                    val receiveEndTimeDate = sdf.parse(receiveEndTime)
                    val currentTimeDate = sdf.parse(currentTime)
                    // For example, a receive end 90,000 ms after the current time gives 90
                    // seconds. Any parse exception falls through to -1L.
                    val countdownSeconds = ((receiveEndTimeDate?.time ?: 0L) - (currentTimeDate?.time ?: 0L)) / 1000L
                    return@map1 countdownSeconds
                }catch (e: Exception) {
                }
            }
            -1L
        }.observeForever {
            // Any running countdown is cancelled before the next one starts, so two jobs never
            // tick the same label.
            loadJob?.cancel()
            loadJob = null
            // Zero or negative remaining time clears the label instead of counting down.
            if (it <= 0L) {
                countdownText.setValueIfChanged("")
            } else {
                // The LongRef is a mutable counter that the CountdownJob decrements in place.
                val countDown = Ref.LongRef()
                countDown.element = it
                loadJob = viewModelScope.launch {
                    CountdownJob(countDown,this@MTDetailViewModel).run()
                }
            }
        }
    }

    fun loadData() {
        FlowMapper(SellerFlowFacade.getTaskDetail(taskId,safetyToken), this)
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // From now on isSafety returns false for requests that still hold this token.
        safetyToken.cancelled = true
    }

    class SafetyToken : SafetyCheckable, ToastCapable {
        var cancelled = false
        override fun isSafety(): Boolean {
            return !cancelled
        }
    }
}
