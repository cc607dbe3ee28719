/*
 * Keeps the favourite flags of a feed adapter's items in step with the rest of the app. A click
 * flips the item in the list at once, records a tracking event, and sends an add or remove
 * request. A failure callback flips the item back through revertFavState. Global
 * FavoriteChangeEvents reach onFavChangeEvent through the event bus registered in init. That
 * method matches list items by SPU, SKU or property value and passes them to updateFavState, which
 * notifies the adapter only when the flag actually changes.
 */
package com.torveria.duapp.modules.du_mall_common.fav.core

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import events.EventDispatcher as AppEventBus
import com.torveria.duapp.common.event.FavoriteChangeEvent
import com.torveria.duapp.common.utils.livebus.LiveEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import com.torveria.duapp.modules.du_mall_common.extension.isDestroyed
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.fav.FavAdapterWrapper
import com.torveria.duapp.modules.du_mall_common.fav.FavDataProvider
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.fav.QuickFavScene
import app.favorite.event.FavoriteEventBroadcaster
import app.favorite.event.ProgressEventSubscriber
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import track.TrackMapFactory

/**
 * <pre>
 * description: 监听其他页面的收藏数据修改，同步FeedItem列表的收藏状态
 * </pre>
 */

class FeedItemQuickFavDelegate(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val feedAdapter: FavAdapterWrapper,
    /**
     * 上传需求：不同场景埋点数据动态参数不同
     */
    val scene: QuickFavScene,
    @JvmField
    val pageUniqueFlag: String,
    /**
     * 是否收藏事件是从同页面发出即相同的 pageUniqueFlag 则过滤掉不进行同步
     */
    val skipSamePage: Boolean,
) {

    /**
     * The broadcaster is built on first use, when FavRequestCallback reads .value after a
     * successful removal. NONE applies no locking, so the first access is expected on a single
     * thread.
     */
    @JvmField
    val ipcEventPostHelper = lazy(LazyThreadSafetyMode.NONE) {
        FavoriteEventBroadcaster(context)
    }

    init {
        AppEventBus.getDefault().register(this)
        lifecycleOwner.observeLifecycle {
            AppEventBus.getDefault().unregister(this)
        }
    }

    /**
     * SKU-level favourites apply only in the CHANNEL_LIFE scene and only for a positive SKU id.
     * For example, skuId 0 in CHANNEL_LIFE gives false, so the SPU path is used instead.
     */
    fun isSkuFav(skuId: Long): Boolean {
        return skuId > 0 && scene == QuickFavScene.CHANNEL_LIFE
    }

    companion object {
        /**
         * Undoes the flip made by onFavClick after a failed request. It re-reads the entry at the
         * clicked position, either a FavProductItem or one wrapped in a FavDataProvider, and
         * inverts its flag again. Because it toggles rather than setting a value, it restores the
         * state only if nothing else changed that item in between. A position out of range, or an
         * entry of another type, leaves the list untouched.
         */
        @JvmStatic
        fun revertFavState(
            favClickPos: Int,
            favItem: FavProductItem,
            delegate: FeedItemQuickFavDelegate
        ) {
            val trackMap = TrackMapFactory.createTrackMap("", delegate.scene.name, favItem)
            trackMap.put("", "0")
            BM.mall().track(
                "mall_quick_fav_section",
                trackMap
            )
            // The tracking call above runs before this check, so the failure is recorded even
            // after the owner is destroyed.
            if (delegate.lifecycleOwner.isDestroyed()) return
            delegate.feedAdapter.let { feedAdapter ->
                val data = feedAdapter.getDataList().getOrNull(favClickPos)
                val item = (data as? FavProductItem)
                    ?: (data as? FavDataProvider)?.data as? FavProductItem
                item?.takeIf { favClickPos >= 0 }?.let {
                    it.favState = !it.favState
                    feedAdapter.notifyItemChanged(favClickPos)
                }
            }
        }
    }


    /**
     * Performs an optimistic toggle. The list item is flipped and redrawn before the request is
     * sent, and the request is sent even when the owner is already destroyed.
     */
    fun onFavClick(favItem: FavProductItem, favClickPos: Int) {
        // The target state is read from favItem before the flip below, because the entry flipped
        // there may be this same object, which would invert the direction.
        val toFavState = !favItem.favState
        if (!lifecycleOwner.isDestroyed()) {
            feedAdapter.let { feedAdapter ->
                val data = feedAdapter.getDataList().getOrNull(favClickPos)
                val item = (data as? FavProductItem)
                    ?: (data as? FavDataProvider)?.data as? FavProductItem
                item?.takeIf { favClickPos >= 0 }?.let {
                    it.favState = !it.favState
                    feedAdapter.notifyItemChanged(favClickPos)
                }
            }
        }
        val context = context
        // A false target means the item was favourited before the click, so this branch removes
        // the favourite.
        if (!toFavState) {
            // Action "0" marks a removal. The pid entry is added only when a property value id is
            // present, meaning it is non-zero.
            val trackMap = mutableMapOf(
                "action" to "0",
                "scene" to "${scene.name}",
                "" to "${favItem.favSpuId}"
            )
            if (favItem.favPropertyValueId != 0L) {
                trackMap.put("pid","${favItem.favPropertyValueId}")
            }
            BM.mall().track(
                "mall_quick_fav_section",
                trackMap
            )
            // The failure handler passed to the request callbacks. It tracks the code, with null
            // converted by toSafeString, and the route, with null converted to "". It then reverts
            // the flip at favClickPos.
            val accept: (String?, Int?) -> Unit = { favRoute: String?, code: Int? ->
                val code = code.toSafeString()
                val favRoute = favRoute ?: ""
                val trackMap = TrackMapFactory.createTrackMap("", scene.name, favItem)
                trackMap.put("", code)
                trackMap.put("", favRoute)
                BM.mall().track("mall_quick_fav_section", trackMap)
                revertFavState(favClickPos, favItem, this)
            }
            // The SKU path sends a one-element list. The same list is also handed to
            // FavRequestCallback.
            if (isSkuFav(favItem.favSkuId)) {
                val skuIds = mutableListOf(favItem.favSkuId)
                CommonProductFacade.removeFavSkus(
                    skuIds,
                    scene.args?.getString("scene"),
                    FavRequestCallback(skuIds, this, favItem, accept, context)
                )
            } else {
                // The request type is 3 when there is no property value id and 2 otherwise; for
                // example, favPropertyValueId 0 gives 3. This local shadows the scene property,
                // which is why the next call reads this.scene.
                val scene = if (favItem.favPropertyValueId == 0L) 3 else 2
                CommonProductFacade.removeFav(
                    scene,
                    favItem.favSpuId,
                    favItem.favPropertyValueId,
                    scene = this.scene.args?.getString("scene"),
                    viewHandler = RemoveFavCallback(context, favItem, this, accept)
                )
            }
        } else {
            // Action "1" marks an add. The pid rule is the same as in the removal branch.
            val trackMap = mutableMapOf(
                "action" to "1",
                "scene" to "${scene.name}",
                "" to "${favItem.favSpuId}"
            )
            if (favItem.favPropertyValueId != 0L) {
                trackMap.put("pid","${favItem.favPropertyValueId}")
            }
            BM.mall().track(
                "mall_quick_fav_section",
                trackMap
            )
            val accept: (String?, Int?) -> Unit = { favRoute: String?, code: Int? ->
                val code = code.toSafeString()
                val favRoute = favRoute ?: ""
                val trackMap = TrackMapFactory.createTrackMap("", scene.name, favItem)
                trackMap.put("", code)
                trackMap.put("", favRoute)
                BM.mall().track("mall_quick_fav_section", trackMap)
                revertFavState(favClickPos, favItem, this)
            }
            // The SKU and SPU adds differ only in the facade call and the callback class. The
            // failure handler is the same.
            if (isSkuFav(favItem.favSkuId)) {
                CommonProductFacade.addFavSku(
                    favItem.favSkuId,
                    scene.args?.getString("scene"),
                    SkuFavCallback(context, favItem, this, accept)
                )
            } else {
                val scene = if (favItem.favPropertyValueId == 0L) 3 else 2
                CommonProductFacade.addFav(
                    scene,
                    favItem.favSpuId,
                    favItem.favPropertyValueId,
                    scene = this.scene.args?.getString("scene"),
                    viewHandler = AddFavCallback(context, favItem, this, accept)
                )
            }
        }
    }

    /**
     * Sets the flag to the derived state and redraws the row only on a change, so repeated events
     * cost nothing. A count above zero keeps an item favourited even for a removal event. For
     * example, isAdd false with count 2 gives true.
     */
    fun updateFavState(
        favItem: FavProductItem,
        event: FavoriteChangeEvent,
        pos: Int,
        count: Int
    ) {
        val favState = event.isAdd || count > 0
        if (favItem.favState != favState) {
            favItem.favState = favState
            feedAdapter.notifyItemChanged(pos)

            // 收藏添加
            if (event.fromPd && event.isAdd) {
                val ls = LiveEventBus.LiveEventBusHolder.instance.getChannel(ProgressEventSubscriber::class.java)
                event.skuId.let { skuId ->
                    ls.post(ProgressEventSubscriber())
                }
            }
        }
    }

    /**
     * 监听全局收藏数据改变的事件 注意订阅刷新的item应该是adapter的item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChangeEvent(event: FavoriteChangeEvent) {
        // After destroy, the adapter is no longer updated.
        if (lifecycleOwner.isDestroyed()) return
        // Events carrying this page's own flag are skipped only when skipSamePage is set.
        // Otherwise this page also reacts to its own broadcasts.
        if(skipSamePage && pageUniqueFlag == event.pageUniqueFlag){
            return
        }
        // Every entry is scanned, so several rows with the same SPU can all update from one event.
        // Entries that are neither a FavProductItem nor a wrapper of one are skipped.
        feedAdapter.getDataList().forEachIndexed { pos, data ->
            val favItem = (data as? FavProductItem) ?: (data as? FavDataProvider)?.data as? FavProductItem
            if(favItem == null) return@forEachIndexed
            if (event.spuId == favItem.favSpuId) {
                // In SKU mode, an add affects only the exact SKU and counts as 1. A removal clears
                // the exact SKU, and also any other SKU of this SPU listed in removedSkus, with
                // count 0.
                if (isSkuFav(favItem.favSkuId)) {
                    if (event.isAdd) {
                        if (favItem.favSkuId == event.skuId) {
                            updateFavState(favItem, event, pos, 1)
                        }
                    } else {
                        if (favItem.favSkuId != event.skuId) {
                            if (event.removedSkus?.contains(favItem.favSkuId) == true) {
                                updateFavState(favItem, event, pos, 0)
                            }
                        } else {
                            updateFavState(favItem, event, pos, 0)
                        }
                    }
                } else {
                    // In SPU mode, an item without a property value id uses favoriteCount. An item
                    // with one must match the event's propertyValueId and uses favoriteCSpuCount.
                    // For example, a removal with favoriteCount 0 unfavourites the item.
                    if (favItem.favPropertyValueId == 0L) {
                        updateFavState(favItem, event, pos, event.favoriteCount)
                    } else if (event.propertyValueId == favItem.favPropertyValueId) {
                        updateFavState(favItem, event, pos, event.favoriteCSpuCount)
                    }
                }
            }
        }
    }
}
