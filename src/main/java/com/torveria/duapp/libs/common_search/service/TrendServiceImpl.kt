package com.torveria.duapp.libs.common_search.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.router.model.DuTrendActionEventForFeedRefreshRecordModel
import com.torveria.duapp.modules.router.service.ITrendFeedService
import com.torveria.duapp.modules.router.service.ITrendService

/**
 * The community service as the search result page uses it. The community module (its feeds, pages and
 * teen mode) is not part of this app: its feed tabs get plain empty pages (stand-ins), its pages are
 * never visible, teen mode is never on, and feed refreshes are neither recorded nor run: there is no
 * feed to refresh or clear (ITrendFeedService, which the search result page clears when it closes).
 */
@Route(path = "/search/trendService")
class TrendServiceImpl : ITrendService, ITrendFeedService {
    override fun init(context: Context) {}

    override fun isTrendVisible(): Boolean = false

    override fun getFollowFragment(): Fragment = Fragment()

    override fun getTrendFragment(): Fragment = Fragment()

    override fun getRecommendFragment(): Fragment = Fragment()

    override fun refreshTrend() {}

    override fun isTeensModeOn(): Boolean = false

    override fun recordFeedRefresh(model: DuTrendActionEventForFeedRefreshRecordModel) {}

    override fun refreshFeed() {}

    override fun clearSearchFeed() {}
}
