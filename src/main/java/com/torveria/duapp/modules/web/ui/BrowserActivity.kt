/*
 * Hosts a web page in a fragment supplied by the web service. It takes the target url from
 * router-injected fields, the intent or saved state, and when a remote switch is on it checks that
 * url against domain and path rules before any view setup. Listeners on the web component report
 * title changes and page events, and they share pendingReplaceUrl, clearHistoryPending and lastUrl
 * so that a page reached through location.replace or a marked redirect has its back history
 * cleared once it finishes loading. Back presses walk the web history unless navigationLocked is
 * set; after that they may open a brand or search page and then close. onCreate, onStart and
 * onResume go through BrowserActivityBoostWeave, which calls back into the companion's callSuper
 * methods to reach the framework.
 */
package com.torveria.duapp.modules.web.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.google.android.material.appbar.AppBarLayout
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.web.compat.ICompatWebView
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.ReturnKeepSellObserver
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ClickHandler
import com.torveria.duapp.modules.financialstagesdk.ui.holder.HeaderClickListener
import com.torveria.duapp.modules.web.util.WebUrlSecurity
import app.router.ServiceLocator
import app.web.UrlUtils
import app.log2.AppLogger
import app.web3.WebBridge
import app.web3.WebViewStub
import webview.LegacyWebView
import webpage.CurrentUrlProvider
import java.util.HashMap

@Route(path = "/web/BrowserPage")
class BrowserActivity : BaseLeftBackActivity(), CurrentUrlProvider {

    /**
     * Page address. It is filled by the router injector, taken from the intent extra or saved
     * state in initView when still empty, then trimmed, and replaced by its decoded form when the
     * whitelist check runs. onSaveInstanceState saves it and onNewIntent overwrites it.
     */
    @JvmField
    @Autowired
    var loadUrl: String? = null
    /**
     * Read in initView from the isNeedCache extra or from saved state, defaulting to true, then
     * passed to createWebComponent and saved again in onSaveInstanceState.
     */
    @JvmField
    var needCache = false
    /**
     * Counts back presses for the whole activity lifetime, and only while closeAllView exists.
     * From the second press on, the close-all view is shown and titles carry a two-space prefix.
     */
    @JvmField
    var backPressCount = 0
    /**
     * Read for back navigation, for the title filter and to call the enterPageTrack handler;
     * cleared in onDestroy.
     */
    @JvmField
    var webView: LegacyWebView? = null

    /**
     * Forwarded unchanged to the web fragment in the start-parameter map under the same key name.
     */
    @JvmField
    @Autowired
    var alwaysLoadWhenResume = false

    /**
     * This and the next three tracking values are copied into the event-point map under the keys
     * point_page_type, point_entry_source_type, point_entry_source_index and point_entry_position.
     */
    @JvmField
    @Autowired
    var pointPageType: String? = null

    @JvmField
    @Autowired
    var pointEntrySourceType: String? = null

    @JvmField
    @Autowired
    var pointEntrySourceIndex: String? = null

    @JvmField
    @Autowired
    var pointEntryPosition: String? = null

    /**
     * Sets the right image's visibility at the end of initView. It is forced to false when loadUrl
     * contains isShowShare=0, so the url can hide the button but never show it.
     */
    @JvmField
    @Autowired
    var isShowShareBtn = false

    /**
     * When non-empty, titleListener always shows this value instead of anything derived from the
     * url.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * Forwarded to the web fragment in the start-parameter map.
     */
    @JvmField
    @Autowired
    var routerPreloadStartTime: Long = 0L

    /* 搜索回退品牌 */
    @JvmField
    @Autowired
    var restoreBrandId: Long = -1

    /**
     * Sent together with frontCategoryId on the brand detail route that navigateToTargetPage
     * opens.
     */
    @JvmField
    @Autowired
    var topSpuIds: String? = null

    @JvmField
    @Autowired
    var frontCategoryId: String? = null

    /* 搜索回退搜索结果页 */
    @JvmField
    @Autowired
    var restoreSearchContent: String? = null

    /**
     * Passed to the web fragment's setAutoPause; defaults to true.
     */
    @JvmField
    @Autowired
    var autoPause = true

    /**
     * When true, RESULT_OK is set just before a back press closes the activity.
     */
    @JvmField
    @Autowired
    var isSetResult: Boolean = false

    @JvmField
    @Nullable
    var rightImage: ImageView? = null

    @JvmField
    var rightNavContainer: FrameLayout? = null

    @JvmField
    @Nullable
    var menuView: TextView? = null

    /**
     * Stays hidden until the second back press; initView gives it a ClickHandler with code 2.
     */
    @JvmField
    var closeAllView: TextView? = null

    /**
     * applyStatusBar hides it for navControl=1 urls through a null-safe call.
     */
    @JvmField
    var appBarLayout: AppBarLayout? = null

    /**
     * Created in initView. Its fragment is placed in fl_fragment and receives activity results,
     * and onDestroy detaches its listeners and drops the reference.
     */
    @JvmField
    var webComponent: IDuWebViewComponent? = null
    /**
     * queryPopup is launched for each newly finished page path, and popupData is observed with
     * ReturnKeepSellObserver.
     */
    @JvmField
    var viewModel: BrowserViewModel? = null

    /** 为 true 时禁止页面内 webView 后退。 */
    @JvmField
    var navigationLocked = false

    /**
     * Written from the JavaScript bridge, whose methods WebView calls on a background thread, and
     * read and cleared by the page listeners; Volatile makes those writes visible across threads.
     */
    @Volatile
    @JvmField
    var pendingReplaceUrl: String? = null
    /**
     * Set when a new navigation is detected. It is consumed by the next page finish that comes
     * with a non-null view.
     */
    @JvmField
    var clearHistoryPending = false
    /**
     * Url of the last finished page, or null before any page finishes. It is exposed through
     * getCurrentUrl and gates the popup query.
     */
    @JvmField
    var lastUrl: String? = null

    /**
     * JS 桥：页面调用 location.replace 时记录目标 url，
     * onPageFinished 时据此执行 clearHistory。
     */
    inner class LocationReplaceBridge {
        /**
         * Receives the absolute target that the injected script resolved. A null argument simply
         * clears the mark.
         */
        @JavascriptInterface
        fun mark(url: String?) {
            pendingReplaceUrl = url
            AppLogger.tag("du-web-frg").error("BrowserActivity location.replace mark url=$url")
        }
    }

    /**
     * One bridge instance per activity, so the mark it writes always lands in this activity's
     * pendingReplaceUrl.
     */
    @JvmField
    val locationBridge = LocationReplaceBridge()

    @JvmField
    val titleListener: WebViewStub = object : WebViewStub() {
        override fun setUrl(url: String?) {
            var shownTitle = this@BrowserActivity.title
            if (!TextUtils.isEmpty(shownTitle)) {
                // 优先显示跳转参数传入的title
            } else if (url != null) {
                // 实在没有title,域名必须做筛选
                val currentWebUrl = webView
                if (currentWebUrl == null
                    || currentWebUrl.getUrl() == null
                    || currentWebUrl.getUrl()!!.contains(url)
                ) {
                    shownTitle = ""
                } else {
                    shownTitle = url
                }
            } else {
                shownTitle = ""
            }

            // Matches the two-space prefix that onBackPressed adds from the second press on.
            if (backPressCount >= 2) {
                setTitle("  $shownTitle")
            } else {
                setTitle(shownTitle ?: "")
            }
        }
    }

    /**
     * onJsResult and notifyLegacy both flag history clearing when isNewNavigation accepts the url.
     * injectScript runs when a page finishes and consumes that flag or the replace mark.
     */
    @JvmField
    val pageStateListener: WebBridge = object : WebBridge() {
        override fun onJsResult(url: String?) {
            if (isNewNavigation(this@BrowserActivity, url)) {
                AppLogger.tag("du-web-frg")
                    .error("BrowserActivity shouldOverrideUrlLoading mark clearHistory url=$url")
                clearHistoryPending = true
                // Dropping the mark here leaves the finish handler to rely on the flag rather than
                // on the url comparison.
                pendingReplaceUrl = null
            }
        }

        override fun notifyLegacy(url: String?) {
            if (isNewNavigation(this@BrowserActivity, url)) {
                AppLogger.tag("du-web-frg")
                    .error("BrowserActivity doUpdateVisitedHistory mark clearHistory url=$url")
                clearHistoryPending = true
                pendingReplaceUrl = null
            }
        }

        override fun injectScript(view: ICompatWebView?, url: String?) {
            AppLogger.tag("du-web-frg").error("BrowserActivity onPageFinished() url=$url")
            if (clearHistoryPending || (url.isNullOrEmpty()
                    .not() && pendingReplaceUrl?.trim { it <= ' ' }?.removeSuffix("#") == url?.trim { it <= ' ' }?.removeSuffix("#"))
            ) {
                // The flag and mark are reset only when a view is present; with a null view they
                // wait for the next finish.
                view?.let {
                    AppLogger.tag("du-web-frg")
                        .error("BrowserActivity clearHistory after replace/redirect url=$url")
                    it.clearHistory()
                    clearHistoryPending = false
                    pendingReplaceUrl = null
                }
            }
            with(this@BrowserActivity) {
                // Re-injects the location.replace hook on every finish, and the window flag
                // __duLocationReplaceHooked makes a repeat in the same page do nothing. The hook
                // resolves the target through an anchor element to an absolute href, calls
                // DuLocationReplaceBridge.mark when that object exists, then calls the previous
                // replace. If location.replace cannot be reassigned, it patches replace on the
                // location prototype instead.
                view?.evaluateJavascript("""
                (function(){if(window.__duLocationReplaceHooked)return;window.__duLocationReplaceHooked=true;function mark(u){try{var a=document.createElement('a');a.href=String(u);var target=a.href||String(u);if(window.DuLocationReplaceBridge&&window.DuLocationReplaceBridge.mark){window.DuLocationReplaceBridge.mark(target);}}catch(e){}}var loc=window.location;var raw=loc.replace;try{loc.replace=function(u){mark(u);return raw.call(loc,u);};}catch(e1){try{var proto=Object.getPrototypeOf(loc);var origin=proto&&proto.replace;if(origin&&!proto.__duLocationReplaceHooked){Object.defineProperty(proto,'__duLocationReplaceHooked',{value:true});Object.defineProperty(proto,'replace',{configurable:true,value:function(u){mark(u);return origin.call(this,u);}});}}catch(e2){}}})();"""
                    .trimIndent(), null)
                webView?.apply {
                    // Called on every finish, even when the url repeats.
                    callHandler("enterPageTrack",null)
                    if (url != lastUrl) {
                        // Queries the popup with the url cut at its first "?" only when the url
                        // differs from the last finished one, so the first page always queries
                        // because lastUrl starts null. The query runs in lifecycleScope and is
                        // cancelled when the activity is destroyed.
                        url?.substringBefore("?")?.let { page -> lifecycleScope.launch { viewModel?.queryPopup(page) } }
                    }
                }
                // Updated after the comparison so the next finish compares against this page.
                lastUrl = url
            }
        }

        override fun attachWebView(view: ICompatWebView?, url: String?) {
            with(this@BrowserActivity) {
                // Injects the same hook when a view is attached; the window flag keeps a later
                // finish in the same page from wrapping replace twice.
                view?.evaluateJavascript("""
                (function(){if(window.__duLocationReplaceHooked)return;window.__duLocationReplaceHooked=true;function mark(u){try{var a=document.createElement('a');a.href=String(u);var target=a.href||String(u);if(window.DuLocationReplaceBridge&&window.DuLocationReplaceBridge.mark){window.DuLocationReplaceBridge.mark(target);}}catch(e){}}var loc=window.location;var raw=loc.replace;try{loc.replace=function(u){mark(u);return raw.call(loc,u);};}catch(e1){try{var proto=Object.getPrototypeOf(loc);var origin=proto&&proto.replace;if(origin&&!proto.__duLocationReplaceHooked){Object.defineProperty(proto,'__duLocationReplaceHooked',{value:true});Object.defineProperty(proto,'replace',{configurable:true,value:function(u){mark(u);return origin.call(this,u);}});}}catch(e2){}}})();"""
                    .trimIndent(), null)
            }
        }
    }

    /**
     * 跳转到 跳转参数指定的页面
     */
    fun navigateToTargetPage() {
        // A brand id other than -1 takes precedence: the brand detail route opens and the search
        // restore is skipped.
        var needNavigate = restoreBrandId != -1L
        //跳转品牌详情页
        if (needNavigate) {
            SearchRouteBuilder.build(restoreBrandId, "/product/BrandDetailPage", "brandId")
                .withString("topSpuIds", topSpuIds)
                .withString("frontCategoryId", frontCategoryId)
                .navigation(this)
            return
        }
        //跳转搜索结果页
        needNavigate = !TextUtils.isEmpty(restoreSearchContent)
        // Reached only without a brand id. It routes to the search result page with the saved
        // content, searchSource 1, searchKeySource 1 and searchKeyType 23_0.
        if (needNavigate) {
            val navigation = restoreSearchContent?.let {
                RouterBuilder.build(
                    "/search/CommonSearchResult",
                    "searchContent",
                    it,
                    "searchSource",
                    "1"
                )
                    .withString("searchKeyType", "23" + "_" + 0)
                    .withString("searchKeySource", "1")
            }
            val isPriceFilter: String? = null
            val maxPrice: String? = null
            if (!TextUtils.isEmpty(isPriceFilter) && !TextUtils.isEmpty(maxPrice)) {
                navigation?.withString("topCspu", "null,null")
            }
            navigation?.navigation(this)
        }
    }

    /**
     * On API 30 and above it sets a transparent status bar colour and the layout-stable and
     * fullscreen flags, so content draws under the bar; older versions use StatusBarUtil.
     */
    fun setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            StatusBarUtil.transparentStatusBar(this)
        }
    }

    @Nullable
    override fun getCurrentUrl(): String? {
        // Reports the last finished page, not loadUrl.
        return lastUrl
    }

    override fun getLayoutId(): Int {
        return 2131492919
    }

    override fun initView2() {}

    /**
     * Chooses status bar handling from substrings of loadUrl, and a null or empty url gets the
     * base handling. The three checks are independent, so several can apply, and the base handling
     * runs only if none did. Example: a url containing navControl=1&toolbarControl=2 hides the app
     * bar, skips the transparent call because toolbarControl is present, then applies padding,
     * light icons and immersive mode.
     */
    override fun applyStatusBar() {
        if (TextUtils.isEmpty(loadUrl)) {
            super.applyStatusBar()
            return
        }
        var applied = false
        // Goes transparent only when the url has no toolbarControl at all and the
        // hybrid/ignore_toolbar_control switch, default true, is on.
        if (loadUrl?.contains("navControl=1") == true) {
            appBarLayout?.visibility = View.GONE

            // if toolbarControl exists, keep app control status bar.
            if (!loadUrl!!.contains("toolbarControl") && RemoteConfigHelper.getBoolean(
                    "hybrid",
                    "ignore_toolbar_control",
                    true
                )
            ) {
                setTransparentStatusBar()
                applied = true
            }
        }
        if (loadUrl?.contains("toolbarControl=1") == true) {
            setTransparentStatusBar()
            applied = true
        }
        if (loadUrl?.contains("toolbarControl=2") == true) {
            StatusBarUtil.setStatusBarPaddingView(this, null)
            StatusBarUtil.setLightStatusBar(this, true)
            StatusBarUtil.immersive(this)
            applied = true
        }
        if (!applied) {
            super.applyStatusBar()
        }
    }

    /**
     * Resolves the url and runs the optional whitelist check. Only when the check passes does it
     * look up views, build the web component, place its fragment and wire the view model and click
     * handlers; an early return leaves all of these unset.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AppLogger.tag("du-web-frg").error("BrowserActivity initView()")

        // Runs only when router injection left loadUrl empty. If saved state exists it is used
        // instead of the intent.
        if (TextUtils.isEmpty(loadUrl)) {
            if (savedInstanceState == null) {
                loadUrl = intent.getStringExtra("loadUrl")
            } else {
                loadUrl = savedInstanceState.getString("loadUrl")
            }
            // The trim removes leading and trailing characters up to and including space, control
            // characters among them; a null or empty value is left alone.
            loadUrl = if (TextUtils.isEmpty(loadUrl)) loadUrl else loadUrl!!.trim { it <= ' ' }
        }

        val url = loadUrl
        loadUrl = url

        // Callback handed to WebUrlSecurity.openUrl when the scheme switch is on.
        val openCallback = TitleSetter(this)
        // 白名单开启时校验 url 是否安全，不安全时不再初始化页面
        var passed = true
        // Runs only for a non-blank url with growth_module/enable_whitelist on, which defaults to
        // off. passed starts false inside, so an exception anywhere in the check is logged and the
        // page is not initialised.
        if (url != null && !url.isBlank()
            && RemoteConfigHelper.getBoolean("growth_module", "enable_whitelist", false)
        ) {
            try {
                passed = false
                var cleanUrl: String = url
                val rawUri = Uri.parse(url)
                val rawScheme = rawUri.scheme
                // 去掉 scheme 中的零宽空格
                if (rawScheme != null && rawScheme.contains("\u200b")) {
                    cleanUrl = rawUri.buildUpon()
                        .scheme(rawUri.scheme?.replace("\u200b", ""))
                        .build()
                        .toString()
                }
                val decodedUrl = UrlUtils.decodeIfEncoded(cleanUrl).toString()
                // The page loads the same form of the url that is checked below.
                loadUrl = decodedUrl
                var uri = Uri.parse(decodedUrl)
                var isRelative = false
                if (uri.isRelative) {
                    uri = Uri.parse("https://$decodedUrl")
                    isRelative = true
                }
                val safeHost = WebUrlSecurity.isSafeDomain(uri)
                // The path check runs only when the domain check fails.
                val safeUri = if (!safeHost) WebUrlSecurity.isSafePath(uri) else false
                if (!safeHost && !safeUri) {
                    WebUrlSecurity.reportSecurityLog(uri.host, url, "1")
                    // Reports code 1, then continues only if showExternalLinkAlert returns true.
                    passed = WebUrlSecurity.showExternalLinkAlert(this, uri, isRelative, decodedUrl)
                } else {
                    passed = true
                    // With growth_module/enable_scheme on, the url is also handed to openUrl.
                    // Initialisation continues either way.
                    if (RemoteConfigHelper.getBoolean("growth_module", "enable_scheme", false)) {
                        WebUrlSecurity.openUrl(uri, decodedUrl, openCallback, isRelative)
                    }
                    // Relative urls and any scheme other than http or https are reported with code
                    // 7.
                    if (isRelative || uri.scheme != "http" && uri.scheme != "https") {
                        WebUrlSecurity.reportSecurityLog(uri.host, decodedUrl, "7")
                    }
                    val host = uri.host
                    // Logs an event for each accepted url whose host is null or does not contain
                    // market.example.
                    if (host == null || !host.contains("market.example")) {
                        BM.growth().logEvent(
                            "no_cookie_web_safe_url",
                            mapOf("url" to decodedUrl, "host" to uri.host, "path" to uri.path)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log("WebSafeUtilError", e.toString())
            }
        }
        if (!passed) {
            return
        }

        rightImage = findViewById(R.id.toolbar_right_img)
        rightNavContainer = findViewById(R.id.flRightNavRightCICenterBtn)
        val rightNavRightCIImage: DuImageLoaderView = findViewById(R.id.ivRightFinance)
        menuView = findViewById(R.id.tv_menu)
        closeAllView = findViewById(R.id.tv_close_all)
        appBarLayout = findViewById(R.id.root_bar)
        //右边按钮
        rightImage?.setOnClickListener(HeaderClickListener(this, 1))

        if (!TextUtils.isEmpty(loadUrl)) {
            if (loadUrl!!.contains("isShowShare=0")) {
                this.isShowShareBtn = false
            }
        }
        AppLogger.tag("du-web-frg").error("BrowserActivity initWebFragment()")
        // 默认缓存
        needCache = if (savedInstanceState == null) {
            intent.getBooleanExtra("isNeedCache", true)
        } else {
            savedInstanceState.getBoolean("isNeedCache", true)
        }

        // Built with the decoded url when the whitelist check ran.
        webComponent = ServiceLocator.getWebService().createWebComponent(loadUrl, needCache)

        val eventPoints = HashMap<String, Any?>()
        eventPoints["point_page_type"] = pointPageType
        eventPoints["point_entry_source_type"] = pointEntrySourceType
        eventPoints["point_entry_source_index"] = pointEntrySourceIndex
        eventPoints["point_entry_position"] = pointEntryPosition
        val startParams = HashMap<String, Any?>()
        startParams["alwaysLoadWhenResume"] = alwaysLoadWhenResume
        startParams["routerPreloadStartTime"] = routerPreloadStartTime

        // Both maps and the pause setting reach the fragment before its transaction is committed.
        webComponent?.getWebFragment()?.setExtraParams(eventPoints, startParams)
        webComponent?.getWebFragment()?.setAutoPause(autoPause)

        val tx = supportFragmentManager.beginTransaction()

        webComponent?.apply {
            tx.replace(R.id.fl_fragment, getWebFragment(), "tag_duweb_fragment")
            // commitAllowingStateLoss lets the commit go through even after state was saved, but
            // then the transaction can be lost if the activity is recreated.
            tx.commitAllowingStateLoss()
            AppLogger.tag("du-web-frg").error("BrowserActivity transaction.commitAllowingStateLoss()")
            // The listener is cleared again in onDestroy.
            setWebViewListener(BrowserWebListener(this@BrowserActivity))
        }

        // ViewModelProvider returns the same BrowserViewModel for this activity across
        // configuration changes.
        viewModel  = ViewModelProvider(this)[BrowserViewModel::class.java]
        viewModel?.popupData?.observe(this, ReturnKeepSellObserver(this, 1))

        closeAllView?.setOnClickListener(ClickHandler(this, 2))
        //右边按钮显示和隐藏
        rightImage?.apply {
            if (this@BrowserActivity.isShowShareBtn) {
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BrowserActivityBoostWeave.ActivityMethodWeaver_onCreate(this@BrowserActivity, savedInstanceState)
    }

    override fun onResume() {
        BrowserActivityBoostWeave.ActivityMethodWeaver_onResume(this@BrowserActivity)
    }

    /**
     * Walks the web history back unless navigationLocked is set. Otherwise it may start a restore
     * route, sets RESULT_OK if requested, and closes. Example: with history A then B and the page
     * on B, the first press goes back to A; the second press shows closeAllView, finds no history
     * left and closes.
     */
    override fun onBackPressed() {
        closeAllView?.apply {
            backPressCount++
            if (backPressCount >= 2){
                visibility = View.VISIBLE
            }else {
                visibility = View.GONE
            }
        }

        // The startsWith check stops repeated presses from stacking the prefix.
        if (getTitle() != null && backPressCount >= 2 && !getTitle().toString().startsWith("  ")) {
            setTitle("  " + getTitle())
        }

        if (webView?.canGoBack() == true && !navigationLocked) {
            webView?.goBack()
        } else {
            // The restore route is started before super.onBackPressed closes this page.
            navigateToTargetPage()

            if (isSetResult){
                setResult(Activity.RESULT_OK)
            }
            super.onBackPressed()
        }

    }

    override fun onStart() {
        BrowserActivityBoostWeave.ActivityMethodWeaver_onStart(this@BrowserActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the base teardown it detaches the three listeners and then drops both references.
        webComponent?.apply {
            setWebViewListener(null)
            setPageLoadListener(null)
            setNavigationListener(null)
        }
        webView = null
        webComponent = null
    }

    override fun onError(errorView: String?) {
        super.onError(errorView)
        onShow()
    }

    override fun onNewIntent(intent: Intent?) {
        AppLogger.tag("du-web-frg").error("BrowserActivity onNewIntent() ")
        super.onNewIntent(intent)
        // Replaces only loadUrl, with null when the extra is absent; this method starts no load
        // itself.
        loadUrl = intent?.getStringExtra("loadUrl")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the web fragment after the base handling.
        webComponent?.getWebFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        AppLogger.tag("du-web-frg").error("BrowserActivity onSaveInstanceState() ")
        // Writes the two values that initView reads back when savedInstanceState is present.
        outState.putString("loadUrl", loadUrl)
        outState.putBoolean("isNeedCache", needCache)
        super.onSaveInstanceState(outState)
    }

    override fun finish() {
        super.finish()
        // Applies the enter and exit animations after the base finish.
        overridePendingTransition(2130771989, 2130772025)
    }

    /**
     * These private bridges let the companion's callSuper methods reach the framework
     * implementations, which the overriding lifecycle methods skip.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {

        const val DEFAULT_FLAG10: Int = 0

        /**
         * Runs the framework onCreate, then logs and sets the opening transition animations.
         */
        @JvmStatic
        fun callSuperOnCreate(brw: BrowserActivity, savedInstanceState: Bundle?) {
            brw.superOnCreate(savedInstanceState)
            AppLogger.tag("du-web-frg").error("BrowserActivity onCreate() ")
            brw.overridePendingTransition(2130772024, 2130771989)
        }

        /**
         * 是否需要在页面加载完成后清空历史：过滤 about:blank 和空 url；
         * 与 location.replace 标记的 url 相同，或为带 from 参数的协议页 /client/view 时返回 true。
         */
        @JvmStatic
        fun isNewNavigation(brw: BrowserActivity, url: String?): Boolean {
            var result = false
            if (!TextUtils.isEmpty(url) && "about:blank" != url) {
                var same = false
                if (!TextUtils.isEmpty(url)) {
                    // 去掉首尾空白及末尾的 # 后比较
                    val pending = brw.pendingReplaceUrl
                    val prevNormalized = if (pending == null) null else pending.trim { it <= ' ' }.removeSuffix("#")
                    val nextNormalized = if (url == null) null else url.trim { it <= ' ' }.removeSuffix("#")
                    same = TextUtils.equals(nextNormalized, prevNormalized)
                }
                if (!same) {
                    try {
                        val uri = Uri.parse(url)
                        if (!TextUtils.equals("agreement.market.example", uri.host)
                            || !TextUtils.equals("/client/view", uri.path)
                        ) {
                            return result
                        }
                        if (TextUtils.isEmpty(uri.getQueryParameter("from"))) {
                            return result
                        }
                    } catch (ignored: Throwable) {
                        return result
                    }
                }
                result = true
            }
            return result
        }

        @JvmStatic
        fun callSuperOnStart(brw: BrowserActivity) {
            // Logs whether fl_fragment exists at this point, then runs the framework onStart.
            val flFragmentView = brw.findViewById<View?>(R.id.fl_fragment)
            AppLogger.tag("du-web-frg").error("BrowserActivity onStart() fl_fragment view != null? "+(flFragmentView != null).toString())
            brw.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(brw: BrowserActivity) {
            brw.superOnResume()
        }
    }
}
