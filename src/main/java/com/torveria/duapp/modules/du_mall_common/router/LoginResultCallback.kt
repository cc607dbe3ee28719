/*
 * Resumes a pending route once the account service reports a login. On success, a
 * RouteDispatchTask for the same request, postcard and shared reason holder is posted to the main
 * thread. A logout instead reports the request as finished with no error reason.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import com.torveria.duapp.common.extension.ThreadExtensions
import com.torveria.duapp.modules.router.service.account.IAccountService
import kotlin.jvm.internal.Ref

class LoginResultCallback(
    private val requestId: Int,
    private val postcard: Postcard,
    private val callback: RouteInterceptCallback,
    private val activity: MallRNBridgeActivity,
    private val navigator: MallRNRouteNavigator,
    private val reasonRef: Ref.ObjectRef<String>,
) : IAccountService.LoginStateListener {
    override fun onLoginSuccess() {
        ThreadExtensions.postToMainThread(
            RouteDispatchTask(requestId, postcard, callback, activity, navigator, reasonRef)
        )
    }

    override fun onLogout() {
        MallRNBridgeActivity.postRouteResultDefault(activity, reasonRef, requestId, null)
    }
}
