/*
 * Routes requests to open a customer-service chat or list into CustomerServiceActivity or
 * HomeActivity. open checks the account and page, then stores a single Pending request and posts
 * consumeTask 30 seconds ahead. It either starts the chat at once through consume, or brings
 * HomeActivity forward so a later consume call can finish the job. Before launching, consume
 * re-checks the account, the endpoint and which activity is on top. clearPending drops the request
 * and cancels consumeTask; showList and finishSetupFlow call it before changing screens, and open,
 * showList and consume wrap their work in CustomerServiceBroker.runOnMain.
 */
package com.torveria.duapp.libs.seller_homes.customerservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceAccount
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceBroker
import org.json.JSONObject
import java.lang.ref.WeakReference

internal object CustomerServiceNavigator {
    /**
     * coldStart records that no live HomeActivity existed when the request was made; source is
     * weak so a held request does not keep the calling activity alive.
     */
    data class Pending(
        val params: Map<String, String?>,
        val account: CustomerServiceAccount.Account,
        val source: WeakReference<Activity>?,
        val coldStart: Boolean,
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only one request is held at a time, and each accepted open call replaces the previous one.
     */
    @JvmField var pending: Pending? = null
    private val consumeTask = CustomerServiceLoadTimeout()

    fun open(context: Context?, params: Map<String, String?>) {
        CustomerServiceBroker.runOnMain {
            val account = CustomerServiceAccount.currentAccount() ?: return@runOnMain
            val page = params["customerServicePage"] ?: "DuChartPage"
            // A missing page key falls back to DuChartPage, and pages outside allowedPages are
            // dropped without storing anything.
            if (!CustomerServiceAccount.allowedPages.contains(page)) {
                return@runOnMain
            }
            // The chat page needs at least one identifying parameter
            if (page == "DuChartPage" &&
                arrayOf("userId", "sessionId", "topic", "orderNo")
                    .none { !params[it].isNullOrBlank() }
            ) {
                return@runOnMain
            }
            // A finishing or non-Activity context falls back to the current top activity, which
            // may itself be null.
            val activity = (context as? Activity)?.takeIf { !it.isFinishing }
                ?: ActivityUtils.getTopActivity()
            // The earlier post is removed before the new request is stored, so each request gets a
            // fresh 30_000 ms delay.
            mainHandler.removeCallbacks(consumeTask)
            pending = Pending(
                params = params.toMap(),
                account = account,
                source = activity?.let(::WeakReference),
                coldStart = findHomeActivity() == null,
            )
            mainHandler.postDelayed(consumeTask, 30_000L)
            // Fast path: the endpoint is already active and a source activity exists, so consume
            // can launch the chat now.
            if (CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint) && activity != null) {
                consume()
                return@runOnMain
            }
            val home = findHomeActivity()
            // With a live home only the badge is refreshed, and the request waits in pending for a
            // later consume call.
            if (home != null) {
                home.updateReceptionTabBadge()
                return@runOnMain
            }
            // With no home, coldStart was set true, so consume will later accept HomeActivity as
            // the top activity.
            if (context != null) {
                context.startActivity(
                    Intent(context, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                )
            }
        }
    }

    fun showList(context: Context?, params: Map<String, String?>) {
        CustomerServiceBroker.runOnMain {
            // The mere presence of either key takes this branch; blank values make finishSetupFlow
            // return without doing anything.
            if (params.containsKey("sourceMiniUUID") || params.containsKey("flowRootMiniUUID")) {
                finishSetupFlow(
                    sourceUuid = params["sourceMiniUUID"],
                    rootUuid = params["flowRootMiniUUID"],
                )
                return@runOnMain
            }
            // Dropping the pending request keeps a chat from opening over the list later.
            clearPending()
            val home = findHomeActivity()
            if (home != null) {
                home.showCustomerServiceTab()
                home.startActivity(
                    Intent(home, HomeActivity::class.java).apply {
                        // CLEAR_TOP with SINGLE_TOP brings the existing home to the front and
                        // removes activities above it.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("showCustomerServiceList", true)
                    }
                )
            } else {
                context?.startActivity(
                    Intent(context, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        putExtra("showCustomerServiceList", true)
                    }
                )
            }
        }
    }

    fun consume() {
        CustomerServiceBroker.runOnMain {
            val request = pending ?: return@runOnMain
            // A changed or logged-out account (currentAccount null) never equals the stored one,
            // so the request is discarded.
            if (request.account != CustomerServiceAccount.currentAccount()) {
                clearPending()
                return@runOnMain
            }
            // An inactive endpoint leaves the request in place so a later consume call can retry.
            if (!CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint)) {
                return@runOnMain
            }
            val top = ActivityUtils.getTopActivity() ?: return@runOnMain
            // Example: a cold-start request with top HomeActivity passes even when source is null;
            // a warm-start request passes only if top is the original source, otherwise the user
            // has moved on and the request is dropped.
            if (top != request.source?.get() &&
                (!request.coldStart || top !is HomeActivity)
            ) {
                clearPending()
                return@runOnMain
            }
            // Not yet resumed keeps the request pending; a top activity that is not a
            // LifecycleOwner yields null, which is not false, so it counts as resumed.
            if (top.isFinishing || ((top as? LifecycleOwner)
                    ?.lifecycle
                    ?.currentState
                    ?.isAtLeast(Lifecycle.State.RESUMED) == false)
            ) {
                return@runOnMain
            }
            clearPending()
            // pending is already cleared here, so a null account at this point drops the request
            // for good.
            val account = CustomerServiceAccount.currentAccount() ?: return@runOnMain
            top.startActivity(
                Intent(top, CustomerServiceActivity::class.java).apply {
                    putExtra("customerServiceParams", JSONObject(request.params).toString())
                    putExtra("customerServiceAccountUser", account.userId)
                    putExtra("customerServiceAccountMerchant", account.merchantId)
                }
            )
        }
    }

    fun clearPending() {
        pending = null
        mainHandler.removeCallbacks(consumeTask)
    }

    private fun finishSetupFlow(sourceUuid: String?, rootUuid: String?) {
        if (sourceUuid.isNullOrBlank() || rootUuid.isNullOrBlank()) {
            return
        }
        val source = CustomerServiceBroker.findActivity(sourceUuid) ?: return
        val root = CustomerServiceBroker.findActivity(rootUuid) ?: return
        val allowed = setOf(
            "CustomerServiceProtocolSignPage",
            "ReceptionSetupTaskPage",
        )
        // The close proceeds only when source is on top, both are alive, both are allowed setup
        // pages in one task, and source belongs to the rootUuid flow.
        if (ActivityUtils.getTopActivity() != source ||
            source.isFinishing ||
            root.isFinishing ||
            source.pageName !in allowed ||
            root.pageName !in allowed ||
            source.taskId != root.taskId ||
            source.flowRootUUID != rootUuid
        ) {
            return
        }
        // Collects every setup page in the same task and account that is the root or belongs to
        // its flow, source included.
        val setupActivities = ActivityUtils.getActivityList()
            .filterIsInstance<CustomerServiceActivity>()
            .filter {
                it.taskId == source.taskId &&
                    it.account == source.account &&
                    it.pageName in allowed &&
                    (it == root || it.flowRootUUID == rootUuid)
            }
        clearPending()
        // Other pages finish first and source last; each is released from the broker and reported
        // to ActivityAop before finish.
        setupActivities
            .filter { it !== source }
            .forEach {
                CustomerServiceBroker.releaseActivity(it)
                ActivityAop.onPreFinish(
                    it,
                    "com.torveria.duapp.libs.seller_homes.customerservice.CustomerServiceNavigator",
                    "finishSetupFlow",
                )
                it.finish()
            }
        CustomerServiceBroker.releaseActivity(source)
        ActivityAop.onPreFinish(
            source,
            "com.torveria.duapp.libs.seller_homes.customerservice.CustomerServiceNavigator",
            "finishSetupFlow",
        )
        source.finish()
    }

    fun findHomeActivity(): HomeActivity? {
        // Returns the first HomeActivity in ActivityUtils' list that is not finishing.
        return ActivityUtils.getActivityList()
            .filterIsInstance<HomeActivity>()
            .firstOrNull { !it.isFinishing }
    }
}
