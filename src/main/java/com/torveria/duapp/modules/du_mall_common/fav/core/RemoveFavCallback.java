/*
 * Handles the reply to a remove-favorite request. It broadcasts a favorite-change event listing
 * every removed SKU id, or reports failure through the optional callback. The first removed id
 * doubles as the event's single SKU id, while the item supplies the product and property ids and
 * the delegate the scene and page flag.
 */
package com.torveria.duapp.modules.du_mall_common.fav.core;

import android.content.Context;

import app.favorite.event.FavoriteEventBroadcaster;

import com.torveria.duapp.common.event.FavoriteChangeEvent;
import com.torveria.duapp.common.helper.net.facade.ViewHandler;
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem;
import com.torveria.duapp.modules.du_mall_common.model.RemovedFavModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class RemoveFavCallback extends ViewHandler<RemovedFavModel> {
    public final FeedItemQuickFavDelegate favHelper;
    public final FavProductItem favItem;
    public final Function2<String, Integer, Unit> callback;

    public RemoveFavCallback(Context context, FavProductItem favProductItem, FeedItemQuickFavDelegate quickFavDelegate, Function2<String, Integer, Unit> function2) {
        super(context);
        this.favHelper = quickFavDelegate;
        this.favItem = favProductItem;
        this.callback = function2;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<RemovedFavModel> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        if (this.callback != null) {
            Function2<String, Integer, Unit> function2 = this.callback;
            String str = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
            if (str == null) {
                str = "";
            }
            // With no error object, the callback gets an empty message and code -1.
            function2.invoke(str, simpleErrorMsg != null ? simpleErrorMsg.code : -1);
        }
    }

    @Override
    public final void onSuccess(RemovedFavModel removedFavModel) {
        super.onSuccess(removedFavModel);
        // A missing model or a null removal list counts as failure and goes to the callback. A
        // present but empty list ends with neither an event nor a callback.
        if ((removedFavModel != null ? removedFavModel.getRemovedSkuIds() : null) != null) {
            // An empty removal list reports nothing
            if (!removedFavModel.getRemovedSkuIds().isEmpty()) {
                FavoriteEventBroadcaster broadcaster = (FavoriteEventBroadcaster) this.favHelper.ipcEventPostHelper.getValue();
                // getOrNull returns null instead of throwing when the index is out of range. For
                // removed ids [101, 102] it yields 101, which becomes the event's SKU id.
                Long firstSkuId = CollectionsKt.getOrNull(removedFavModel.getRemovedSkuIds(), 0);
                // Unlike the add reply, the favorite id slot is 0L, and the full removed list
                // fills the third argument.
                broadcaster.broadcast(new FavoriteChangeEvent(
                        firstSkuId != null ? firstSkuId.longValue() : 0L,
                        false,
                        removedFavModel.getRemovedSkuIds(),
                        0L,
                        false,
                        this.favHelper.getScene().getSendType(),
                        this.favItem.getFavSpuId(),
                        0,
                        this.favHelper.pageUniqueFlag,
                        this.favItem.getFavPropertyValueId(),
                        0
                ));
            }
        } else if (this.callback != null) {
            this.callback.invoke("", -1);
        }
    }
}
