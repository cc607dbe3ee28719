package com.torveria.duapp.libs.common_search.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.router.service.ISearchService

/**
 * The search module's service, handed out by the router to the search result page and its widgets.
 * The mall tab's product feed is the mall search module's, which this app does not hold: the tab
 * gets a plain empty page (a stand-in) so that the result page and its other tabs run.
 */
@Route(path = "/search/service")
class SearchServiceImpl : ISearchService {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override fun getMallSearchFragment(): Fragment = Fragment()

    /** The brand banner is square at the display's width, so the views below it start at that height. */
    override fun getBannerHeight(): Int = context.resources.displayMetrics.widthPixels

    /** Nothing in the app hides the brand zone. */
    override fun shouldHideBrandZone(): Boolean = false

    // The widgets tell the service once their views exist; the search module keeps no state on them.
    override fun onViewCreated() {}

    override fun onBannerSlotViewCreated() {}

    override fun onRechargeViewInit() {}

    override fun onViewInitialized() {}
}
