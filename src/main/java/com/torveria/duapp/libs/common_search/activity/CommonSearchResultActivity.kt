/*
 * Runs the search result page: a search box header, a tab strip kept in step with a ViewPager2 of
 * result pages, a filter button, a task bubble and slogan images. onCreate, onStart and onResume
 * hand off to CommonSearchResultActivityBoostWeave, and the companion's handle methods lead into
 * the private bodies that call super. createViewBinding must run first, because it is the only
 * place that assigns both bindings. initData(Bundle) builds the header, attaches the pager adapter
 * and subscribes to the view model's flowBus. initData() then copies the tabs into the adapter and
 * links the tab strip to the pager. Tab index, keywords and the per-switch flags live in the view
 * model; clicks in the header are posted to flowBus and handled by the subscriptions, which finish
 * the page or open another search.
 */
package com.torveria.duapp.libs.common_search.activity

import android.app.Activity
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.ArrayMap
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.common_search.ab.ABTest
import com.torveria.duapp.libs.common_search.activity.callback.CSMobileRechargeCallback
import com.torveria.duapp.libs.common_search.adapter.CommonSearchResultFragmentAdapter
import com.torveria.duapp.libs.common_search.api.SearchFacade
import com.torveria.duapp.libs.common_search.model.CommonSearchEventRecord
import com.torveria.duapp.libs.common_search.model.CommunitySearchAddHistoryWord
import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent
import com.torveria.duapp.libs.common_search.model.SearchConfigurationChanged
import com.torveria.duapp.libs.common_search.model.SearchImageFilterClickDeleteEvent
import com.torveria.duapp.libs.common_search.model.SearchListScrollStateChange
import com.torveria.duapp.libs.common_search.model.SearchRedirectRouterEvent
import com.torveria.duapp.libs.common_search.model.SearchResultTopBarCapability
import com.torveria.duapp.libs.common_search.model.SearchSwitchTabEvent
import com.torveria.duapp.libs.common_search.model.SearchTabChangedEvent
import com.torveria.duapp.libs.common_search.model.SearchTabDropWindowStateChange
import com.torveria.duapp.libs.common_search.model.SearchTabReorderStateChange
import com.torveria.duapp.libs.common_search.utils.ActivityStackRegistry
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.utils.SensorHelper
import com.torveria.duapp.libs.common_search.utils.page.PageStateHelper
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.common_search.widget.CommonSearchTabLayout
import com.torveria.duapp.libs.common_search.widget.STabLayout
import com.torveria.duapp.libs.common_search.widget.TabLayoutMediator2
import com.torveria.duapp.libs.common_search.widget.floatview.BubbleStatusCallback
import com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView
import com.torveria.duapp.libs.du_common_search.databinding.ActivityCommonSearchResultBinding
import com.torveria.duapp.libs.du_common_search.databinding.LayoutCommonSearchBoxBinding
import com.torveria.duapp.libs.du_component.base.ComponentAdder
import com.torveria.duapp.libs.du_component.util.mapProperty
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import com.torveria.duapp.modules.router.model.DuTrendActionEventForFeedRefreshRecordModel
import com.torveria.duapp.modules.router.model.DuTrendActionEventType
import com.torveria.duapp.modules.router.model.DuTrendSceneType
import com.torveria.duapp.modules.router.service.ITrendFeedService
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import com.torveria.model.DuCommonSearchXinyuanCheckInTaskParams
import com.torveria.model.DuSearchPageInputParams

import app.debug.EnvFlags
import app.host.HostConfig
import app.display.ScreenUtils as DensityUtils
import app.display.StatusBarUtils
import services.ServiceManager

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import java.lang.ref.WeakReference

/**
 * Registers three route paths for one activity. startNewSearch navigates to the first of them, so
 * a new search opens another instance of this same activity rather than a different page.
 */
@Route(
    extPath = ["/search/CommonSearchResult", "/search/CommunitySearchResultPage",
        "/product/search/ProductSearchResult"]
)
/**
 * Each instance adds itself to ActivityStackRegistry under its search session id when created, and
 * tracks analytics for tab clicks, all-tab exposure and exits through PeldalioAnalyzeFactory.
 */
class CommonSearchResultActivity : BaseLeftBackActivity() {
    companion object {
        /** Read by the page's Java helpers before they touch the activity; holds no state. */
        const val INIT_FLAG = 0

        /** The bodies of onCreate, onResume and onStart, which run through the weave's timing hooks. */
        @JvmStatic
        fun handleCreate(activity: CommonSearchResultActivity, savedInstanceState: Bundle?) {
            activity.createPage(savedInstanceState)
        }

        @JvmStatic
        fun handleResume(activity: CommonSearchResultActivity) {
            activity.resumePage()
        }

        @JvmStatic
        fun handleStart(activity: CommonSearchResultActivity) {
            activity.startPage()
        }
    }

    /**
     * Assigned only in createViewBinding, so any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCommonSearchResultBinding
    /**
     * The included search box inside binding, taken from binding.searchBox in createViewBinding at
     * the same moment binding is set.
     */
    lateinit var searchBoxBinding: LayoutCommonSearchBoxBinding
    /**
     * Mirrors uiState's hasFilter through the observer in initData(Bundle). It starts false, so
     * the filter button stays hidden until that observer first delivers true.
     */
    var isFilterAvailable = false
    /**
     * Read by refreshFilterButton for colour, weight and arrow, and by the filter button's click
     * to choose which dropdown code to post.
     */
    var isFilterDropDownShowing = false
    /**
     * Keeps the all-tab block exposure to one event while the tab strip stays on screen.
     * resumePage clears it, and so does reportAllTabExposure whenever the strip is hidden or
     * scrolled off.
     */
    var allTabExposureReported = false
    /**
     * The header fade that is running now. Each animateAlpha call cancels and replaces it, and
     * onDestroy cancels it.
     */
    var alphaAnimator: ValueAnimator? = null
    /**
     * Resolved lazily through getViewModel, so the view model is only created on first access.
     */
    private val viewModelLazy = viewModels<CommonSearchResultViewModel>()
    /**
     * Besides the tab list, its fragmentCache is read by the all-tab preload in resumePage and by
     * onActivityResult, which forwards results to the cached fragment of the current page.
     */
    internal val pageAdapter = CommonSearchResultFragmentAdapter(this)
    /**
     * True until the first onTabSelected call. That call only updates the index and the bubble,
     * and skips the click report and the tab-changed event.
     */
    var ignoreFirstTabSelect = true
    /**
     * Read once from remote config when the activity is constructed, defaulting to false. When
     * true, the end of initData(Bundle) turns off the pager's state saving on API 35 and above.
     */
    val viewPager2SaveDisabled = RemoteConfigHelper.getBoolean("mallGraphSearch", "mallSearch_viewPager2Save", false)
    /**
     * Receives onCreate from initData(Bundle), onDataInit at the end of initData(), and every
     * onActivityResult before the current fragment sees it.
     */
    val pageStateHelper = PageStateHelper()
    val componentAdder = ComponentAdder(this)
    /**
     * Reused for every list scroll event: it is removed and then posted again on searchMTab, so at
     * most one copy waits at a time. onDestroy removes it.
     */
    val refreshRunnable = ActivityRunnable(this, 1)
    /**
     * Starts as the same resource applyTheme picks for a light theme. refreshFilterButton shows it
     * while the dropdown is closed.
     */
    var tabArrowDrawable: Drawable? = SearchResourceUtils.getDrawable(2131231559)
    /**
     * Starts as the light-theme colour that applyTheme also sets. refreshFilterButton uses it for
     * the closed filter button.
     */
    var tabTextColor = ContextCompat.getColor(DuDCGlobal.getContext(), 2131099906)
    /**
     * A single buffer that getGlobalVisibleRect writes into on every reportAllTabExposure call, so
     * no new Rect is created per check.
     */
    val visibleRect = Rect()
    /**
     * Added to searchMTab in initData(Bundle). Tab selections from both user taps and pager swipes
     * reach it, because the mediator in initData() links the strip and the pager in both
     * directions.
     */
    val tabSelectedListener = object : STabLayout.OnTabSelectedListener {
        override fun onTabUnselected() {
        }

        override fun onTabReselected(tab: STabLayout.Tab?) {
            val viewModel = getViewModel()
            if (viewModel.getCurrentTabItem()?.tabId == "search_tab_all" && viewModel.isNewSearchTabEnabled()) {
                if (!getTopBarCapability().canOpenAllTabDropDown) {
                    return
                }
                val container = tab?.customView as? CommonSearchTabLayout.SearchTabItemViewContainer ?: return
                if (!container.showArrow) {
                    return
                }
            }
        }

        // updateCurrentTabIndex runs first, so previousTabIndex and currentTabIndex already describe
        // this switch when the click is reported and the event is posted.
        override fun onTabSelected(tab: STabLayout.Tab?) {
            val viewModel = getViewModel()
            viewModel.updateCurrentTabIndex(tab?.position ?: 0)
            // The task bubble is shown only while the "all" tab is current: the first selection too
            // (initData(Bundle) set it for tab 0, before initData() chose the origin tab).
            binding.floatViewTask.updateState(
                if (viewModel.getCurrentTabItem()?.tabId == "search_tab_all")
                    DuCommonTaskInfoFloatBubbleView.FloatBubbleState.STATE_SHOW
                else DuCommonTaskInfoFloatBubbleView.FloatBubbleState.STATE_HIDE
            )
            // the first selection comes from attaching the tabs, not from the user
            if (ignoreFirstTabSelect) {
                ignoreFirstTabSelect = false
                return
            }
            // A pending scroll suppresses the click report, but the tab-changed event below is
            // still posted.
            if (!viewModel.hasPendingScroll) {
                reportTabClick(viewModel.previousTabIndex, viewModel.currentTabIndex)
            }
            // The search box swaps its visible word layout on every switch after the first.
            searchBoxBinding.searchWordContainer.switchActiveLayout()
            viewModel.flowBus.post(SearchTabChangedEvent(viewModel.currentTabIndex))
            // These flags are reset only after reportTabClick has read them, so the
            // tab_switch_type of this switch is kept. A drag sets isTabAnimating again before the
            // next switch.
            viewModel.hasPendingScroll = false
            viewModel.isTabAnimating = false
            viewModel.sourceTabIndex = 0
            // The filter button belongs to the all tab only, so its visibility is worked out again
            // whenever the current tab changes.
            if (viewModel.isNewSearchTabEnabled()) {
                updateFilterButtonVisibility()
            }
        }
    }

    /**
     * Does not call super itself. super.onCreate runs in createPage, which is reached through
     * handleCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CommonSearchResultActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onStart() {
        CommonSearchResultActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Holds only the super call, so the base class's onStart work happens wherever the weave class
     * leads here through handleStart.
     */
    private fun startPage() {
        super.onStart()
    }

    /**
     * super.onCreate runs first, so the base class has done its setup before the view model is
     * read and the page is registered.
     */
    private fun createPage(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchSessionId = getViewModel().searchSessionId
        // The pair keeps only a weak reference, so the registry does not keep a finished page in
        // memory; the session id lets entries be matched to a search.
        ActivityStackRegistry.activityStack.add(Pair(searchSessionId, WeakReference<Activity>(this)))
        // The record carries only the enter event and the current keyword. Its other fields are
        // passed through unchanged to the feed refresh model below.
        val record = CommonSearchEventRecord(
            DuTrendActionEventType.EVENT_PAGE_CONTAINER_ENTER,
            getViewModel().currentKeyword,
            ""
        )
        // General searches report under the mall scene and all others under the community scene.
        // Both branches pass the same record fields.
        if (getViewModel().isGeneralSearch()) {
            val service = ServiceManager.getTrendService()
            service.recordFeedRefresh(DuTrendActionEventForFeedRefreshRecordModel(
                DuTrendSceneType.SCENE_TYPE_MALL, record.eventType, record.query,
                record.realQuery, record.cspuId, record.contentId,
                spuId = record.spuId, propertyValueId = record.propertyValueId
            ))
        } else {
            val service = ServiceManager.getTrendService()
            service.recordFeedRefresh(DuTrendActionEventForFeedRefreshRecordModel(
                DuTrendSceneType.SCENE_TYPE_COMMUNITY, record.eventType, record.query,
                record.realQuery, record.cspuId, record.contentId,
                spuId = record.spuId, propertyValueId = record.propertyValueId
            ))
        }
    }

    override fun onResume() {
        CommonSearchResultActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    /**
     * super.onResume runs before the page touches the adapter or posts work on the tab strip.
     */
    private fun resumePage() {
        super.onResume()
        val adapter = pageAdapter
        // create the "all" tab page ahead of time once
        if (ABTest.preCreateFragmentAb && !adapter.allTabPreloaded) {
            adapter.allTabPreloaded = true
            val size = adapter.tabs.size
            for (i in 0 until size) {
                val fragments = adapter.fragmentCache
                if (fragments[i] == null) {
                    val tabId = adapter.getTabId(i)
                    if (tabId == "search_tab_all") {
                        val fragment = adapter.fragmentFactory.createTabFragment(i, tabId)
                        fragments[i] = fragment
                        break
                    }
                }
            }
        }
        // Clearing the flag lets the all-tab exposure be tracked again on each return to the page.
        // The runnable is posted on the tab strip, so it runs later on the main thread rather than
        // inside onResume.
        if (getViewModel().isNewSearchTabEnabled()) {
            allTabExposureReported = false
            binding.searchMTab.post(ActivityRunnable(this, 0))
        }
    }

    /**
     * Tracks a tab switch, with previousIndex naming the tab left and currentIndex the tab opened.
     * An index outside tabs gives an empty title through getOrNull instead of throwing.
     */
    internal fun reportTabClick(previousIndex: Int, currentIndex: Int) {
        val viewModel = getViewModel()
        val map = ArrayMap<String, Any?>(8)
        map["search_key_word"] = viewModel.currentKeyword
        map["search_key_word_position"] = viewModel.recommendPosition
        map["search_key_word_source"] = viewModel.searchKeySource
        map["search_source"] = viewModel.searchSource
        // Codes are checked in order: sourceTabIndex 2 gives "3"; isTabAnimating, or
        // sourceTabIndex 1, gives "2"; otherwise a pending scroll gives "1" and anything else "0".
        // For example, a pager drag sets isTabAnimating, so with sourceTabIndex 0 the code is "2".
        map["tab_switch_type"] = if (viewModel.sourceTabIndex == 2) "3"
        else if (!viewModel.isTabAnimating && viewModel.sourceTabIndex != 1) {
            if (viewModel.hasPendingScroll) "1" else "0"
        } else "2"
        map["community_search_id"] = viewModel.communitySearchId
        val tabName = viewModel.tabs.getOrNull(previousIndex)?.tabName
        map["tab_title"] = tabName ?: ""
        map["search_framework_type"] = "1"
        map["search_session_id"] = viewModel.searchSessionId
        map["big_search_key_word_type"] = viewModel.searchKeyType
        val jumpTabName = viewModel.tabs.getOrNull(currentIndex)?.tabName
        map["search_jump_tab_title"] = jumpTabName ?: ""
        map["tab_title_style_type"] = "0"
        map["trade_community_search_id"] = viewModel.displaySearchKey
        map["trade_big_search_key_word_type"] = viewModel.getEffectiveSearchKeyType()
        map["community_search_entry"] = viewModel.sensorSearchSource
        map["algorithm_request_Id"] = ""
        map["community_search_source_id"] = null
        map["filter_title"] = null
        map["current_page"] = "1578"
        PeldalioAnalyzeFactory.track("common_tab_click", map)
    }

    /**
     * Cancelling first stops two animators from writing the header alpha at once. Setting the
     * start value straight away makes the fade begin from `from` even if the previous one stopped
     * halfway.
     */
    internal fun animateAlpha(from: Float, to: Float) {
        alphaAnimator?.cancel()
        binding.customHeaderBg.alpha = from
        val animator = ValueAnimator.ofFloat(from, to)
        // Both listeners get the activity, and AnalyticsReporter also gets the target value. The
        // fade lasts 300 ms.
        animator.addUpdateListener(AgreementSpanClickListener(this))
        animator.addListener(AnalyticsReporter(this, to))
        animator.duration = 300L
        animator.start()
        alphaAnimator = animator
    }

    /**
     * With isDark, the back arrow, camera and close icons and the search word text use -1, which
     * is opaque white as an ARGB int. Otherwise they use resource colours.
     */
    internal fun applyTheme(isDark: Boolean) {
        var textColor = -1
        val backTint = if (isDark) ColorStateList.valueOf(-1)
        else ColorStateList.valueOf(ContextCompat.getColor(this, 2131099809))
        searchBoxBinding.back.imageTintList = backTint
        searchBoxBinding.laySearch.setBackgroundResource(if (isDark) 2131100757 else 2131231059)
        val iconTint = if (isDark) -1 else ContextCompat.getColor(this, 2131099921)
        searchBoxBinding.iconCamera.imageTintList = ColorStateList.valueOf(iconTint)
        searchBoxBinding.iconClose.imageTintList = ColorStateList.valueOf(iconTint)
        searchBoxBinding.viewLine.setBackgroundResource(if (isDark) 2131100754 else 2131099929)
        if (!isDark) {
            textColor = ContextCompat.getColor(this, 2131099809)
        }
        // Only direct TextView children of normalLayout are recoloured; any other child view keeps
        // its colour.
        for (view in searchBoxBinding.searchWordContainer.normalLayout.children) {
            if (view is TextView) {
                view.setTextColor(textColor)
            }
        }
        loadSlogan(isDark)
        // The arrow drawable, text colour and divider change only with the new search tab.
        // refreshFilterButton then repaints the button, because it reads tabArrowDrawable and
        // tabTextColor.
        if (getViewModel().isNewSearchTabEnabled()) {
            tabArrowDrawable = SearchResourceUtils.getDrawable(if (isDark) 2131231560 else 2131231559)
            tabTextColor = if (isDark) ContextCompat.getColor(DuDCGlobal.getContext(), 2131100754)
            else ContextCompat.getColor(DuDCGlobal.getContext(), 2131099906)
            binding.filterDivider.background = if (isDark) SearchResourceUtils.getDrawable(2131100754)
            else SearchResourceUtils.getDrawable(2131099921)
            refreshFilterButton()
        }
    }

    /**
     * The early returns leave allTabExposureReported as it is. Only the visibility test below
     * clears it.
     */
    fun reportAllTabExposure() {
        if (!getViewModel().isNewSearchTabEnabled()) {
            return
        }
        if (!getTopBarCapability().showAllTabArrow) {
            return
        }
        if (getViewModel().getCurrentTabItem()?.tabId != "search_tab_all") {
            return
        }
        val tabLayout = binding.searchMTab
        // The strip counts as visible when it is VISIBLE and its bottom edge (top plus height) is
        // below the screen top. For example, top -50 with height 44 gives -6, which is not above
        // 0, so the flag is cleared.
        if (tabLayout.visibility == View.VISIBLE) {
            tabLayout.getGlobalVisibleRect(visibleRect)
            val top = visibleRect.top
            if (tabLayout.height + top > 0) {
                if (!allTabExposureReported) {
                    val tab = binding.searchMTab.getTabAt(getViewModel().findTabIndex("search_tab_all"))
                    val container = tab?.customView as? CommonSearchTabLayout.SearchTabItemViewContainer
                    if (container != null) {
                        val searchWord = getViewModel().currentKeyword
                        val showText = container.titleView?.text?.toString()
                        val searchSource = getViewModel().searchSource
                        // "1" when the all tab's item is expanded, otherwise "0".
                        val status = if (container.expandState) "1" else "0"
                        val communitySearchId = getViewModel().communitySearchId
                        val searchSessionId = getViewModel().searchSessionId
                        val searchKeyType = getViewModel().searchKeyType
                        val sensorSearchSource = getViewModel().sensorSearchSource
                        val map = hashMapOf<String, Any?>("current_page" to "95", "block_type" to "1000")
                        map["search_key_word"] = searchWord
                        map["block_content_title"] = showText
                        map["search_source"] = searchSource
                        map["status"] = status
                        map["community_search_id"] = communitySearchId
                        map["search_framework_type"] = "1"
                        map["search_session_id"] = searchSessionId
                        map["big_search_key_word_type"] = searchKeyType
                        map["community_search_entry"] = sensorSearchSource
                        PeldalioAnalyzeFactory.track("community_search_block_exposure", map)
                    }
                    // Set even when the tab has no SearchTabItemViewContainer, so a missing custom
                    // view is not retried until the flag is cleared.
                    allTabExposureReported = true
                }
                return
            }
        }
        allTabExposureReported = false
    }

    /**
     * The render-effect API of View exists only from API 31, so older versions skip the call.
     */
    fun clearRenderEffect() {
        if (Build.VERSION.SDK_INT >= 31) {
            AgreementDialogListener.clearRenderEffect(binding.customHeaderBg)
        }
    }

    /**
     * Every exit path comes here with its own return_type: "0" from the back icon, "1" from the
     * search box, "2" from system back and "3" from the close icon. Each then sets result code
     * 10001 and finishes.
     */
    fun finishWithResult(returnType: String) {
        val map = ArrayMap<String, Any?>(8)
        map["search_key_word"] = getViewModel().currentKeyword
        map["search_key_word_position"] = getViewModel().recommendPosition
        map["search_key_word_source"] = getViewModel().searchKeySource
        map["search_source"] = getViewModel().searchSource
        map["search_session_id"] = getViewModel().searchSessionId
        map["big_search_key_word_type"] = getViewModel().searchKeyType
        map["return_type"] = returnType
        map["trade_community_search_id"] = getViewModel().displaySearchKey
        map["trade_big_search_key_word_type"] = getViewModel().getEffectiveSearchKeyType()
        map["current_page"] = "36"
        map["block_type"] = "3398"
        PeldalioAnalyzeFactory.track("trade_search_result_click", map)
        // 10001 is not RESULT_OK (-1). A page opened by startNewSearch that leaves this way does
        // not finish the page that opened it.
        setResult(10001)
        finish()
    }

    /**
     * Reads the current uiState value on every call, so callers always see the latest capability
     * and nothing is cached.
     */
    fun getTopBarCapability(): SearchResultTopBarCapability {
        return getViewModel().uiState.value.topBarCapability
    }

    fun getViewModel(): CommonSearchResultViewModel {
        return viewModelLazy.value
    }

    /**
     * Opens a new instance of this page with request code 100. The current session, community
     * search id and search sources are carried over, while the tab is always "search_tab_all" and
     * recommendPosition is always 0.
     */
    fun startNewSearch(
        keyword: String,
        params: DuSearchPageInputParams?,
        searchKeySource: String,
        isFromVoiceInput: Boolean,
        addHistory: Boolean
    ) {
        // The history word is posted before the new page opens.
        if (addHistory) {
            getViewModel().flowBus.post(CommunitySearchAddHistoryWord(keyword))
        }
        val searchKeyType = getViewModel().searchKeyType
        val suggestRequestId = getViewModel().suggestRequestId
        val searchSessionId = getViewModel().searchSessionId
        val communitySearchId = getViewModel().communitySearchId
        val searchSource = getViewModel().searchSource
        val sensorSearchSource = getViewModel().sensorSearchSource
        // The current time in milliseconds becomes the new page's uniqueRequestId.
        val uniqueRequestId = System.currentTimeMillis()
        val searchTitleModels = ArrayList<Parcelable>()
        val postcard = RouterBuilder.build("/search/CommonSearchResult", "searchContent", keyword, "showTitle", keyword)
            .withString("recommendOriginContent", keyword).withString("suggestRequestId", suggestRequestId)
            .withString("searchSource", searchSource).withString("searchKeySource", searchKeySource)
            .withString("searchKeyType", searchKeyType)
            .withString("originSelectedTabId", "search_tab_all").withString("searchSessionId", searchSessionId)
            .withString("communitySearchId", communitySearchId).withString("topCspu", "")
            .withInt("recommendPosition", 0).withBoolean("needAnim", false)
            .withBoolean("originSearch", false).withParcelableArrayList("hotList", null)
            .withParcelableArrayList("searchTitleModels", searchTitleModels)
            .withString("searchSourceDetailForSensor", sensorSearchSource)
            .withString("displayKeyWord", "").withBoolean("fromHotRank", false)
            .withLong("uniqueRequestId", uniqueRequestId).withString("currentActionType", null)
            .withString("shadingWordsCouponInfo", null).withString("newCouponInfo", null)
            .withBoolean("simplifyStyle", false)
            .withParcelable("xinyuanCheckInTaskParams", params?.xinyuanCheckInTaskParams)
            .withParcelable("searchPageInputParams", params).withParcelable("algoCustomParam", null)
            .withBoolean("isFromVoiceInput", isFromVoiceInput)
        // Both transition animations are set to 0, so the new page opens without an enter
        // animation.
        postcard.withTransition(0, 0)
        postcard.navigation(this, 100)
    }

    /**
     * True only when v589SearchVoice is 2, v591SearchExplore is not 1, searchSource is "2" and the
     * search came from voice input. initData(Bundle) adds the voice component, and
     * dispatchTouchEvent forwards touches, under this test.
     */
    fun shouldShowSmartEntry(): Boolean {
        if ((ABTest.v589SearchVoice.value as Number).toInt() == 2) {
            val exploreValue = (ABTest.v591SearchExplore.value as Number).toInt()
            if (exploreValue != 1 && getViewModel().searchSource == "2" && getViewModel().isFromVoiceInput) {
                return true
            }
        }
        return false
    }

    /**
     * The dark theme loads from the "apk" host and the light theme from the "cdn" host. Both fade
     * in over 300 ms with no placeholder, and applyTheme calls this again whenever the theme
     * changes.
     */
    fun loadSlogan(isDark: Boolean) {
        val url = if (isDark) {
            HostConfig.getHost("apk") + "/duApp/Android_Config/resource/community/search/dewu_slogan_new.png"
        } else {
            HostConfig.getHost("cdn") + "/node-common/eb9e4be6-e74b-aefa-ccb8-7db294285928-150-117.png"
        }
        if (url.isNotBlank()) {
            val options = binding.dewuSlogan.load(url)
            options.fadeEnabled = true
            options.setFadeDuration(300)
            options.skipPlaceholder = true
            SearchResourceUtils.applyImageOptions(options)
        }
    }

    /**
     * While the dropdown is open the button is bold, uses a fixed colour and shows a different
     * arrow. Closed, it uses the theme fields that applyTheme sets.
     */
    fun refreshFilterButton() {
        val filterButton = binding.filterButton
        val color = if (isFilterDropDownShowing) {
            ContextCompat.getColor(DuDCGlobal.getContext(), 2131099809)
        } else {
            tabTextColor
        }
        filterButton.setTextColor(color)
        filterButton.typeface = if (isFilterDropDownShowing) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        filterButton.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (isFilterDropDownShowing) SearchResourceUtils.getDrawable(2131231558) else tabArrowDrawable, null
        )
    }

    /**
     * Showing the button needs three things: the new search tab, a filter from uiState, and the
     * capability flag. Even then it appears only on the all tab. The divider also needs
     * v588SearchFilterSortNav to be 1, the only layout style that anchors the button after the
     * divider.
     */
    fun updateFilterButtonVisibility() {
        val newSearchTab = getViewModel().isNewSearchTabEnabled()
        if (newSearchTab && isFilterAvailable && getTopBarCapability().showFilterButton) {
            val isAllTab = getViewModel().getCurrentTabItem()?.tabId == "search_tab_all"
            binding.filterDivider.visibility =
                if (isAllTab && (ABTest.v588SearchFilterSortNav.value as Number).toInt() == 1) View.VISIBLE else View.GONE
            binding.filterButton.visibility = if (isAllTab) View.VISIBLE else View.GONE
            // Visible does not mean clickable; canOpenFilterDropDown decides that on its own.
            binding.filterButton.isEnabled = getTopBarCapability().canOpenFilterDropDown
            return
        }
        // Every failed condition hides both views and disables the button, so a hidden button
        // cannot be clicked.
        binding.filterDivider.visibility = View.GONE
        binding.filterButton.visibility = View.GONE
        binding.filterButton.isEnabled = false
    }

    /**
     * Touches reach the view model only while the voice or explore entry is active, matching the
     * tests that add those components. super is always called, so forwarding never consumes an
     * event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (shouldShowSmartEntry() ||
            (ABTest.v591SearchExplore.value as Number).toInt() == 1 && getViewModel().searchSource == "2"
        ) {
            getViewModel().onDispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When needAnim is false, the exit animation is turned off after super.finish(), so the page
     * closes without a transition.
     */
    override fun finish() {
        super.finish()
        if (!getViewModel().needAnim) {
            overridePendingTransition(0, 0)
        }
    }

    override fun getSystemService(name: String): Any? {
        if (name == "connectivity") {
            if (EnvFlags.isDebug) {
                throw RuntimeException(name)
            }
            try {
                return applicationContext.getSystemService(name)
            } catch (e: Exception) {
                super.getSystemService(name)
            }
        }
        return super.getSystemService(name)
    }

    /**
     * The result goes to the helper and to the current page's fragment. If that fragment is not
     * cached yet, it is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pageStateHelper.onActivityResult(requestCode, resultCode, data)
        val currentItem = binding.pageContainer.currentItem
        val fragment = pageAdapter.fragmentCache[currentItem]
        fragment?.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK (-1) goes on. With request code 100, the result comes from a page opened
        // by startNewSearch, and this page finishes too.
        if (resultCode != -1) {
            return
        }
        if (requestCode == 100) {
            finish()
        }
    }

    /**
     * super is not called. finishWithResult tracks the exit with return_type "2" and finishes the
     * page itself.
     */
    override fun onBackPressed() {
        finishWithResult("2")
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Posted on flowBus so that subscribers to the view model's bus can respond to the change.
        getViewModel().flowBus.post(SearchConfigurationChanged(""))
    }

    /**
     * Removing refreshRunnable drops a post that is still queued, so it does not run after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.floatViewTask.release()
            binding.searchMTab.removeCallbacks(refreshRunnable)
        } catch (e: Exception) {
        }
        // Pairs with onSearchResultPageCreate in onBeforeContentView, so the community service
        // sees both the start and the end of the page.
        ServiceManager.getService(ITrendFeedService::class.java).clearSearchFeed()
        ServiceManager.getCommunityService()?.onSearchResultPageDestroy()
        // Update listeners are removed before the cancel, so a running fade stops writing alpha to
        // the header view.
        alphaAnimator?.removeAllUpdateListeners()
        alphaAnimator?.cancel()
    }

    /**
     * Needs initData(Bundle) to have run first: the mediator below throws when the pager has no
     * adapter, and only initData(Bundle) assigns pageAdapter to it.
     */
    override fun initData() {
        val tabs = getViewModel().tabs
        val adapter = pageAdapter
        // Clearing the flag lets the next resumePage preload the all tab again for the new tab
        // list.
        if (ABTest.preCreateFragmentAb) {
            adapter.allTabPreloaded = false
        }
        val tabItems = adapter.tabs
        // Clearing and then adding makes the adapter list a copy of the view model's tabs, with no
        // entries left from an earlier call.
        tabItems.clear()
        tabItems.addAll(tabs)
        val originTabId = getViewModel().originSelectedTabId
        binding.pageContainer.setCurrentItem(getViewModel().findTabIndex(originTabId), false)
        val index = getViewModel().findTabIndex(getViewModel().originSelectedTabId)
        // The view model's current index is updated before the mediator attaches, so the tab
        // selection made while attaching already reads the origin tab.
        getViewModel().updateCurrentTabIndex(index)
        binding.pageContainer.setCurrentItem(index, false)
        val tabLayout = binding.searchMTab
        val pager = binding.pageContainer
        val mediator = TabLayoutMediator2(tabLayout, pager, AttachCallback(this))
        // A new mediator starts unattached, and attaching it requires the pager to have an
        // adapter. Otherwise either check throws IllegalStateException.
        if (mediator.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        val pagerAdapter = pager.adapter
        mediator.adapter = pagerAdapter
        if (pagerAdapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        mediator.attached = true
        // Two callbacks keep the strip and the pager in step in both directions. The data observer
        // rebuilds the tabs when the adapter's data changes.
        pager.registerOnPageChangeCallback(TabLayoutMediator2.TabLayoutOnPageChangeCallback(tabLayout))
        tabLayout.addTabSelectedListener(TabLayoutMediator2.ViewPagerOnTabSelectedListener(pager))
        pagerAdapter.registerAdapterDataObserver(mediator.PagerAdapterObserver())
        mediator.populateTabsFromPagerAdapter()
        // Moves the strip's indicator to the pager's current item, so both show the origin tab.
        tabLayout.setScrollPosition(pager.currentItem, 0.0f, true, true)
        // Each new list of search titles updates the word container, together with the image
        // filter options from the page input.
        getViewModel().searchTitlesLiveData.observe(this, Observer { list ->
            searchBoxBinding.searchWordContainer.updateWords(
                getViewModel().pageInputParams.imageFilterOptions, list
            )
        })
        pageStateHelper.onDataInit()
    }

    /**
     * The status bar is made translucent, so content draws under it. The search box gets a top
     * margin equal to the status bar height, which keeps it below the bar.
     */
    override fun applyStatusBar() {
        StatusBarUtil.setTranslucent(this, null)
        StatusBarUtil.setLightMode(this)
        StatusBarUtils.setStatusBarDarkMode(window, true, true)
        searchBoxBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this@CommonSearchResultActivity)
            setMargins(leftMargin, statusBarHeight, rightMargin, bottomMargin)
        }
    }

    /**
     * Builds the header, the pager and the event wiring. The order matters: the pager adapter is
     * set here for initData() to attach to, and the tab listener is added before the mediator
     * selects a tab.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val callback = CSMobileRechargeCallback(this)
        val callbacks = pageStateHelper.callbacks
        // The callback is added only if the list does not already hold an equal one, and it is in
        // place before pageStateHelper.onCreate runs.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        pageStateHelper.onCreate(savedInstanceState)
        binding.topAtmosphere.visibility = View.VISIBLE
        // Hashtag searches get a fixed background colour and no header image. They subscribe to
        // none of the three flows below, so applyTheme and animateAlpha never run for them.
        if (getViewModel().isHashtagSearch()) {
            binding.root.background = ColorDrawable(Color.parseColor("#ECF9FF"))
            binding.headerBg.visibility = View.GONE
            binding.topAtmosphere.visibility = View.VISIBLE
        } else {
            // The collectors run in lifecycleScope, so they end when the activity is destroyed.
            // Null or empty header URLs are ignored.
            getViewModel().headerBgFlow.onEach { url ->
                if (!url.isNullOrEmpty()) {
                    SearchResourceUtils.applyImageOptions(binding.customHeaderBg.load(url))
                }
            }.launchIn(lifecycleScope)
            getViewModel().darkThemeFlow.onEach { isDark ->
                applyTheme(isDark)
            }.launchIn(lifecycleScope)
            getViewModel().headerAlphaFlow.onEach { show ->
                if (show) animateAlpha(0.0f, 1.0f) else animateAlpha(1.0f, 0.0f)
            }.launchIn(lifecycleScope)
        }

        searchBoxBinding.iconCamera.visibility = View.GONE
        searchBoxBinding.viewLine.visibility = View.GONE
        searchBoxBinding.iconCamera.setImageResource(2131231187)
        searchBoxBinding.iconSearch.visibility = View.GONE
        searchBoxBinding.iconCamera.alpha = 1.0f
        searchBoxBinding.iconCamera.visibility = View.VISIBLE
        // The close icon sits 42 dp from the end. The word container keeps a 73 dp end margin and
        // no start margin, and the search area gets 10 dp of start padding.
        val closeMarginEnd = DensityUtils.dp(42)
        searchBoxBinding.viewLine.alpha = 1.0f
        searchBoxBinding.viewLine.visibility = View.VISIBLE
        val wordMarginStart = DensityUtils.dp(0)
        val searchPaddingStart = DensityUtils.dp(10)
        searchBoxBinding.searchWordContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = DensityUtils.dp(73)
            marginStart = wordMarginStart
        }
        searchBoxBinding.iconCamera.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = 0
        }
        searchBoxBinding.iconClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = closeMarginEnd
        }
        searchBoxBinding.searchWordContainer.needMaxWidth = true
        val laySearch = searchBoxBinding.laySearch
        laySearch.setPaddingRelative(searchPaddingStart, laySearch.paddingTop, laySearch.paddingEnd, laySearch.paddingBottom)
        // Text translation is on only for general searches whose key type is not the typed-input
        // type.
        val translateText = getViewModel().isGeneralSearch() &&
                getViewModel().searchKeyType != SensorHelper.CommonSearchKeyWordType.TYPE_INPUT.type
        searchBoxBinding.searchWordContainer.translateText = translateText
        val wordContainer = searchBoxBinding.searchWordContainer
        // The container posts to and reads from the same bus as this page. Its tab provider
        // returns an empty string when there is no current tab.
        wordContainer.event = getViewModel().flowBus
        // the container shows an image search's filter words only while the "all" tab is current
        wordContainer.currentTabIdProvider = { getViewModel().getCurrentTabItem()?.tabId.orEmpty() }
        // Each header click only posts a SearchBoxClickEvent. The filtered subscriptions further
        // down turn close, back and box taps into finishWithResult with "3", "0" and "1", and the
        // camera tap into an image search.
        searchBoxBinding.iconClose.setDefaultClickListener {
            getViewModel().flowBus.post(SearchBoxClickEvent(SearchBoxClickEvent.TYPE_CLOSE))
        }
        searchBoxBinding.iconCamera.setDefaultClickListener {
            getViewModel().flowBus.post(SearchBoxClickEvent(SearchBoxClickEvent.TYPE_CAMERA))
        }
        searchBoxBinding.back.setDefaultClickListener {
            getViewModel().flowBus.post(SearchBoxClickEvent(SearchBoxClickEvent.TYPE_BACK))
        }
        searchBoxBinding.laySearch.setDefaultClickListener {
            getViewModel().flowBus.post(SearchBoxClickEvent(SearchBoxClickEvent.TYPE_SEARCH_BOX))
        }
        searchBoxBinding.iconClose.visibility = View.VISIBLE

        binding.pageContainer.adapter = pageAdapter
        // keep focus changes inside a page from scrolling the pager
        binding.pageContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // A drag sets isTabAnimating. reportTabClick then reports the switch as "2", and
        // onTabSelected clears it again.
        binding.pageContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    getViewModel().isTabAnimating = true
                }
            }
        })
        binding.topContainer.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // Both containers are given a transparent background.
        binding.topContainer.setBackgroundColor(0)
        binding.contentPage.setBackgroundColor(0)

        val floatView = binding.floatViewTask
        floatView.updateState(
            if (getViewModel().getCurrentTabItem()?.tabId == "search_tab_all")
                DuCommonTaskInfoFloatBubbleView.FloatBubbleState.STATE_SHOW
            else DuCommonTaskInfoFloatBubbleView.FloatBubbleState.STATE_HIDE
        )
        // Builds check-in task params from the loose taskId and taskType, but only when none were
        // passed in, taskType is above 0 and taskId is not empty.
        if (getViewModel().checkInTaskParams == null && getViewModel().taskType > 0) {
            val pendingTaskId = getViewModel().taskId
            if (pendingTaskId != null && pendingTaskId.length != 0) {
                getViewModel().checkInTaskParams =
                    DuCommonSearchXinyuanCheckInTaskParams(getViewModel().taskId, getViewModel().taskType)
            }
        }
        val taskId = getViewModel().checkInTaskParams?.taskId
        val taskType = getViewModel().checkInTaskParams?.taskType
        floatView.release()
        // The bubble gets a task only for a non-empty task id. Its status is requested only when a
        // task type is also known, through a callback that shows no toast.
        if (taskId != null && taskId.length != 0) {
            floatView.taskEnabled = true
            floatView.taskCode = taskId
            floatView.eventCode = taskType
            val searchFacade = SearchFacade
            if (taskType != null) {
                val context = floatView.context
                searchFacade.getFloatBubbleTaskStatus(
                    taskId, taskType,
                    BubbleStatusCallback(floatView, context).withoutToast()
                )
            }
        }
        floatView.setOnClickBubbleListener(FloatBubbleListener(this))

        binding.searchMTab.addTabSelectedListener(tabSelectedListener)
        val tabLayout = binding.searchMTab
        // Sets both the tab item params and the strip itself to 44 dp high with WRAP_CONTENT (-2)
        // width.
        val tabHeight = DensityUtils.dp(44)
        val tabParams = tabLayout.tabLayoutParams
        tabParams.width = -2
        tabParams.height = tabHeight
        tabLayout.layoutParams.width = -2
        tabLayout.layoutParams.height = tabHeight
        if (getViewModel().isGeneralSearch()) {
            searchBoxBinding.laySearch.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = DensityUtils.dp(20)
            }
        }
        // When shouldSelectOriginTab is true, the tab strip is hidden and the page shows only the
        // origin tab.
        binding.searchMTab.visibility = if (!getViewModel().shouldSelectOriginTab()) View.VISIBLE else View.GONE
        val tabStyle: Int
        // The filter layout style comes from v588SearchFilterSortNav only with the new search tab;
        // otherwise style 0 keeps the default layout. A filter click posts one drop-window code
        // while the dropdown is shown and another while it is closed.
        if (getViewModel().isNewSearchTabEnabled()) {
            tabStyle = (ABTest.v588SearchFilterSortNav.value as Number).toInt()
            binding.filterButton.setDefaultClickListener {
                getViewModel().flowBus.post(SearchTabDropWindowStateChange(if (isFilterDropDownShowing) 1002 else 1001))
            }
        } else {
            tabStyle = 0
        }
        // In ConstraintLayout params, 0 is the parent and -1 is unset. Style 1 puts the tabs at
        // the start and the button after the divider. Styles 2 and 3 pin the button to the
        // parent's end with 20 dp, and style 3 also stretches the tabs across the parent. Any
        // other value only stretches the tabs.
        when (tabStyle) {
            1 -> {
                binding.searchMTab.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = 0
                    startToEnd = -1
                    endToStart = -1
                    endToEnd = -1
                    topToTop = 0
                    bottomToBottom = 0
                    marginStart = DensityUtils.dp(8)
                }
                binding.filterButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = -1
                    startToEnd = binding.filterDivider.id
                    endToStart = -1
                    endToEnd = -1
                    topToTop = 0
                    bottomToBottom = -1
                    marginStart = DensityUtils.dp(16)
                    topMargin = DensityUtils.dp(11)
                }
            }
            2 -> {
                binding.searchMTab.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = 0
                    startToEnd = -1
                    endToStart = -1
                    endToEnd = -1
                    topToTop = 0
                    bottomToBottom = 0
                    marginStart = DensityUtils.dp(8)
                }
                binding.filterButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = -1
                    startToEnd = -1
                    endToStart = -1
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = -1
                    marginEnd = DensityUtils.dp(20)
                    topMargin = DensityUtils.dp(11)
                }
            }
            3 -> {
                binding.searchMTab.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = 0
                    startToEnd = -1
                    endToStart = -1
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = 0
                }
                binding.filterButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = -1
                    startToEnd = -1
                    endToStart = -1
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = -1
                    marginEnd = DensityUtils.dp(20)
                    topMargin = DensityUtils.dp(11)
                }
            }
            else -> {
                binding.searchMTab.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = 0
                    startToEnd = -1
                    endToStart = -1
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = 0
                }
            }
        }
        // Runs after the layout is chosen. isFilterAvailable is still false here, so the button
        // stays hidden until the hasFilter observer reports a filter.
        updateFilterButtonVisibility()

        // Only a hidden tab bar gives the content a top margin: 8 dp when searchTabExpValue is
        // "2", otherwise 4 dp.
        val contentTopMargin = if (getViewModel().shouldSelectOriginTab()) {
            DensityUtils.dp(if (getViewModel().searchTabExpValue.value == "2") 8f else 4f)
        } else 0
        binding.contentPage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = contentTopMargin
        }
        // The first slogan shows only when the tab strip does. It loads in its light form first,
        // and applyTheme reloads it when the theme flow emits.
        binding.dewuSlogan.visibility = if (!getViewModel().shouldSelectOriginTab()) View.VISIBLE else View.GONE
        loadSlogan(false)
        // The second slogan needs a hidden tab bar, searchTabExpValue "2" and a search that is
        // not a hashtag search.
        val showSecondSlogan = getViewModel().shouldSelectOriginTab() &&
                getViewModel().searchTabExpValue.value == "2" && !getViewModel().isHashtagSearch()
        binding.dewuSlogan2.visibility = if (showSecondSlogan) View.VISIBLE else View.GONE
        if (showSecondSlogan) {
            val options = binding.dewuSlogan2
                .load(HostConfig.getHost("cdn") + "/node-common/bfcd9164-4d4c-b00a-1794-297122e2a6e1-126-93.png")
            options.fadeEnabled = true
            options.setFadeDuration(300)
            options.skipPlaceholder = true
            SearchResourceUtils.applyImageOptions(options)
        }

        val flowBus = getViewModel().flowBus
        // A redirect starts a new search with the redirect's content, an empty string if it has
        // none. It keeps the current keyword source, passes no input params and adds the word to
        // history.
        flowBus.getOrCreateFlow(SearchRedirectRouterEvent::class.java, SearchRedirectRouterEvent::class.java.name).exposedFlow
            .onEach { event ->
                startNewSearch(event.model.searchContent.orEmpty(), null, getViewModel().searchKeySource, false, true)
            }.launchIn(lifecycleScope)
        flowBus.getOrCreateFlow(SearchTabDropWindowStateChange::class.java, SearchTabDropWindowStateChange::class.java.name).exposedFlow
            .onEach { event -> InitCallback2(this@CommonSearchResultActivity)(event) }
            .launchIn(lifecycleScope)
        // Each hasFilter change is stored and the button's visibility is worked out again straight
        // away.
        mapProperty(getViewModel().uiState) { it.hasFilter }.observe(this, Observer { hasFilter ->
            isFilterAvailable = hasFilter
            updateFilterButtonVisibility()
        })
        // Reorder state 1 stops swiping between pages; any other state allows it again.
        flowBus.getOrCreateFlow(SearchTabReorderStateChange::class.java, SearchTabReorderStateChange::class.java.name).exposedFlow
            .onEach { event ->
                binding.pageContainer.isUserInputEnabled = event.state != 1
            }.launchIn(lifecycleScope)
        flowBus.getOrCreateFlow(SearchListScrollStateChange::class.java, SearchListScrollStateChange::class.java.name).exposedFlow
            .onEach {
                binding.searchMTab.removeCallbacks(refreshRunnable)
                binding.searchMTab.post(refreshRunnable)
            }.launchIn(lifecycleScope)
        flowBus.getOrCreateFlow(SearchBoxClickEvent::class.java, SearchBoxClickEvent::class.java.name).exposedFlow
            .filter { it.type == SearchBoxClickEvent.TYPE_CLOSE }
            .onEach { finishWithResult("3") }
            .launchIn(lifecycleScope)
        flowBus.getOrCreateFlow(SearchBoxClickEvent::class.java, SearchBoxClickEvent::class.java.name).exposedFlow
            .filter { it.type == SearchBoxClickEvent.TYPE_CAMERA }
            .onEach { getViewModel().openImageSearch(this@CommonSearchResultActivity) }
            .launchIn(lifecycleScope)
        flowBus.getOrCreateFlow(SearchBoxClickEvent::class.java, SearchBoxClickEvent::class.java.name).exposedFlow
            .filter { it.type == SearchBoxClickEvent.TYPE_BACK }
            .onEach { finishWithResult("0") }
            .launchIn(lifecycleScope)
        flowBus.getOrCreateFlow(SearchBoxClickEvent::class.java, SearchBoxClickEvent::class.java.name).exposedFlow
            .filter { it.type == SearchBoxClickEvent.TYPE_SEARCH_BOX }
            .onEach { finishWithResult("1") }
            .launchIn(lifecycleScope)
        // Switch requests jump to the matching tab's page without a scroll animation. The tab
        // strip follows through the mediator's page callback.
        flowBus.getOrCreateFlow(SearchSwitchTabEvent::class.java, SearchSwitchTabEvent::class.java.name).exposedFlow
            .onEach { event ->
                binding.pageContainer.setCurrentItem(getViewModel().findTabIndex(event.tabId), false)
            }.launchIn(lifecycleScope)
        flowBus.getOrCreateFlow(SearchImageFilterClickDeleteEvent::class.java, SearchImageFilterClickDeleteEvent::class.java.name).exposedFlow
            .onEach { event -> InitCallback16(this@CommonSearchResultActivity)(event) }
            .launchIn(lifecycleScope)
        // Each emission of finishEvent from the view model closes the page through finish(), so
        // the needAnim rule still applies.
        getViewModel().finishEvent.observe(this, Observer { finish() })

        // The exposure event is tracked only when the voice component is added.
        // shouldShowSmartEntry requires v591SearchExplore not to be 1, while the explore component
        // requires it to be 1, so the two components are never added together.
        val showVoiceEntry = shouldShowSmartEntry()
        val adder = componentAdder
        if (showVoiceEntry) {
            val searchWord = getViewModel().currentKeyword
            val searchSource = getViewModel().searchSource
            val communitySearchId = getViewModel().communitySearchId
            val searchSessionId = getViewModel().searchSessionId
            val searchKeyType = getViewModel().searchKeyType
            val sensorSearchSource = getViewModel().sensorSearchSource
            val map = hashMapOf<String, Any?>("current_page" to "95", "block_type" to "9795")
            map["search_key_word"] = searchWord
            map["search_source"] = searchSource
            map["community_search_id"] = communitySearchId
            map["search_framework_type"] = "1"
            map["search_session_id"] = searchSessionId
            map["big_search_key_word_type"] = searchKeyType
            map["community_search_entry"] = sensorSearchSource
            PeldalioAnalyzeFactory.track("community_search_block_exposure", map)
            adder.addComponent(SearchResultVoiceComponent::class.java, adder.owner, binding)
        }
        if ((ABTest.v591SearchExplore.value as Number).toInt() == 1 && getViewModel().searchSource == "2") {
            adder.addComponent(SearchResultSmartEntryComponent::class.java, adder.owner, binding)
        }
        if (viewPager2SaveDisabled && Build.VERSION.SDK_INT >= 35) {
            binding.pageContainer.isSaveEnabled = false
        }
    }

    /**
     * Notifies the community service that the page is being created, before the content view is
     * set.
     */
    override fun onBeforeContentView() {
        ServiceManager.getCommunityService()?.onSearchResultPageCreate()
    }

    /**
     * attachToParent is ignored and the layout is always inflated unattached. Both bindings are
     * assigned only here, so any code that uses them must run after this call.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val viewBinding = ActivityCommonSearchResultBinding.inflate(inflater, parent, false)
        binding = viewBinding
        searchBoxBinding = viewBinding.searchBox
        return viewBinding
    }
}
