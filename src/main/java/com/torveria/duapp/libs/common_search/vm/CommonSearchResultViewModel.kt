/*
 * Backs the search result page. The init block reads launch parameters from the SavedStateHandle,
 * builds the tab list from the search source and A/B flags, and seeds the title list and keyword.
 * It also fills in a community search id when none was passed, and starts a once-a-second
 * elapsed-time ticker. Later, tab switches, scroll gestures and voice input end go through methods
 * that rewrite the UI state with copy(). Keyword, word, event and header values go out through
 * separate flows. onCleared unregisters the two EventBus subscribers.
 */
package com.torveria.duapp.libs.common_search.vm

import android.app.Activity
import android.view.MotionEvent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import search.brand.BrandSubscribeStateHolder
import search.brand.SearchBrandStatusManager
import app.crypto.Md5Util
import app.router.ServiceLocator
import app.search.recharge.SearchResultLiveData
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.libs.common_search.ab.ABTest
import com.torveria.duapp.libs.common_search.model.SearchTabItemModel
import com.torveria.duapp.libs.common_search.model.SearchTitleModel
import com.torveria.duapp.libs.common_search.model.SearchWordChangeEvent
import com.torveria.duapp.libs.common_search.utils.FlowBusCore
import com.torveria.duapp.libs.common_search.utils.SensorHelper
import com.torveria.duapp.libs.common_search.utils.getSavedStateParam
import com.torveria.duapp.libs.du_component.util.MutableStateLiveData
import com.torveria.model.CommunitySearch.SearchRequestAlgoCustomParam
import com.torveria.model.DuCommonSearchXinyuanCheckInTaskParams
import com.torveria.model.DuSearchPageInputParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Properties and init blocks run in textual order, so any member the init block reads must be
 * declared above it. The exception is _elapsedTimeFlow, which is first written only after a delay.
 */
class CommonSearchResultViewModel(stateHandle: SavedStateHandle) : ViewModel(){

    private val _uiState = MutableStateLiveData(CommonSearchResultState())
    val uiState: MutableStateLiveData<CommonSearchResultState> = _uiState

    /**
     * UI事件通知  可实时通知个人观察者
     */
    internal val touchEvent = BusLiveData<SearchEvent2>()
    /**
     * Resolved from showTitle, then keyword, then searchContent, then an empty string, taking the
     * first that is non-null.
     */
    val title: String
    val suggestRequestId: String // 联想的请求id
    /**
     * Kept when passed in; otherwise the init block builds an MD5 of user id, current time, first
     * title and "android".
     */
    var communitySearchId: String // 混合搜索请求id
    val searchKeyType: String // 搜索词类型
    val recommendPosition: Int // 推荐词点击时的位置信息
    val searchSource: String // 查询入口
    val searchKeySource: String // 搜索词来源
    val originSelectedTabId: String
    val pushType: Int
    val tabs: MutableList<SearchTabItemModel> = mutableListOf()
    val tabIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * Index into tabs. It can point past the end, in which case getCurrentTabItem returns null.
     */
    var currentTabIndex = 0

    /** Whether the filter button is offered: the state's hasFilter, set when the user moves to another tab. */
    var showFilter: Boolean
        get() = _uiState.value.hasFilter
        set(value) = _uiState.update { it.copy(hasFilter = value) }
    val searchTitles: MutableList<SearchTitleModel>
    val searchTitlesLiveData = MutableLiveData<List<SearchTitleModel>>()
    val searchSessionId: String
    val needAnim: Boolean
    val initFilter: Map<String, String>
    val filterData: Map<String, Map<String, String>>
    internal val sensorTracker = SearchResultLiveData(this)
    val sensorSearchSource: String
    var checkInTaskParams: DuCommonSearchXinyuanCheckInTaskParams?
    val pageInputParams: DuSearchPageInputParams
    val taskType: Int
    val taskId: String?
    val simplifyStyle: Boolean // 简化样式
    /**
     * Read once, on first access, with "0" as the default. Only "1" and "2" affect
     * shouldSelectOriginTab.
     */
    val searchTabExpValue = lazy { AbTestManager.getStringValue("search_tab_removal", "0") }
    val isFromVoiceInput: Boolean
    internal val flowBus = FlowBusCore(this)

    var currentKeyword = ""

    companion object {
        const val INITIAL_TAB_INDEX = 0
        private val TAB_EXPANSION_VALUES = arrayListOf("1", "5", "6")
    }

    init {
        this.sensorSearchSource = getSavedStateParam("searchSourceDetailForSensor", String::class.java, stateHandle) ?: ""
        // Parses a JSON string into a map of maps. When the call yields null, for example because
        // the param is absent, the field is an empty map.
        filterData = (GsonHelper.fromJson(
            getSavedStateParam("filterData", String::class.java, stateHandle) ?: "",
            GsonHelper.mapTypeOf(Map::class.java),
            "GsonHelper_fromJson"
        ) as Map<String, Map<String, String>>?) ?: emptyMap()

        initFilter = (GsonHelper.fromJson(
            getSavedStateParam("initFilter", String::class.java, stateHandle) ?: "",
            GsonHelper.mapTypeOf(String::class.java),
            "GsonHelper_fromJson"
        ) as Map<String, String>?) ?: emptyMap()
        checkInTaskParams = getSavedStateParam("xinyuanCheckInTaskParams", DuCommonSearchXinyuanCheckInTaskParams::class.java, stateHandle)
        pageInputParams = getSavedStateParam("searchPageInputParams", DuSearchPageInputParams::class.java, stateHandle) ?: DuSearchPageInputParams()
        taskType = getSavedStateParam("taskType", Int::class.javaObjectType, stateHandle) ?: 0
        taskId = getSavedStateParam("taskId", String::class.java, stateHandle)
        simplifyStyle = getSavedStateParam("simplifyStyle", Boolean::class.javaObjectType, stateHandle) ?: false

        title = getSavedStateParam("showTitle", String::class.java, stateHandle)
            ?: getSavedStateParam("keyword", String::class.java, stateHandle)
            ?: getSavedStateParam("searchContent", String::class.java, stateHandle) ?: ""
        val searchContentTitle = getSavedStateParam("searchContent", String::class.java, stateHandle)
        // searchContent wins over title here, and every double quote is stripped. For example, a
        // searchContent of "nike" in quotes becomes nike.
        currentKeyword = (searchContentTitle ?: title).replace("\"", "")
        suggestRequestId = getSavedStateParam("suggestRequestId", String::class.java, stateHandle) ?: ""
        communitySearchId = getSavedStateParam("communitySearchId", String::class.java, stateHandle) ?: ""
        getSavedStateParam("wordType", String::class.java, stateHandle) // 搜索词类型
        searchKeyType = (getSavedStateParam("searchKeyType", String::class.java, stateHandle) ?: "") // 搜索词类型
        getSavedStateParam("recommendOriginContent", String::class.java, stateHandle) // 推荐词原始内容
        recommendPosition = (getSavedStateParam("recommendPosition", Int::class.javaObjectType, stateHandle) ?: 0) // 推荐词点击时的位置信息
        // A null or empty source becomes "3". Because it is not "2", isGeneralSearch treats it as
        // a general search.
        searchSource = getSavedStateParam("searchSource", String::class.java, stateHandle).takeIf { !it.isNullOrEmpty() } ?: "3" // 查询入口
        searchKeySource = getSavedStateParam("searchKeySource", String::class.java, stateHandle) ?: ""
        originSelectedTabId = getSavedStateParam("originSelectedTabId", String::class.java, stateHandle) ?: ""
        pushType = getSavedStateParam("pushType", Int::class.javaObjectType, stateHandle) ?: 0
        searchTitles = (getSavedStateParam("searchTitleModels", MutableList::class.java, stateHandle) as MutableList<SearchTitleModel>?) ?: mutableListOf()
        // When no session id was passed, a fresh one is generated, so each page has one.
        searchSessionId = getSavedStateParam("searchSessionId", String::class.java, stateHandle) ?: SensorHelper.generateUniqueId()
        needAnim = getSavedStateParam("needAnim", Boolean::class.javaObjectType, stateHandle) ?: true
        getSavedStateParam("hotList", ArrayList::class.java, stateHandle) ?: arrayListOf<String>()
        getSavedStateParam("scene", String::class.java, stateHandle) ?: (searchSource == "2")
        getSavedStateParam("sourcePage", String::class.java, stateHandle)
        getSavedStateParam("topCspu", String::class.java, stateHandle)
        val scene = getSavedStateParam("scene", String::class.java, stateHandle)
        scene?.length
        getSavedStateParam("uniqueRequestId", Long::class.javaObjectType, stateHandle) // 此刻点哪个词的唯一标识
        getSavedStateParam("originSearch", Boolean::class.javaObjectType, stateHandle)

        getSavedStateParam("displayKeyWord", String::class.java, stateHandle)
        getSavedStateParam("hasPreLoadFromClick", Boolean::class.javaObjectType, stateHandle) // 预请求从点击发起
        getSavedStateParam("currentActionType", String::class.java, stateHandle) // 点击类型

        getSavedStateParam("shadingWordsCouponInfo", String::class.java, stateHandle)
        getSavedStateParam("newCouponInfo", String::class.java, stateHandle)

        getSavedStateParam("sortType", String::class.java, stateHandle)
        getSavedStateParam("algoCustomParam", SearchRequestAlgoCustomParam::class.java, stateHandle) ?: SearchRequestAlgoCustomParam()

        isFromVoiceInput = getSavedStateParam("isFromVoiceInput", Boolean::class.javaObjectType, stateHandle) ?: false
        getSavedStateParam("aiSessionId", String::class.java, stateHandle)
        getSavedStateParam("followQuery", String::class.java, stateHandle)

        // A general search (source not "2") gets two tabs, mall then all. A source-"2" hashtag
        // search gets a single unnamed all tab. Any other source-"2" search gets all, mall and
        // user.
        if (isGeneralSearch()) {
            tabs.add(SearchTabItemModel(tabName = "商品", tabId = "search_tab_mall"))
            tabs.add(SearchTabItemModel(tabName = "内容", tabId = "search_tab_all"))
        } else if (isHashtagSearch()){
            tabs.add(SearchTabItemModel(tabName = "", tabId = "search_tab_all"))
        }else {
            tabs.add(
                SearchTabItemModel(
                    tabName = "全部",
                    tabId = "search_tab_all"
                )
            )
            tabs.add(SearchTabItemModel(tabName = "商品", tabId = "search_tab_mall"))
            tabs.add(SearchTabItemModel(tabName = "用户", tabId = "search_tab_user"))
        }
        // This keeps only one tab. Because findTabIndex falls back to 0, an id missing from tabs
        // keeps the first tab. For example, a general search with "search_tab_user" keeps only the
        // mall tab.
        if (shouldSelectOriginTab()) {
            val selectTab = tabs.getOrNull(findTabIndex(originSelectedTabId))
            selectTab?.let {
                tabs.clear()
                tabs.add(it)
            }
        }
        // Guarantees at least one title, so getFirstTitle and searchTitles[0] below always have an
        // entry.
        if (searchTitles.size < 1) {
            searchTitles.add(0, SearchTitleModel(title, currentKeyword))
        }

        // The first title's sensor text replaces the keyword when it is non-null.
        currentKeyword = searchTitles.getOrNull(0)?.searchTitleForSensor ?: currentKeyword;
        searchTitlesLiveData.value = searchTitles
        // The event is posted before communitySearchId is generated and before the ticker starts.
        flowBus.post(SearchWordChangeEvent(false))
        // The id mixes in the current millisecond, so a regenerated id differs from one call to
        // the next.
        if (communitySearchId.isEmpty()) {
            communitySearchId = Md5Util.md5(
                ServiceLocator.getAccountService().userId +
                        System.currentTimeMillis() + getFirstTitle() + "android"
            )
        }
        // The loop publishes the time since app init every second until viewModelScope is
        // cancelled in onCleared. The leading delay also matters: _elapsedTimeFlow is declared
        // below this block, so the first write must happen only after construction finishes.
        viewModelScope.launch {
            delay(1000)
            while (true) {
                _elapsedTimeFlow.value =
                    System.currentTimeMillis() - ServiceLocator.getInitService().initTime
                delay(1000)
            }
        }

    }

    fun getCurrentTabItem(): SearchTabItemModel? {
        return tabs.getOrNull(currentTabIndex)
    }

    /**
     * Falls back to title only if searchTitles is empty, which the init block prevents.
     */
    fun getFirstTitle(): String {
        return searchTitles.run {
            if (size > 0) get(0).showTitle else title
        }
    }

    /**
     * With show titles shoes, white and 42, the result is "shoes white 42". With only shoes, it is
     * "shoes".
     */
    fun getFullSearchTitle(): String {
        return if (getSmartMenuTitle().isEmpty()) getFirstTitle() else "${getFirstTitle()} ${getSmartMenuTitle()}"
    }

    /**
     * Joins every title after the first with single spaces. It returns an empty string when there
     * are fewer than two titles.
     */
    fun getSmartMenuTitle(): String {
        return searchTitles.run {
            if (size > 1) subList(1, size).joinToString(separator = " ") { it.showTitle } else ""
        }
    }

    /**
     * Returns 0 both for the first tab and for an unknown id, so callers cannot tell the two cases
     * apart.
     */
    fun findTabIndex(tabId: String): Int {
        return tabs.indexOfFirst { it.tabId == tabId }.takeIf { it != -1 } ?: 0
    }

    fun getSensorTracker(): SearchResultLiveData {
        return sensorTracker
    }


    private val overrideSearchKeyType: String = ""
    fun getEffectiveSearchKeyType(): String {
        // A non-empty override takes precedence; otherwise the value from saved state is used.
        return if (overrideSearchKeyType.isEmpty()) searchKeyType else overrideSearchKeyType
    }

    /**
     * True only for source "2" when the v588 flag, cast to Int, is above 0 and the search is not a
     * hashtag search. The cast throws if the flag holds something other than an Int.
     */
    fun isNewSearchTabEnabled(): Boolean {
        if (searchSource == "2") {
            val result = ABTest.v588SearchFilterSortNav.value as Int
            return result > 0 && !isHashtagSearch()
        }
        return false
    }

    fun isGeneralSearch () = "2" != searchSource

    /**
     * Any one of three cases reduces tabs to a single tab. The first is the simplified style with
     * its A/B switch on. The second is a general search whose origin tab is not the all tab while
     * the tab experiment is "1" or "2". The third is a hashtag search.
     */
    internal fun shouldSelectOriginTab(): Boolean {
        return (simplifyStyle && ABTest.simplifiedSearchResult) ||
                (isGeneralSearch() && originSelectedTabId != "search_tab_all" &&
                        (searchTabExpValue.value == "1" || searchTabExpValue.value == "2")) ||
                isHashtagSearch()
    }

    /**
     * 当前是话题搜索类型
     */
    fun isHashtagSearch(): Boolean {
        // All three conditions must hold: the first title contains "#", the v587 flag equals 1,
        // and the source is "2".
        return getFirstTitle().contains("#") && (ABTest.v587Topic.value as Int) == 1 && !isGeneralSearch()

    }

    internal val searchResultEventBus
        get() = touchEvent



    /**
     * Starts at null, meaning nothing has been posted yet. Collectors receive only the latest
     * value, and a repeated equal value is not re-emitted.
     */
    private val _keywordState = MutableStateFlow<String?>(null)
    val keywordState = _keywordState.asStateFlow()
    fun postKeywordState(keyword: String?) {
        _keywordState.value = keyword
    }

    val displaySearchKey: String = ""
    private val _wordState = MutableStateFlow<SearchDataState?>(null)
    val wordState = _wordState.asStateFlow()

    /**
     * -1 until the first call to updateCurrentTabIndex, which copies the old currentTabIndex into
     * it.
     */
    var previousTabIndex: Int = -1
    // 事件流
    private val _eventFlow = MutableSharedFlow<SearchFlowEvent>(
        replay = 1,
        extraBufferCapacity = 5,
    )
    /**
     * replay 1 hands the most recent event to a collector that subscribes late. The 5 extra slots
     * let emitters run ahead of a slow collector before emit suspends.
     */
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Holds milliseconds since the init service's start time. It is refreshed every second by the
     * loop in the init block.
     */
    private val _elapsedTimeFlow = MutableStateFlow<Long>(System.currentTimeMillis() - ServiceLocator.getInitService().initTime)
    val elapsedTimeState = _elapsedTimeFlow.asStateFlow()


    internal val wordChangeSubscriber = SearchBrandStatusManager(this)
    val brandSubscribeStateHolder = BrandSubscribeStateHolder()
    /**
     * Ignored while voice input is active and on any tab other than all. Otherwise it switches
     * between the expanded and collapsed voice button.
     */
    fun onScrollGesture(isExpanded: Boolean) {
        if (isVoiceInputActive) return
        if (_uiState.value.isAllTab) {
            _uiState.update { it.copy(voiceButtonDisplay = if (isExpanded) {
                VoiceButtonDisplay.EXPAND_VOICE_BUTTON
            } else {
                VoiceButtonDisplay.COLLAPSED_VOICE_BUTTON
            }) }
        }
    }

    /**
     * Clears the voice flag first, so later scroll gestures take effect again. On the all tab it
     * restores the operation button.
     */
    fun onVoiceInputEnded() {
        isVoiceInputActive=false
        if (_uiState.value.isAllTab) {
            _uiState.update {
                it.copy(voiceButtonDisplay = VoiceButtonDisplay.OPERATION_VOICE_BUTTON)
            }
        }
    }

    /**
     * currentTabIndex must be set before getCurrentTabItem is read. An out-of-range index yields
     * no item, which makes isAllTab false and hides the voice button.
     */
    fun updateCurrentTabIndex(index: Int){
        previousTabIndex = currentTabIndex
        currentTabIndex = index
        val isAllTab = getCurrentTabItem()?.tabId == "search_tab_all"
        _uiState.update {
            it.copy(
                isAllTab= isAllTab,
                voiceButtonDisplay = if (isAllTab) {
                    VoiceButtonDisplay.OPERATION_VOICE_BUTTON
                } else {
                    VoiceButtonDisplay.HIDE_VOICE_BUTTON
                },
            )
        }
    }



    /**
     * wordChangeSubscriber is unregistered unconditionally, while brandSubscribeStateHolder is
     * unregistered only if it is currently registered.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(wordChangeSubscriber)
        if (EventBus.getDefault().isRegistered(brandSubscribeStateHolder)) {
            EventBus.getDefault().unregister(brandSubscribeStateHolder)
        }
    }

    /**
     * Each touch overwrites the LiveData value.
     */
    fun onDispatchTouchEvent(ev: MotionEvent) {
        touchEvent.value = SearchEvent2.TouchEvent(ev)
    }

    internal var isTabAnimating = false
    internal var sourceTabIndex = 0
    @JvmField
    var isTopBarHidden = false
    fun setTabExecuteAnimating(isAnimating : Boolean) { isTabAnimating = isAnimating }
    fun getSourceTabIndex() : Int = sourceTabIndex
    fun setSourceTabIndex(sourceTabIndex: Int) { this.sourceTabIndex = sourceTabIndex }
    var isVoiceInputActive = false

    /** The page top's header image url, dark theme and header shown/hidden, as the result tabs post them. */
    val headerBgFlow = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    val darkThemeFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val headerAlphaFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Posted to close the result page. */
    val finishEvent = MutableLiveData<Unit>()

    /** The search box's camera: opens the image recognition search page. */
    fun openImageSearch(activity: Activity) {
        // Passes searchSource and searchSessionId so the image page stays in the same search
        // session.
        ARouter.getInstance().build("/search/RecognizeImagePage")
            .withString("searchSource", searchSource)
            .withString("searchSessionId", searchSessionId)
            .navigation(activity)
    }
    internal var hasPendingScroll: Boolean = false
}
