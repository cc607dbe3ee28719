package com.torveria.duapp.modules.web.service

import android.content.Context
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent
import com.torveria.duapp.modules.router.service.IWebService
import com.torveria.duapp.modules.web.component.DuWebFragmentV3

/**
 * The web module's provider (/web/service): hands out the web page (DuWebFragmentV3) as a
 * fragment or as a web component, and warms the WebView engine up at start (WebServiceInitTask).
 */
@Route(path = "/web/service")
class WebService : IWebService {

    override fun init(context: Context) {
    }

    override fun getWebFragment(url: String?): DuWebFragmentV3 = DuWebFragmentV3.newInstance(url)

    override fun createWebFragment(url: String?, enableMaterialLoading: Boolean): DuWebFragmentV3 =
        DuWebFragmentV3.newInstance(url, enableMaterialLoading)

    /** Loads the WebView engine once, so the first page does not pay for it. */
    override fun initWebView(context: Context) {
        WebSettings.getDefaultUserAgent(context.applicationContext)
    }

    override fun createDuWebViewComponent(url: String?): IDuWebViewComponent = createWebComponent(url, true)

    override fun createWebComponent(url: String?, needCache: Boolean): IDuWebViewComponent =
        DuWebFragmentV3.newInstance(url, needCache = needCache)
}
