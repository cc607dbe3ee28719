/*
 * Requests the current login status, then watches the login event stream for as long as the
 * activity's lifecycle allows. It hands the first value that arrives to a LoginEventListener,
 * which answers the result.
 */
package com.torveria.duapp.libs.du_hawk.channels

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.channel.MethodResultImpl
import app.router.ServiceLocator

class LoginStatusObserver(
    private val loginChannel: HawkLoginChannel,
    private val activity: AppCompatActivity,
    private val result: MethodResultImpl
) {
    fun observe() {
        ServiceLocator.getLoginModuleService().requestLoginStatus()
        val isLoginData = ServiceLocator.getLoginModuleService().getLoginEvents()
        val loggedEvent = LoginEventListener(result)
        val observer = object : Observer<Any> {
            override fun onChanged(value: Any) {
                // Removed before forwarding, so only one event ever reaches the listener and the
                // result.
                isLoginData.removeObserver(this)
                loggedEvent(value)
            }
        }
        isLoginData.observe(activity, observer)
    }
}
