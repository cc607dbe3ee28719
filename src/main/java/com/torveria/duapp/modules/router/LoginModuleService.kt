package com.torveria.duapp.modules.router

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The login module's provider. The seller app keeps its login state in the account service
 * (ServiceLocator.getAccountService()), so this reports that state: the tokens, whether a seller
 * is signed in, and, when asked (requestLoginStatus), a login event for the current state: logged
 * in (type 2, with the user) or, for no seller, a cancelled login (type 0).
 */
@Route(path = "/login/moduleService")
class LoginModuleService : ILoginModuleService {

    private val loginEvents = MutableLiveData<LoginEvent>()

    override fun init(context: Context?) {
    }

    override fun getAccessToken(): String = ServiceLocator.getAccountService().token.orEmpty()

    override fun getRefreshToken(): String = ServiceLocator.getAccountService().refreshToken.orEmpty()

    override fun getSessionKey(): String = ServiceLocator.getAccountService().cookie.orEmpty()

    override fun getLoginEvents(): LiveData<LoginEvent> = loginEvents

    override fun isLoggedIn(): Boolean = ServiceLocator.getAccountService().isLogin

    override fun requestLoginStatus() {
        val account = ServiceLocator.getAccountService()
        loginEvents.postValue(if (account.isLogin) LoginEvent(2, "", account.userInfo) else LoginEvent(0, "", null))
    }
}
