/*
 * Wraps each HomeService endpoint in a call that builds a request body with pairsToParams and
 * passes the resulting ApiCall to ApiFacade.doRequest together with the caller's
 * ToastErrorCallback, so results and errors come back through that callback. queryTouchPageList is
 * the exception: it is suspending and returns whatever getRequest yields for the call. All methods
 * share one service proxy, which is created on first use.
 */
package com.torveria.duapp.libs.seller_homes.http

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_common.model.TouchPageListModel
import com.torveria.duapp.libs.seller_homes.common.api.getRequest
import com.torveria.duapp.libs.seller_homes.common.model.FixedNotificationInfo
import com.torveria.duapp.libs.seller_homes.common.model.ImportMessageModel
import com.torveria.duapp.libs.seller_homes.home.model.CheckPushAccountResult
import com.torveria.duapp.libs.seller_homes.home.model.HomeBottomNavigateModel
import com.torveria.duapp.libs.seller_homes.home.model.SwitchAccountResultModel

object HomeFacade {

    /**
     * A Kotlin lazy delegate defaults to synchronized initialization, so concurrent first calls
     * still share one proxy, and ApiFacade.getApi does not run until some endpoint is first
     * called.
     */
    private val serviceApi by lazy {
        ApiFacade.getApi(HomeService::class.java)
    }

    fun bottomNavigate(callback: ToastErrorCallback<HomeBottomNavigateModel>) {
        // pairsToParams is called with no pairs, so no caller-supplied fields go into this request
        // body.
        ApiFacade.doRequest(serviceApi.bottomNavigate(pairsToParams()), callback)
    }

    /**
     * Both IDs are nullable and are passed through unchanged under the keys pushAgentId and
     * pushUserId; pushUserId defaults to null when the caller omits it.
     */
    fun checkPushAccount(
        pushAgentId: Long?,
        pushUserId: Long? = null,
        callback: ToastErrorCallback<CheckPushAccountResult>
    ) {
        ApiFacade.doRequest(
            serviceApi.checkPushAccount(
                pairsToParams(
                    "pushAgentId" to pushAgentId,
                    "pushUserId" to pushUserId
                )
            ), callback
        )
    }

    fun getNotificationTodoRender(callback: ToastErrorCallback<FixedNotificationInfo>) {
        ApiFacade.doRequest(serviceApi.getNotificationTodoRender(pairsToParams()), callback)
    }

    fun queryImportMessage(callback: ToastErrorCallback<ImportMessageModel>) {
        ApiFacade.doRequest(serviceApi.queryImportMessage(pairsToParams()), callback)
    }

    /**
     * The outcome is delivered to the calling coroutine as getRequest's return value rather than
     * through a toast callback.
     */
    suspend fun queryTouchPageList() = getRequest(serviceApi.queryTouchPageList(pairsToParams()))

    /**
     * source is the only required value; accountCode and currentToken default to null and are
     * passed under their own keys.
     */
    fun switchAccount(
        source: Int,
        accountCode: String? = null,
        currentToken: String? = null,
        callback: ToastErrorCallback<SwitchAccountResultModel>
    ) {
        ApiFacade.doRequest(
            serviceApi.switchAccount(
                pairsToParams(
                    "source" to source,
                    "accountCode" to accountCode,
                    "currentToken" to currentToken
                )
            ), callback
        )
    }
}
