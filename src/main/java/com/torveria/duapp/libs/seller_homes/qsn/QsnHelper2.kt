/*
 * Starts and runs trigger requests for a lifecycle owner and page id. triggerEvent checks the page
 * id against configStore's loaded list and skips requests that repeat an existing task. It then
 * registers a TriggerRequest in tasks, attaches its lifecycle observer and starts its load in the
 * owner's lifecycleScope. fetchTriggerEvent loads the page config, matches a rule by scene type,
 * waits out the rule's delay, fetches the trigger result and stores it on the request, releasing
 * the request on each failure. triggerEntrance chooses a handler and passes it the native or H5
 * model, while the EventBus subscribers retry loading the init config.
 */
package com.torveria.duapp.libs.seller_homes.qsn

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.router.ServiceLocator

import com.torveria.duapp.common.event.BackToAppEvent
import com.torveria.duapp.libs.seller_homes.common.api.ApiUtilsKt
import com.torveria.duapp.libs.seller_homes.qsn.config.QsnConfig
import com.torveria.duapp.libs.seller_homes.qsn.config.QsnConfigStore
import com.torveria.duapp.libs.seller_homes.qsn.impl.MallH5DialogEntranceFactory
import com.torveria.duapp.libs.seller_homes.qsn.impl.MallNativeQuestionEntranceFactory
import com.torveria.duapp.libs.seller_homes.qsn.impl.MallTemplate2EntranceFactory
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import com.torveria.duapp.libs.seller_homes.qsn.net.QsnFacade

import app.seller.trigger.H5TriggerHandler
import app.seller.trigger.NativeTriggerHandler
import app.qsn.track.QsnTrackParams
import app.seller.trigger.TriggerHandlerFactory
import app.seller.trigger.TriggerRequest
import app.seller.trigger.TriggerState

import app.utils.QsnLogUtil
import app.log2.AppLogger

import events.AccountStatusEvent
import network.NetworkChangeEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object QsnHelper2 {
    var enabled = false

    /**
     * Holds the page id list, page configs and per-rule expire times that the trigger flow reads
     * and updates.
     */
    val configStore = QsnConfigStore()
    /**
     * Order matters here: triggerEntrance takes the first factory whose createHandler returns
     * non-null, so an earlier factory wins over a later one.
     */
    val entrances: List<TriggerHandlerFactory> = listOf(
        MallTemplate2EntranceFactory(),
        MallNativeQuestionEntranceFactory(),
        MallH5DialogEntranceFactory(),
    )

    @JvmStatic
    fun triggerEvent(owner: LifecycleOwner, npsId: Int, trackParams: QsnTrackParams) {
        val pageId = npsId
        val params = trackParams
        // A page id missing from the init config is only logged, and no request is created.
        if (pageId !in configStore.pageIdList) {
            AppLogger.getLogger("QsnLogger").error("pageId:$pageId not in initConfig")
            return
        }
        // A task counts as a duplicate only when its owner, page id and params all compare equal
        // to this call's values.
        val currentTask = tasks.firstOrNull {
            it.owner == owner &&
            it.pageId == pageId &&
            it.params == params
        }
        if (currentTask != null) {
            AppLogger.getLogger("QsnLogger").error("triggerEvent hasTask before, {pageId:$pageId, sceneType:${params.sceneType},extra:${params.params}}")
            // A silent repeat releases the existing request with true and then creates a fresh
            // one, while a non-silent repeat is ignored.
            if (params.silent) {
                currentTask.release(true)
            } else {
                return
            }
        }

        val newTask = TriggerRequest(
            owner,
            pageId,
            params,
        )
        AppLogger.getLogger("QsnLogger").error("triggerEvent ${newTask.describe()}")

        // The request is added to tasks and its observer is attached to the owner before its load
        // starts.
        tasks.add(newTask)
        owner.lifecycle.addObserver(newTask.lifecycleObserver)
        // The load (the trigger result, then its entrance) runs on the main thread in the owner's
        // lifecycleScope, so it is cancelled when the owner is destroyed.
        newTask.loadJob = owner.lifecycleScope.async(Dispatchers.Main) {
            triggerEventDeferred(pageId, params, newTask)
        }
    }

    @JvmStatic
    suspend fun fetchTriggerEvent(
        pageId: Int,
        params: QsnTrackParams,
        request: TriggerRequest,
    ): TriggerState {
        // forceRefresh follows params.inspectNotShowTimes, and the deferred config is awaited
        // before any rule is matched.
        val pageConfig = configStore.fetchPageConfigAsync(
            pageId = pageId,
            forceRefresh = params.inspectNotShowTimes,
            trackParams = params,
        ).await()
        // QsnConfig.instance is returned when the page has no config; the request is released.
        if (pageConfig == QsnConfig.instance) {
            AppLogger.getLogger("QsnLogger").error("can not find pageConfig, $pageId")
            request.release(false)
            return TriggerState.Cancelled.INSTANCE
        }
        val sceneType = params.sceneType
        // Rules are matched by params.sceneType. With no match, the request is released.
        val matchRule = pageConfig.pageRules.find { it.sceneType == sceneType } ?: run {
            AppLogger.getLogger("QsnLogger").error("can not match any rule!!, destroy it, ${request.describe()}")
            request.release(false)
            return TriggerState.Cancelled.INSTANCE
        }
        // 读取规则过期信息，此处未使用
        val currentTime = System.currentTimeMillis()
        val initService = ServiceLocator.getInitService()!!
        val ruleId = matchRule.id
        val expireTime = configStore.expireTimes[ruleId]
        // 延迟展示
        if (matchRule.delaySeconds > 0) {
            delay(matchRule.delaySeconds * 1000L)
        }
        // 获取弹窗配置
        val task = QsnFacade.fetchTriggerResult(
            ruleId = ruleId,
            sceneType = sceneType,
            extra = params.params,
        )
        // A null result takes the failure branch below, which ends with Dismissed rather than
        // Cancelled.
        val result = ApiUtilsKt.dataOrNull(task)
        AppLogger.getLogger("QsnLogger").error("fetchTriggerResult ${request.describe()}, result: $result")
        // 调用api接口失败，销毁
        if (result == null) {
            request.release(false)
            return TriggerState.Dismissed.INSTANCE
        }
        // 缓存Expire信息
        configStore.updateExpire(matchRule.id, result.ruleExpire)
        // Keeps the fetched result on the request so later steps can use it.
        request.mResultModel = result
        return TriggerState.Cancelled.INSTANCE
    }

    @JvmStatic
    suspend fun triggerEntrance(
        request: TriggerRequest,
        params: QsnTrackParams,
        result: QsnTriggerResultModel
    ): TriggerState {
        // A handler from params.callback takes precedence, and the entrances list is consulted
        // only when there is no callback or it returns null.
        var handler = params.callback?.createHandler(params, result)
        if (handler == null) {
            handler = entrances.firstNotNullOfOrNull { it.createHandler(params, result) }
        }
        if (handler == null) {
            QsnLogUtil.log("no entrance match it!")
            return TriggerState.Failed.INSTANCE
        }

        val native = result.native
        val h5 = result.h5
        // The payload must match the handler type, and native is checked first. For example, a
        // result with both native and h5 models and an H5TriggerHandler falls through to the h5
        // branch.
        val state = when {
            // native
            native != null && handler is NativeTriggerHandler -> {
                // translateModel is given result.ruleId, so the model passed to the handler
                // carries the rule id.
                val nativeWithRuleId = native.translateModel(native, result.ruleId)

                handler.handle(request, nativeWithRuleId)
            }
            // h5 dialog
            h5 != null && handler is H5TriggerHandler -> {
                val h5WithRuleId = h5.translateModel(h5, result.ruleId)

                handler.handle(request, h5WithRuleId)
            }
            else -> {
                AppLogger.wtf("can not match entrance!!!")
                TriggerState.Failed.INSTANCE
            }
        }
        // mHandler is set even when no branch matched and the state is Failed.
        request.mHandler = handler
        // A null state from handle is reported as Failed.
        return state ?: TriggerState.Failed.INSTANCE
    }

    /**
     * Shared by every trigger call and read by triggerEvent for its duplicate check.
     */
    @JvmField val tasks = mutableListOf<TriggerRequest>()

    /**
     * EventBus delivers this on the main thread, and returning to the app retries loading the init
     * config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackToApp(event: BackToAppEvent?) {
        AppLogger.getLogger("QsnLogger").error("onBackToApp")
        configStore.tryFetchInitConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountStatusEvent(event: AccountStatusEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        // A network change makes the same init config retry as returning to the app.
        configStore.tryFetchInitConfig()
    }
}
