/*
 * Decides whether to show a questionnaire entrance for a page and scene, and shows it.
 * triggerEvent checks the page id against the loaded config and keeps one session per owner, page
 * and scene. It then starts a coroutine that runs fetchTriggerEvent and, if the server reports a
 * hit, runs triggerEntrance. The two suspend functions pass data through the shared
 * TriggerSession: fetchTriggerEvent stores the server result in session.lastResult, and the
 * coroutine reads it back. configStore and tasks are shared across all calls, and the event
 * subscribers reload the init config on network change and on return to the app.
 */
package com.torveria.duapp.modules.qsn_common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.qsn.track.DeferredTriggerHandler
import app.qsn.track.H5TriggerHandler
import app.qsn.track.NativeTriggerHandler
import app.qsn.track.TriggerFactory as QsnComponentFactory
import app.qsn.track.QsnResult
import app.qsn.track.QsnTrackParams
import app.qsn.track.TriggerHandler
import app.qsn.track.TriggerResult
import app.qsn.track.TriggerSession

import app.router.ServiceLocator

import app.input.QsnLogUtil

import app.log2.AppLogger

import com.torveria.duapp.common.event.BackToAppEvent
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.qsn_common.config.QsnConfigStore
import com.torveria.duapp.modules.qsn_common.config.QsnPageRuleConfig
import com.torveria.duapp.modules.qsn_common.impl.MallH5DialogEntranceFactory as MallEntranceFactory
import com.torveria.duapp.modules.qsn_common.impl.QsnH5ComponentFactory
import com.torveria.duapp.modules.qsn_common.impl.MallNativeQuestionEntranceFactory as QsnNativeComponentFactory
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import com.torveria.duapp.modules.qsn_common.net.QsnFacade

import events.AccountStatusEvent
import network.NetworkChangeEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 问卷触发管理类
 */
object QsnHelper {


    /**
     * 全局问卷配置Store
     */
    val configStore = QsnConfigStore()

    /**
     * 封装一层[QsnComponentFactory]，方便组合进行管理
     */
    private val entraceHandlers: List<QsnComponentFactory> = listOf(
        QsnH5ComponentFactory(),
        MallEntranceFactory(),
        QsnNativeComponentFactory(),
    )

    /**
     * 正在进行的session
     */
    @JvmField
    val tasks = ArrayList<TriggerSession>()

    /**
     * 查询触发结果数据
     *
     * @param pageId  pageId
     * @param scene   决策埋点参数
     * @param session TriggerSession
     */
    private suspend fun fetchTriggerEvent(
        pageId: Int,
        scene: QsnTrackParams,
        session: TriggerSession
    ): TriggerResult {
        // 1. 通过pageId获取页面配置
        val config = configStore.fetchPageConfigAsync(
            pageId,
            scene.cancelled,
            scene
        ).await()

        // The shared instance is the marker for a missing page config. This path disposes the
        // session before returning.
        if (config == QsnPageRuleConfig.instance) {
            AppLogger.tag("QsnLogger").error("can not find pageConfig, $pageId")
            session.dispose(false)
            return TriggerResult.ResultSix.INSTANCE
        }

        // 2. 在[config.pageRules]中根据SceneType匹配出具体的rule
        val sceneType = scene.sceneType
        // The first rule whose sceneType equals the scene's wins, so any later rules with the same
        // sceneType are never used.
        val rule = config.pageRules.firstOrNull { it.sceneType == sceneType }
        if (rule == null) {
            AppLogger.tag("QsnLogger").error("can not match any rule!!, destroy it, "+session.describe())
            session.dispose(false)
            return TriggerResult.ResultSix.INSTANCE
        }

        // 3. 校验问卷到期时间，这个时间是通过业务系统返回给客户端，然后客户端本地缓存
        val current = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
        // With no stored entry the expiry is 0L. Example: 60,000 ms have passed since init and the
        // stored expiry is 90,000, so 60,000 < 90,000 and ResultFive is returned. Unlike the other
        // early exits, this path leaves the session undisposed.
        val expire = configStore.expireTimes[rule.id] ?: 0L
        if (current < expire) {
            AppLogger.tag("QsnLogger").error("can not triggerEvent before ${expire}, now is $current, ${session.describe()}")
            return TriggerResult.ResultFive.INSTANCE
        }

        // 4. 对符合要求的规则进行延迟执行
        if (rule.delaySeconds > 0) {
            // Example: delaySeconds 3 suspends for 3000 ms. When triggerEvent sets a timeout, this
            // wait counts against it.
            delay(rule.delaySeconds*1000L)
        }

        // 5. 请求触发结果
        val result = QsnFacade.fetchTriggerResult(
            rule.id,
            sceneType,
            scene.params
        ).dataOrNull()

        AppLogger.tag("QsnLogger").error("fetchTriggerResult ${session.describe()}, result: $result")
        // dataOrNull yields null when the request produced no data. The session is then disposed,
        // so no entrance follows.
        if (result == null) {
            session.dispose(false)
            return TriggerResult.ResultNine.INSTANCE
        }

        // 6. 更新过期时间
        configStore.updateExpire(rule.id, result.ruleExpire)

        // 后续完成后可通过session【TriggerSession】做对应操作
        session.lastResult = result
        // The success signal is session.lastResult, not this value. triggerEvent returns this
        // value directly only when lastResult stayed null.
        return TriggerResult.ResultSix.INSTANCE
    }

    /**
     * 处理触发埋点
     */
    private suspend fun triggerEntrance(
        session: TriggerSession,
        scene: QsnTrackParams,
        trigger: QsnTriggerResultModel
    ): TriggerResult {
        // 每种事件入口都定义了对应的父类型，获取匹配的组件实例[QsnComponentFactory],并创建handler[TriggerHandler]
        var handler: TriggerHandler<*>? = scene.hook?.createHandler(scene, trigger)
        if (handler == null) {
            // Factories are tried in list order: H5, then mall dialog, then native. The first
            // non-null handler is used.
            for (factory in entraceHandlers) {
                handler = factory.createHandler(scene, trigger)
                if (handler != null) {
                    break
                }
            }
        }

        if (handler == null) {
            QsnLogUtil.logMessage("no entrance match it!")
            return TriggerResult.ResultFour.INSTANCE
        }

        // ResultFour is kept when the handler returns null from handle or when its type does not
        // match the payload present.
        var result: TriggerResult = TriggerResult.ResultFour.INSTANCE

        val native = trigger.native
        val h5 = trigger.h5
        // The handler's type must agree with the payload. When both native and h5 are set, the
        // native pair is checked first.
        if (native != null && handler is NativeTriggerHandler) {
            val param = native.translateModel(native, trigger.ruleId)
            result = handler.handle(session, param) ?: result
        } else if (h5 != null && handler is H5TriggerHandler) {
            val param = h5.translateModel(h5, trigger.ruleId)
            result = handler.handle(session, param) ?: result
        } else {
            AppLogger.d("can not match entrance!!!")
        }

        // The handler is recorded on the session even when neither branch ran.
        session.currentHandler = handler
        return result
    }

    /**
     * 触发事件，之后查询对应的数据并触发入口
     *
     * @param lifecycleOwner 生命周期
     * @param pageId         pageId
     * @param sceneInfo      决策埋点参数
     */
    fun triggerEvent(
        lifecycleOwner: LifecycleOwner,
        pageId: Int,
        sceneInfo: QsnTrackParams
    ): QsnResult {
        // 1. 校验pageId, 只有[QsnHelper#configStore.pageIds]中的对应pageId才能触发
        if (!configStore.pageIds.contains(pageId)) {
            AppLogger.tag("QsnLogger").error("pageId:$pageId not in initConfig")
            return TriggerResult.ResultSix.INSTANCE
        }

        // 同一个lifecycleOwner、pageId和场景参数只保留一个任务
        val oldTrigger = tasks.firstOrNull {
            it.lifecycleOwner == lifecycleOwner && it.pageId == pageId && it.sceneInfo == sceneInfo
        }
        if (oldTrigger != null) {
            AppLogger.tag("QsnLogger").error(
                "triggerEvent hasTask before, {pageId:$pageId, sceneType:${sceneInfo.sceneType}," +
                        "extra:${sceneInfo.params}}"
            )

            // 默认第一次绑定的才有效
            if (!sceneInfo.useCurrent) {
                return TriggerResult.ResultSix.INSTANCE
            }
            // 使用最新绑定的，会将之前的存在的session给清理掉
            oldTrigger.dispose(true)
        }

        // 2. 创建新的session
        val session = TriggerSession(lifecycleOwner, pageId, sceneInfo)
        AppLogger.tag("QsnLogger").error("triggerEvent ${session.describe()}")
        // Registering the session here lets later calls for the same owner, page and scene find it
        // in the duplicate check above.
        tasks.add(session)

        // 3. 绑定生命周期
        lifecycleOwner.lifecycle.addObserver(session.lifecycleObserver)

        // 协程处理任务调用
        val job = lifecycleOwner.lifecycleScope.async(Dispatchers.Main) {
            AppLogger.tag("QsnLogger").error("triggerEvent launched ${session.describe()}")
            // A timeout of zero or less means no limit. Otherwise, example: timeoutMillis 5000
            // with a rule delay of 10 s exceeds the limit, withTimeoutOrNull returns null, and the
            // result is ResultEight.
            var result: TriggerResult = if (sceneInfo.timeoutMillis <= 0) {
                fetchTriggerEvent(pageId, sceneInfo, session)
            } else {
                // 用于控制问卷执行时间
                withTimeoutOrNull(sceneInfo.timeoutMillis) {
                    fetchTriggerEvent(pageId, sceneInfo, session)
                } ?: TriggerResult.ResultEight.INSTANCE
            }

            // lastResult is set only by the final step of fetchTriggerEvent, so every early exit
            // there falls into the null branch.
            val lastResult = session.lastResult
            if (lastResult == null) {
                return@async result
            } else if (!lastResult.isMatch) {
                QsnLogUtil.logMessage("fetchTriggerResult, is not Hit")
                return@async TriggerResult.ResultNine.INSTANCE
            }

            // 调用入口方法
            result = triggerEntrance(session, sceneInfo, lastResult)
            return@async result
        }

        // The job is kept on the session and wrapped in a DeferredTriggerHandler, so the caller
        // gets a result object right away while the outcome stays pending.
        session.job = job
        return DeferredTriggerHandler(job)
    }

    /**
     * Each network change reloads the init config on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        configStore.fetchInitConfig()
    }

    /**
     * Returning to the app also reloads the init config, after logging the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackToApp(event: BackToAppEvent?) {
        AppLogger.tag("QsnLogger").error("onBackToApp")
        configStore.fetchInitConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountStatusEvent(event: AccountStatusEvent) {
        throw NullPointerException()
    }

}
