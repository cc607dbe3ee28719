package com.torveria.duapp.libs.du_hawk.channels

import androidx.appcompat.app.AppCompatActivity
import app.channel.MethodResultImpl
import app.router.ServiceLocator

class LoginStatusObserver(
    private val loginChannel: LoginChannel,
    private val activity: AppCompatActivity,
    private val result: MethodResultImpl
) {
    /**
     * Requests a fresh login status, then answers from login events; observation is bound to the
     * activity's lifecycle.
     */
    fun observe() {
        ServiceLocator.getLoginModuleService().requestLoginStatus()
        val isLoginData = ServiceLocator.getLoginModuleService().getLoginEventLiveData()
        val loggedEvent = LoginEventListener(result)
        val observer = LoginEventObserverAdapter(loggedEvent, 0)
        isLoginData.observe(activity, observer)
    }
}
