/*
 * Holds the paging state of a wallet product recommendation feed and starts its page requests.
 * loadFeeds sends a first-page or load-more request through MallAccountFacade and hands this
 * helper to the callback object. applyFeedsModel then writes a response back into the helper:
 * title, cursor, hasNext and the item list. registerItemFactories tells the adapter how to build
 * views for the title and card models.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.helper

import android.content.Context
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletGroupName
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductFeedsResModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductItemCardModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductItemTitleModel
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletProductItemCardView
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletProductItemTitleView
import app.account2.MallAccountFacade

class WalletRecommendListHelper(
    val context: Context,
    val adapter: NormalModuleAdapter,
    val callback: () -> Unit,
) {
    var title: String? = null

    /**
     * Guard against overlapping requests. loadFeeds sets it to true and this class never clears
     * it. Until it is set back to false elsewhere, every later loadFeeds call returns without
     * sending a request.
     */
    var loading: Boolean = false
    @JvmField
    var operationSpmObject: Map<String, Any>? = null
    /**
     * Items accumulated across pages. The list is cleared only when applyFeedsModel is called with
     * reset set to true.
     */
    val items = ArrayList<WalletProductItemCardModel>()
    /**
     * Paging cursor sent by load-more requests. It becomes an empty string when the response
     * carries none.
     */
    var lastId: String = ""
    var distributionId: String = ""
    /**
     * Starts true so the first load is allowed. A null response sets it to false.
     */
    var hasNext: Boolean = true

    companion object {
        @JvmStatic
        fun applyFeedsModel(
            helper: WalletRecommendListHelper,
            feedsModel: WalletProductFeedsResModel?,
            reset: Boolean,
        ) {
            // A null feedsModel clears the title, blanks both cursor fields and sets hasNext to
            // false. It leaves items untouched unless reset is true.
            helper.title = feedsModel?.title
            helper.lastId = feedsModel?.nextReqInfo?.lastId.orEmpty()
            helper.distributionId = feedsModel?.nextReqInfo?.distributionId.orEmpty()
            helper.hasNext = feedsModel?.hasNext ?: false

            // Null entries are dropped before the helper's operationSpmObject is stamped onto each
            // remaining item.
            val feeds = feedsModel?.productFeedsResDTOList?.filterNotNull()
            feeds?.forEach {
                it.operationSpmObject = helper.operationSpmObject
            }
            val items = helper.items
            // Reset replaces the list; otherwise new items are appended. For example, 10 existing
            // items plus a page of 10 gives 20.
            if (reset) {
                items.clear()
            }
            items.addAll(feeds ?: emptyList())
        }
    }

    /**
     * When popWindow is true, the first page is requested with a null third argument. Otherwise
     * the request carries lastId and distributionId from the last applied response.
     */
    fun loadFeeds(popId: String?, popWindow: Boolean) {
        if (loading) {
            return
        }
        loading = true
        if (popWindow) {
            // first page of the feed
            MallAccountFacade.walletPageFeed(
                popId,
                WalletGroupName.ASYNC_GOODS_FEEDS.type,
                null,
                WalletRecommendListCallback(this, context).withoutToast()
            )
        } else {
            // next page, continued from the cursor of the previous response
            MallAccountFacade.walletFeedLoadMore(
                popId,
                mapOf(
                    "lastId" to lastId,
                    "distributionId" to distributionId
                ),
                WalletFeedLoadMoreCallback(this, context).withoutToast()
            )
        }
    }

    fun registerItemFactories() {
        // The title model uses view type 1 and the card model view type 2. Only the card model is
        // registered under the "feedsList" name.
        adapter.registerItem(
            WalletProductItemTitleModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null
        ) { WalletProductItemTitleView(context) }
        adapter.registerItem(
            WalletProductItemCardModel::class.java,
            2,
            "feedsList",
            -1,
            true,
            null,
            null
        ) { WalletProductItemCardView(context) }

    }
}
