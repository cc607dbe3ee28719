package com.torveria.duapp.modules.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent
import com.torveria.duapp.modules.web.component.DuWebFragmentV3

/**
 * ARouter provider interface for the web module; it creates and returns DuWebFragmentV3 instances.
 */
interface IWebService : IProvider {
    /**
     * 获取web的fragment
     */
    fun getWebFragment(url: String?): DuWebFragmentV3

    /**
     * create一个web的fragment
     */
    fun createWebFragment(
        url: String?,
        enableMaterialLoading: Boolean = false
    ): DuWebFragmentV3

    fun initWebView(context: Context)

    /**
     * A web component for the url, for screens that host it themselves.
     */
    fun createDuWebViewComponent(url: String?): IDuWebViewComponent

    /**
     * A web component for the url (BrowserActivity); with needCache false its pages skip the cache.
     */
    fun createWebComponent(url: String?, needCache: Boolean): IDuWebViewComponent

    /**
     * 来源
     */
    enum class PrepareSourceFrom {
        //H5唤起APP
        DEEPLINK,

        //Push打开APP
        PUSH
    }

    //购买浮层的action type
    enum class BuyLayerActionType(val actionType: String) {
        /**
         * Renaming a constant leaves its actionType string unchanged, so keep the string literals
         * stable.
         */
        SKU_LAYER_CLOSE("skuLayerClose"),
        ORDER_CONFIRM_LAYER_CLOSE("orderConfirmLayerClose"),
    }
}
