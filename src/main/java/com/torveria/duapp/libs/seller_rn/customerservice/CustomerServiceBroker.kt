/*
 * Brokers messages between React Native runtimes in one process. One runtime, the session list, is
 * the owner and holds the IM core, while chat-page runtimes register as clients bound to their
 * activity. A client's command goes through invoke, is checked against the client's conversation
 * leases, and is emitted to the owner under a fresh requestId. The owner answers through resolve,
 * which completes the stored callback. The entry points wrapped in runOnMain mutate the shared
 * endpoint list, the owner slot and the pending map on the main thread. Whenever the owner or
 * account changes, the pending requests and leases tied to the old state are failed or dropped.
 */
package com.torveria.duapp.libs.seller_rn.customerservice

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.CallbackRunnable
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceAccount.Account
import com.torveria.duapp.modules.rn.utils.ReactUtils
import java.lang.ref.WeakReference
import java.util.UUID
import org.greenrobot.eventbus.EventBus

object CustomerServiceBroker {
    // A React runtime registered with the broker, together with the conversation leases its pages hold.
    data class Endpoint(
        val context: WeakReference<ReactApplicationContext>,
        val account: Account,
        val uuid: String = "",
        val activity: WeakReference<CustomerServiceActivity>? = null,
        val leases: MutableMap<String, String> = mutableMapOf(),
        var jsVisible: Boolean = false,
    )

    // A command forwarded to the owner runtime that is still waiting for its result.
    private data class Pending(
        val client: Endpoint,
        val owner: Endpoint,
        val callback: Callback,
        val timeout: Runnable,
    )

    /**
     * Event sent to the owner carrying a client command; it is also used for fire-and-forget
     * commands from sendCommand.
     */
    private const val COMMAND_EVENT = "customerServiceIMCoreCommand"
    private const val EVENT = "customerServiceIMCoreEvent"
    private const val READY_EVENT = "customerServiceIMCoreOwnerChanged"
    private const val LIST_OPEN_EVENT = "gotoPushMsgList"
    private const val HOME_TAB_EVENT = "customerServiceMessageTabEntered"
    private const val VERSION = 2
    /**
     * The CallbackRunnable for each request is posted this long after the command is forwarded,
     * and completePending removes it again.
     */
    private const val COMMAND_TIMEOUT_MS = 30_000L
    /**
     * invoke refuses new commands once this many are waiting, so an owner that never answers
     * cannot make the map grow without limit.
     */
    private const val MAX_PENDING = 256
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only client runtimes; the owner lives in currentEndpoint and is never added here, so
     * broadcasts over this list do not reach it.
     */
    val endpoints = mutableListOf<Endpoint>()
    var currentEndpoint: Endpoint? = null
    /**
     * Keyed by requestId, so a late or repeated answer finds nothing once the entry is removed.
     */
    private val pendingRequests = linkedMapOf<String, Pending>()

    fun registerOwner(context: ReactApplicationContext, callback: Callback) = runOnMain {
        val ownerAccount = CustomerServiceAccount.currentAccount()
        // Only the session-list mini program may become owner, and only after an account exists.
        if (ReactUtils.resolveMiniId(context) != "DuCustomerServiceSessionListRN" || ownerAccount == null) {
            invokeError(callback, "列表账号尚未就绪")
            return@runOnMain
        }
        // Clients of another account are released and their pages finished. The activity is read
        // before releaseEndpoint removes the endpoint.
        endpoints.filter { it.account != ownerAccount }.toList().forEach { endpoint ->
            val activity = endpoint.activity?.get()
            releaseEndpoint(endpoint)
            if (activity != null) {
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceBroker\$registerOwner\$1",
                    "invoke",
                )
                activity.finish()
            }
        }
        val previous = currentEndpoint
        // Re-registering the same live runtime is idempotent and keeps the existing pending
        // requests.
        if (previous?.context?.get() === context && isActive(previous)) {
            invokeResult(callback, mapOf("ready" to true, "version" to VERSION))
            return@runOnMain
        }
        if (previous != null) {
            // A live owner in a different activity blocks the takeover. An inactive owner, or one
            // in the same activity such as a reloaded runtime, is cleared and replaced.
            if (isActive(previous) && previous.context.get()?.currentActivity !== context.currentActivity) {
                invokeError(callback, "已有客服列表持有 Core")
                return@runOnMain
            }
            clearOwner(previous)
        }
        // The owner endpoint has no uuid, no activity and no leases of its own.
        currentEndpoint = Endpoint(
            WeakReference(context),
            ownerAccount,
        )
        invokeResult(callback, mapOf("ready" to true, "version" to VERSION))
        // Clients learn the new readiness first; then an EventBus event is posted for native
        // listeners.
        notifyOwnerChanged()
        EventBus.getDefault().post(CustomerServiceConstants())
    }

    fun registerClient(context: ReactApplicationContext, uuid: String, callback: Callback) =
        runOnMain {
            val account = CustomerServiceAccount.currentAccount()
            val activity = context.currentActivity as? CustomerServiceActivity
            // The chat page must be the live, non-finishing CustomerServiceActivity for the
            // current account, and the uuid must not be blank.
            if (ReactUtils.resolveMiniId(context) != "DuCustomerServiceChatPageRN" || uuid.isBlank() || account == null || activity == null || activity.isFinishing || activity.account != account) {
                invokeError(callback, "独立客服容器尚未就绪")
                return@runOnMain
            }
            // A runtime that is already registered gets success only if its uuid and account are
            // unchanged, so it cannot rebind under a new identity.
            findEndpoint(context)?.let {
                if (it.uuid == uuid && it.account == account) {
                    invokeResult(callback, mapOf("registered" to true))
                } else {
                    invokeError(callback, "页面身份已变化")
                }
                return@runOnMain
            }
            // A uuid or an activity can belong to only one runtime at a time.
            if (endpoints.any { it.uuid == uuid || it.activity?.get() === activity }) {
                invokeError(callback, "客服容器已绑定其他 Runtime")
                return@runOnMain
            }
            endpoints += Endpoint(
                WeakReference(context),
                account,
                uuid,
                WeakReference(activity),
            )
            // The first runtime registered in an activity becomes its flow root, and later ones
            // leave it unchanged.
            if (activity.flowRootUUID.isBlank()) activity.flowRootUUID = uuid
            invokeResult(callback, mapOf("registered" to true))
        }

    fun getAccount(context: ReactApplicationContext, callback: Callback) = runOnMain {
        // The owner is checked first, so the same call serves both the list runtime and chat
        // runtimes.
        val endpoint = currentEndpoint?.takeIf { it.context.get() === context } ?: findEndpoint(context)
        if (!isActive(endpoint)) {
            invokeError(callback, "账号或页面已失效")
            return@runOnMain
        }
        val account = endpoint!!.account
        invokeResult(
            callback,
            mapOf(
                "userId" to account.userId,
                "merchantId" to account.merchantId,
                "agentId" to MmkvUtils.get("", "DW_SELLER_AGENTID", null),
            ),
        )
    }

    // Runs the action only while the given runtime still owns the core for the same account.
    fun withOwnerAccount(
        context: ReactApplicationContext,
        userId: String,
        merchantId: String,
        callback: Callback,
        action: () -> Unit,
    ) = runOnMain {
        val owner = currentEndpoint
        // Rejects the call if the core moved to another runtime or the account switched since JS
        // read it via getAccount.
        if (owner == null || !isActive(owner) || owner.context.get() !== context ||
            owner.account.userId != userId || owner.account.merchantId != merchantId
        ) {
            invokeError(callback, "账号已变化，请重新进入")
            return@runOnMain
        }
        action()
        invokeResult(callback, mapOf("saved" to true))
    }

    /**
     * Returns null for a uuid whose runtime or account is no longer active, even if the activity
     * still exists.
     */
    fun findActivity(uuid: String): CustomerServiceActivity? =
        endpoints.firstOrNull { it.uuid == uuid && isActive(it) }?.activity?.get()

    fun isOwner(context: ReactApplicationContext): Boolean =
        currentEndpoint?.context?.get() === context && isActive(currentEndpoint)

    fun ready(callback: Callback) = runOnMain {
        invokeResult(callback, mapOf("ready" to isActive(currentEndpoint), "version" to VERSION))
    }

    fun invoke(callback: Callback, context: ReactApplicationContext, params: HashMap<String, Any?>) =
        runOnMain {
            val client = findEndpoint(context)
            val owner = currentEndpoint
            // Client and owner must both be live and on the same account, or the command could
            // reach another user's core.
            if (client == null || owner == null || !isActive(client) || !isActive(owner) || client.account != owner.account) {
                invokeError(callback, "客服服务或账号已变化，请重试")
                return@runOnMain
            }
            val activity = client.activity?.get()
            if (activity == null || activity.isFinishing || pendingRequests.size >= MAX_PENDING) {
                invokeError(callback, "页面已关闭或请求过多")
                return@runOnMain
            }
            val command = params.toMutableMap()
            val pageInstanceId = command["pageInstanceId"] as? String
            val type = command["type"] as? String
            // Message commands require a lease whose topic equals the command's topic. A command
            // with no topic never matches, because lease values are strings and the lookup value
            // is null.
            if (type in setOf("sendText", "sendMessage", "revokeMessage", "sendAction", "noteKeyPress", "loadMoreMessages") &&
                client.leases.values.none { it == command["topic"] }
            ) {
                invokeError(callback, "当前页面未持有该会话")
                return@runOnMain
            }
            if (type in setOf("openConversation", "setConversationVisible", "releasePageLease", "closeConversation")) {
                // Lease commands need a pageInstanceId that no other runtime holds, so one page
                // cannot take over another runtime's lease.
                if (pageInstanceId.isNullOrBlank() || endpoints.any { it !== client && it.leases.containsKey(pageInstanceId) }) {
                    invokeError(callback, "会话页面身份不匹配")
                    return@runOnMain
                }
                if (type == "openConversation") {
                    // Only a chat page whose miniUUID matches its own runtime may open a
                    // conversation. The lease is recorded before forwarding, with an empty topic
                    // if none was given.
                    if (activity.pageName != "DuChartPage" || command["miniUUID"] != client.uuid) {
                        invokeError(callback, "只有当前聊天容器可以打开会话")
                        return@runOnMain
                    }
                    client.leases[pageInstanceId] = command["topic"] as? String ?: ""
                } else if (!client.leases.containsKey(pageInstanceId)) {
                    // Releasing a lease that is already gone counts as success, while the other
                    // lease commands report that the page was released.
                    if (type == "releasePageLease") invokeResult(callback, mapOf("released" to true)) else invokeError(callback, "会话页面已释放")
                    return@runOnMain
                }
                if (type == "setConversationVisible") {
                    // JS cannot claim visibility on its own. visible stays true only if it was
                    // true and the native page is really on top, e.g. true from JS with the
                    // activity in the background becomes false.
                    command["visible"] = command["visible"] == true && isActivityVisible(client)
                }
                // The lease is dropped before the command is forwarded, so later message commands
                // for that topic are refused at once.
                if (type == "releasePageLease" || type == "closeConversation") client.leases.remove(pageInstanceId)
            }
            val requestId = UUID.randomUUID().toString()
            val timeout = CallbackRunnable(requestId, 2)
            pendingRequests[requestId] = Pending(client, owner, callback, timeout)
            mainHandler.postDelayed(timeout, COMMAND_TIMEOUT_MS)
            // If the emit fails because the owner runtime is gone or throws, the request fails at
            // once instead of waiting for the timeout.
            if (!sendEvent(
                    owner,
                    COMMAND_EVENT,
                    mapOf("version" to VERSION, "requestId" to requestId, "command" to command),
                )
            ) {
                completePending(null, requestId, "列表 Core 已不可用")
            }
        }

    fun resolve(context: ReactApplicationContext, params: HashMap<String, Any?>) = runOnMain {
        val requestId = params["requestId"] as? String ?: return@runOnMain
        val pending = pendingRequests[requestId]
        // Only the owner that received the command may answer, so answers from a runtime replaced
        // since forwarding are ignored.
        if (pending == null || pending.owner.context.get() !== context || pending.owner !== currentEndpoint) return@runOnMain
        val error = params["error"] as? Map<String, Any?>
        // If an error map is present, the request fails with its message, or a default when
        // message is missing, even when data is also sent.
        completePending(params["data"], requestId, error?.let { it["message"]?.toString() ?: "客服请求失败" })
    }

    fun publish(context: ReactApplicationContext, params: HashMap<String, Any?>) = runOnMain {
        // Only the live owner may broadcast, and events go only to clients on the owner's account.
        if (currentEndpoint?.context?.get() !== context || !isActive(currentEndpoint)) return@runOnMain
        val active = endpoints.filter { isActive(it) && it.account == currentEndpoint?.account }
        active.toList().forEach { sendEvent(it, EVENT, params) }
    }

    fun setVisible(context: ReactApplicationContext, uuid: String, pageInstanceId: String, visible: Boolean) =
        runOnMain {
            // Ignored unless the caller's uuid matches and it holds the named lease.
            findEndpoint(context)?.takeIf { it.uuid == uuid && pageInstanceId in it.leases }?.let {
                it.jsVisible = visible
                updateVisibility(it)
            }
        }

    /**
     * Called on native lifecycle changes so the core hears about visibility even when JS sent
     * nothing.
     */
    fun activityVisibility(activity: CustomerServiceActivity) = runOnMain {
        endpoints.filter { it.activity?.get() === activity }.forEach(::updateVisibility)
    }

    fun notifyHomeTabChanged(from: String?, to: String) = runOnMain {
        // Emits only on entering "reception" from a different, non-empty tab, e.g. "mine" to
        // "reception" emits, while null to "reception" or "reception" to "reception" emits
        // nothing.
        if (from.isNullOrEmpty() || from == to || to != "reception") return@runOnMain
        val owner = currentEndpoint?.takeIf(::isActive) ?: return@runOnMain
        sendEvent(
            owner,
            HOME_TAB_EVENT,
            mapOf("fromTab" to from, "toTab" to to),
        )
    }

    fun notifyListOpened() = runOnMain {
        currentEndpoint?.takeIf(::isActive)?.let {
            sendEvent(
                it,
                LIST_OPEN_EVENT,
                emptyMap(),
            )
        }
    }

    fun releaseActivity(activity: CustomerServiceActivity) = runOnMain {
        endpoints.filter { it.activity?.get() === activity }.forEach(::releaseEndpoint)
    }

    fun detach(context: ReactApplicationContext) = runOnMain {
        findEndpoint(context)?.let(::releaseEndpoint)
        // A runtime may be looked up both as a client and as the owner, so both registrations are
        // cleared.
        currentEndpoint?.takeIf { it.context.get() === context }?.let(::clearOwner)
    }

    fun reset() = runOnMain {
        // Activities are gathered before releasing, since releaseEndpoint removes the endpoints
        // that reference them.
        val activities = endpoints.mapNotNull { it.activity?.get() }.distinct()
        endpoints.toList().forEach(::releaseEndpoint)
        // The owner slot is emptied directly, without clearOwner, so no owner-changed event is
        // emitted.
        currentEndpoint = null
        activities.forEach {
            ActivityAop.onPreFinish(
                it,
                "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceBroker\$reset\$1",
                "invoke",
            )
            it.finish()
        }
    }

    private fun findEndpoint(context: ReactApplicationContext): Endpoint? =
        endpoints.firstOrNull { it.context.get() === context }

    /**
     * False for null, for an endpoint of a different account than the current one, or when its
     * runtime has no active catalyst instance.
     */
    fun isActive(endpoint: Endpoint?) = endpoint != null &&
        endpoint.account == CustomerServiceAccount.currentAccount() &&
        endpoint.context.get()?.hasActiveCatalystInstance() == true

    /**
     * Visible only when JS reported visible and the activity is shown, not finishing, and is the
     * instance ActivityUtils.getTopActivity() returns.
     */
    fun isActivityVisible(endpoint: Endpoint): Boolean =
        endpoint.jsVisible &&
            endpoint.activity?.get()?.let { activity ->
                activity.visible && !activity.isFinishing && ActivityUtils.getTopActivity() === activity
            } == true

    // Finishes older chat pages of the same task once this one is shown, then reports visibility of each lease.
    private fun updateVisibility(endpoint: Endpoint) {
        val visible = isActivityVisible(endpoint)
        if (visible && endpoint.leases.isNotEmpty()) {
            val activity = endpoint.activity?.get()
            if (activity != null && activity.visible && !activity.isFinishing &&
                ActivityUtils.getTopActivity() === activity &&
                activity.pageName == "DuChartPage"
            ) {
                // Older means same task, lower orderId and also a chat page. Each one is released
                // before it is finished.
                ActivityUtils.getActivityList()
                    .mapNotNull { it as? CustomerServiceActivity }
                    .filterNot { it === activity }
                    .filter {
                        it.taskId == activity.taskId &&
                            it.orderId < activity.orderId &&
                            it.pageName == "DuChartPage"
                    }
                    .forEach { older ->
                        releaseActivity(older)
                        ActivityAop.onPreFinish(
                            older,
                            "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity",
                            "onChatVisible",
                        )
                        older.finish()
                    }
            }
        }
        // Every lease reports the visibility computed now, so a page finished above can change
        // later results.
        endpoint.leases.forEach { (pageInstanceId, topic) ->
            sendCommand(
                mapOf(
                    "type" to "setConversationVisible",
                    "pageInstanceId" to pageInstanceId,
                    "topic" to topic,
                    "visible" to isActivityVisible(endpoint),
                ),
            )
        }
    }

    /**
     * A fresh requestId is generated but never stored, so the owner's answer falls through in
     * resolve and no callback runs.
     */
    private fun sendCommand(command: Map<String, Any>) {
        currentEndpoint?.takeIf(::isActive)?.let { owner ->
            sendEvent(
                owner,
                COMMAND_EVENT,
                mapOf("version" to VERSION, "requestId" to UUID.randomUUID().toString(), "command" to command),
            )
        }
    }

    @JvmStatic
    fun completePending(data: Any?, requestId: String, error: String?) {
        // Removing first makes completion happen once; whichever of resolve, the timeout or a
        // release comes second returns here.
        val pending = pendingRequests.remove(requestId) ?: return
        mainHandler.removeCallbacks(pending.timeout)
        val context = pending.client.context.get()
        // If the client runtime is gone, the callback is dropped without being invoked, since
        // nothing can receive it.
        if (context == null || !context.hasActiveCatalystInstance()) return
        // Even a successful answer becomes an error if the account or owner changed while the
        // request was in flight.
        if (!isActive(pending.client) || pending.owner !== currentEndpoint || !isActive(pending.owner)) {
            invokeError(pending.callback, "客服账号或服务已变化")
        } else if (error != null) {
            invokeError(pending.callback, error)
        } else {
            invokeResult(pending.callback, data)
        }
    }

    private fun releaseEndpoint(endpoint: Endpoint) {
        // Each held lease is released in the core before being forgotten locally; the keys are
        // copied because clear follows.
        endpoint.leases.keys.toList().forEach { pageInstanceId ->
            sendCommand(mapOf("type" to "releasePageLease", "pageInstanceId" to pageInstanceId))
        }
        endpoint.leases.clear()
        // Requests still waiting for this client fail before the endpoint is removed, so none
        // outlives its page.
        pendingRequests.filterValues { it.client === endpoint }.keys.toList().forEach {
            completePending(null, it, "页面已关闭")
        }
        endpoints.remove(endpoint)
    }

    private fun clearOwner(owner: Endpoint) {
        // A stale owner reference, e.g. one already replaced by registerOwner, must not clear its
        // successor.
        if (currentEndpoint !== owner) return
        pendingRequests.keys.toList().forEach { completePending(null, it, "列表 Core 已重建") }
        currentEndpoint = null
        // Leases were granted by the old core, so all of them are dropped and pages must reopen
        // conversations with the new one.
        endpoints.forEach { it.leases.clear() }
        notifyOwnerChanged()
    }

    private fun notifyOwnerChanged() {
        // Only clients are notified; the ready flag is false after clearOwner, since
        // currentEndpoint is then null.
        endpoints.toList().forEach {
            sendEvent(
                it,
                READY_EVENT,
                mapOf("ready" to isActive(currentEndpoint), "version" to VERSION),
            )
        }
    }

    /**
     * Returns true only when the runtime exists, has an active catalyst instance and emitted
     * without a RuntimeException; a collected context gives false.
     */
    private fun sendEvent(endpoint: Endpoint, eventName: String, params: Map<String, Any?>) =
        endpoint.context.get()?.let { context ->
            try {
                context.hasActiveCatalystInstance().also {
                    if (it) {
                        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit(eventName, Arguments.makeNativeMap(params))
                    }
                }
            } catch (_: RuntimeException) {
                false
            }
        } == true

    private fun invokeResult(callback: Callback, data: Any?) {
        // Maps and lists are converted to native bridge types, and other values pass through
        // unchanged, with data always in the second argument.
        callback.invoke("", when (data) {
            is Map<*, *> -> Arguments.makeNativeMap(data as Map<String, Any?>)
            is List<*> -> Arguments.makeNativeArray(data as List<Any?>)
            else -> data
        })
    }

    private fun invokeError(callback: Callback, message: String?) =
        callback.invoke(Arguments.makeNativeMap(mapOf("code" to "CUSTOMER_SERVICE_BROKER", "message" to message)), null)

    fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs inline, so effects are visible to the caller before it
        // returns; on other threads it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }
}
