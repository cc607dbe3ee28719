/*
 * Keeps the seller home's bottom navigation state as LiveData, driven by the base class's
 * pageResult. fetchData asks HomeFacade for the navigation with a LoadCallback built on this view
 * model, without a toast. The init observer then fills the tab list either from a built-in JSON on
 * an error result or from the response data. On success, a push launch with a remote switch on
 * goes through handleCustomerServiceOfflinePushMsg, which selects the reception tab and posts a
 * sticky PushMsgEvent; otherwise the first tab is selected. The observer uses observeForever, so
 * it needs no lifecycle owner.
 */
package com.torveria.duapp.libs.seller_homes.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MapUtils
import com.torveria.duapp.common.utils.TrackUtils
import com.torveria.duapp.libs.seller_homes.common.api.ApiResult
import com.torveria.duapp.libs.seller_homes.common.api.ApiUtilsKt
import com.torveria.duapp.libs.seller_homes.common.vm.BaseViewModel
import com.torveria.duapp.libs.seller_homes.home.model.HomeBottomNavigateModel
import com.torveria.duapp.libs.seller_homes.home.model.NavigateItemModel
import com.torveria.duapp.libs.seller_homes.http.HomeFacade
import com.torveria.duapp.libs.seller_rn.event.PushMsgEvent
import com.torveria.duapp.modules.rn.utils.MiniLog
import org.greenrobot.eventbus.EventBus

class HomeViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<HomeBottomNavigateModel>(application) {

    /**
     * Backing LiveData; the public properties below expose these same objects.
     */
    private val _navigateItems = MutableLiveData<List<NavigateItemModel>>()
    /**
     * Starts false; a success result overwrites it with the response flag, which is null when the
     * result has no data.
     */
    private val _checkPersonalGray = MutableLiveData<Boolean>(false)
    private val _personalSubCard = MutableLiveData<Boolean>(false)

    val navigateItems: MutableLiveData<List<NavigateItemModel>> = _navigateItems

    val checkPersonalGray: MutableLiveData<Boolean> = _checkPersonalGray

    val personalSubCard: MutableLiveData<Boolean> = _personalSubCard

    /**
     * Holds the key of the selected tab, such as "homepage" or "reception"; written by the init
     * observer and by handleCustomerServiceOfflinePushMsg.
     */
    var currentSelectedTab = MutableLiveData<String>()

    var messageCount = MutableLiveData<Int>()

    val fragmentTags: MutableList<String> = mutableListOf()

    init {
        // Every result other than ApiResult.Error takes the success path, including one whose data
        // is null.
        pageResult.observeForever { result ->
            if (result is ApiResult.Error) {
                // fallback to local data
                val br = GsonHelper.fromJson(
                    "{\n    \"navigateItems\": [\n      {\n        \"unselectedResourceUrl\": \"https://cdn.shop.example/node-common/c9d34a2a-a01f-a6ee-dd41-584636883966-96-96.png\",\n        \"name\": \"\u9996\u9875\",\n        \"selectedResourceUrl\": \"https://cdn.shop.example/node-common/8696caa7-1ee5-f002-bdfa-aad39f3674fc-96-96.png\",\n        \"targetUrl\": \"https://m.shop.example/router/mini/createMiniViewController?miniId=DuBusinessMerchantRN&page=HomePage&pageKey=homepage&disableLoading=1\",\n        \"key\": \"homepage\"\n      },\n      {\n        \"unselectedResourceUrl\": \"https://cdn.shop.example/node-common/7d655493-f806-0569-1d60-9e32aa991634-96-96.png\",\n        \"name\": \"\u6d88\u606f\",\n        \"selectedResourceUrl\": \"https://cdn.shop.example/node-common/a39c6563-6ad5-a0e9-c948-817b61d319a5-96-96.png\",\n        \"targetUrl\": \"https://m.shop.example/router/mini/createMiniViewController?miniId=DuCustomerServiceSessionListRN&page=DuChartListPage&pageKey=reception&disableLoading=1\",\n        \"key\": \"reception\"\n      },\n      {\n        \"unselectedResourceUrl\": \"https://cdn.shop.example/node-common/5c3a15b6-637e-2328-15ec-5cecfd2f6a75-96-96.png\",\n        \"name\": \"\u6211\u7684\",\n        \"selectedResourceUrl\": \"https://cdn.shop.example/node-common/84905bb9-9ad5-1f5a-ae01-62d4eec2fab3-96-96.png\",\n        \"targetUrl\": \"https://m.shop.example/router/mini/createMiniViewController?miniId=DuBusinessMerchantRN&page=MinePage&pageKey=my&disableLoading=1\",\n        \"key\": \"my\"\n      }\n    ]\n  }",
                    HomeBottomNavigateModel::class.java,
                    "GsonHelper_fromJson"
                )
                // The built-in JSON gives three tabs keyed homepage, reception and my; if parsing
                // returns null the list becomes empty.
                _navigateItems.value = br?.navigateItems ?: emptyList()
                MiniLog.info(
                    "HomeViewModel",
                    " modify currentSelectedTab.value to ${br?.navigateItems?.firstOrNull()?.key} in observeForever error"
                )
                // Selects "homepage", the first built-in key, or null if parsing failed.
                currentSelectedTab.value = br?.navigateItems?.firstOrNull()?.key
            } else {
                // dataOrNull is called once per field; with no data the tabs are empty and both
                // flags become null.
                _navigateItems.value = ApiUtilsKt.dataOrNull(result)?.navigateItems ?: emptyList()
                _checkPersonalGray.value = ApiUtilsKt.dataOrNull(result)?.checkPersonalGray
                _personalSubCard.value = ApiUtilsKt.dataOrNull(result)?.personalSubCard

                // A missing fromPush entry is null, which counts as not launched from a push.
                val fromPush = savedStateHandle.get<Boolean>("fromPush")
                val fixFragmentBugSwitch = RemoteConfigHelper.getBoolean(
                    "customer_config",
                    "seller_home_fix_fragment_bug", false)
                // Both must hold: fromPush true with the remote switch false (its default) still
                // selects the first tab.
                if (fromPush == true && fixFragmentBugSwitch) {
                    MiniLog.info(
                        "HomeViewModel",
                        " modify currentSelectedTab.value to reception tab from push in observeForever success"
                    )
                    handleCustomerServiceOfflinePushMsg()
                } else {
                    MiniLog.info(
                        "HomeViewModel",
                        " modify currentSelectedTab.value to first tab: ${ApiUtilsKt.dataOrNull(result)?.navigateItems?.firstOrNull()?.key} in observeForever success"
                    )
                    // Null when the response has no data or an empty navigateItems list.
                    currentSelectedTab.value = ApiUtilsKt.dataOrNull(result)?.navigateItems?.firstOrNull()?.key
                }
            }
        }
    }

    /**
     * Reads the push extras from saved state and checks fromPush again, so a call without a push
     * launch only logs a warning.
     */
    private fun handleCustomerServiceOfflinePushMsg() {
        val sender = savedStateHandle.get<String>("userId")
        val sessionId = savedStateHandle.get<String>("sessionId")
        val messageId = savedStateHandle.get<String>("messageId")
        val fromPush = savedStateHandle.get<Boolean>("fromPush") == true
        if (fromPush) {
            // Tracks the push click with fixed page and block codes, an empty title and the
            // message id as sms_id.
            TrackUtils.track("trade_merc_app_push_outside_click") {
                MapUtils.putIfPresent("current_page", it, "4124")
                MapUtils.putIfPresent("block_type", it, "9484")
                MapUtils.putIfPresent("content_title", it, "")
                MapUtils.putIfPresent("sms_id", it, messageId)
            }

            MiniLog.info(
                "HomeViewModel",
                "handleCustomerServiceOfflinePushMsg fromPush " + "and postSticky PushMsgEvent: " +
                    PushMsgEvent(sender, messageId, sessionId, null)
            )

            // LiveData notifies observers even when the value is unchanged, so the key is written
            // only when it differs.
            if (currentSelectedTab.value != "reception") {
                currentSelectedTab.value = "reception"
            }

            // Posted after the tab switch; being sticky, the event stays on the bus and reaches
            // subscribers that register later.
            EventBus.getDefault().postSticky(PushMsgEvent(sender, messageId, sessionId, null))
        } else {
            MiniLog.warn("HomeViewModel", "handleCustomerServiceOfflinePushMsg not fromPush")
        }
    }

    /**
     * Returns at once; the result arrives later through the callback and is handled by the
     * observer in init.
     */
    fun fetchData() {
        HomeFacade.bottomNavigate(BaseViewModel.LoadCallback(this).withoutToast())
    }

}
