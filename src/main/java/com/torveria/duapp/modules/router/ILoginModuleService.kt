package com.torveria.duapp.modules.router

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A login service looked up as an ARouter provider. getAccessToken and getRefreshToken must be
 * called on the main thread.
 */
interface ILoginModuleService : IProvider {

    /**
     * 获取Access-Token
     */
    @MainThread
    fun getAccessToken(): String

    /**
     * 获取Refresh-Token
     */
    @MainThread
    fun getRefreshToken(): String

    /**
     * 获取SessionKey
     */
    fun getSessionKey(): String

    /**
     * 获取登录事件的发送者
     */
    fun getLoginEvents(): LiveData<LoginEvent>

    /**
     * 是否已登录
     */
    fun isLoggedIn(): Boolean

    /**
     * Asks for a fresh login state, which getLoginEvents() then delivers.
     */
    fun requestLoginStatus()
}
