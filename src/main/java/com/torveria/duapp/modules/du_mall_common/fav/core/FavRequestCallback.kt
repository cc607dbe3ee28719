/*
 * Request handler for removing SKU favourites. A confirmed removal becomes a broadcast
 * FavoriteChangeEvent sent through the delegate's broadcaster. Any other outcome goes to the
 * optional onResult callback, which in onFavClick is the handler that tracks the failure and
 * reverts the item.
 */
package com.torveria.duapp.modules.du_mall_common.fav.core

import android.content.Context
import com.torveria.duapp.common.event.FavoriteChangeEvent
import com.torveria.duapp.common.helper.net.facade.ViewHandler
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import api.model.SimpleErrorMsg

class FavRequestCallback(
    val skuIds: List<Long>,
    val delegate: FeedItemQuickFavDelegate,
    val favItem: FavProductItem,
    val onResult: ((String?, Int?) -> Unit)?,
    context: Context
) : ViewHandler<Boolean>(context) {
    override fun onBzError(simpleErrorMsg: SimpleErrorMsg<Boolean>?) {
        super.onBzError(simpleErrorMsg)
        // A missing error message becomes "" and a missing code becomes -1, so onResult never
        // receives nulls from this path.
        onResult?.invoke(simpleErrorMsg?.message ?: "", simpleErrorMsg?.code ?: -1)
    }

    override fun onSuccess(data: Boolean?) {
        super.onSuccess(data)
        // Only an explicit true counts as removed. The event carries isAdd false and favoriteCount
        // 0, so matching items become unfavourited, and it carries this delegate's pageUniqueFlag
        // so a delegate with skipSamePage ignores its own broadcast.
        if (data == true) {
            delegate.ipcEventPostHelper.value.broadcast(
                FavoriteChangeEvent(
                    skuId = favItem.favSkuId,
                    isAdd = false,
                    fromPd = false,
                    spuId = favItem.favSpuId,
                    sendType = delegate.scene.sendType,
                    favoriteCount = 0,
                    pageUniqueFlag = delegate.pageUniqueFlag
                )
            )
        } else {
            // A null or false result is treated as a failure, with the same ("", -1) shape as a
            // missing error.
            onResult?.invoke("", -1)
        }
    }
}
