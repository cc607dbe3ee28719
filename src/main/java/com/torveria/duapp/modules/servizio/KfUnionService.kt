package com.torveria.duapp.modules.servizio

import app.log.OctopusKit

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.modules.router.model.KfChatOption
import com.torveria.duapp.modules.router.service.IMallCustomerService
import com.torveria.duapp.modules.router.service.IServizioService
import com.torveria.duapp.modules.servizio.helper.csim.CSKfDelegate

import app.tracking.UserTracker

import app.debug.HostManager

import app.router.RouterHelper

import app.router.ServiceLocator

import java.net.URLEncoder
import java.util.ArrayList

import maps.MapBuilder2

/**
 * The router finds this IServizioService implementation by this path.
 */
@Route(path = "/servizio/service")
class KfUnionService : IServizioService, IMallCustomerService {

    companion object {
        @JvmField
        val delegate: CSKfDelegate = CSKfDelegate.getInstance()
    }

    /** The application context the router hands in when it creates this provider. */
    private var appContext: Context? = null

    override fun init(context: Context) {
        appContext = context
    }

    /** The wallet's finance entries set up the customer-service client ahead of their pages. */
    override fun preload() {
        appContext?.let { initServizio(it) }
    }

    override fun notifyFinancialStageEntry() = preload()

    override fun onFinanceEntryClicked() = preload()

    override fun onFinanceApplyEntry() = preload()

    override fun logout() {
        System.currentTimeMillis()
        OctopusKit.logout()
        System.currentTimeMillis()

    }

    override fun showServizio(context: Context) {
        System.currentTimeMillis()
        delegate.showServizio(context)
        System.currentTimeMillis()

    }

    override fun startServizio(context: Context) {
        System.currentTimeMillis()
        delegate.startServizio(context)
        System.currentTimeMillis()

    }

    override fun initServizio(context: Context) {
        System.currentTimeMillis()
        delegate.initServizio(context)
        System.currentTimeMillis()
    }

    /**
     * Builds the H5 chat url with the current user's credentials and opens it
     * when the user is logged in and [context] is an activity.
     */
    override fun startChat(context: Context, chatOption: KfChatOption) {
        // The IM client (the tracker's owner) logs out first; nothing happens without one.
        UserTracker.getInstance().owner?.logout()
        val map = MapBuilder2.create("channel", "10001", "sourceId", "10001")
        map["userType"] = "user"
        map["from"] = "mini_android"
        val userInfo = ServiceLocator.getAccountService().getUserInfo() as? UsersModel
        val token = ServiceLocator.getAccountService().getToken()
        // Nothing opens without both a user and a non-empty token.
        if (userInfo != null && !TextUtils.isEmpty(token)) {
            // Entries with empty values are dropped below, so an empty avatar is left out of the
            // url.
            map["userId"] = userInfo.userId
            map["avatar"] = userInfo.icon
            map["token"] = token
            // The host follows the build environment: release, then pre, otherwise the test host.
            var url = if (HostManager.isRelease()) {
                "https://chat.shop.example/h5"
            } else if (HostManager.isPre()) {
                "https://pre-chat.shop.example/h5"
            } else {
                "https://t1-chat.shop.example/h5"
            }
            if (map.isNotEmpty()) {
                val list = ArrayList<String>()
                // Only non-empty keys and values go into the query string
                for ((key, value) in map) {
                    if (key.isNotEmpty() && !value.isNullOrEmpty()) {
                        list.add("$key=${URLEncoder.encode(value, "UTF-8")}")
                    }
                }
                // The "?" prefix comes before the joined pairs, so a=1 and b=2 give "?a=1&b=2"; an
                // empty list still appends "?".
                url += list.joinToString("&", "?")
            }
            // Non-activity contexts open nothing; the page opens in the app's browser.
            if (context is Activity) {
                RouterHelper.openBrowser(context, url)
            }
        }
    }
}
