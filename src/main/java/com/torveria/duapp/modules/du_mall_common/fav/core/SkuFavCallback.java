/*
 * Handles a SKU favorite reply whose payload is a bare Long id. A non-null id triggers a
 * favorite-change event, and a null id or an error goes to the optional callback.
 */
package com.torveria.duapp.modules.du_mall_common.fav.core;

import android.content.Context;

import app.favorite.event.FavoriteEventBroadcaster;

import com.torveria.duapp.common.event.FavoriteChangeEvent;
import com.torveria.duapp.common.helper.net.facade.ViewHandler;
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class SkuFavCallback extends ViewHandler<Long> {
    public final FavProductItem favItem;
    public final FeedItemQuickFavDelegate favHelper;
    public final Function2<String, Integer, Unit> callback;

    public SkuFavCallback(Context context, FavProductItem favProductItem,
                          FeedItemQuickFavDelegate quickFavDelegate, Function2<String, Integer, Unit> callback) {
        super(context);
        this.favItem = favProductItem;
        this.favHelper = quickFavDelegate;
        this.callback = callback;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<Long> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        if (this.callback != null) {
            String str = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
            // Falls back to an empty message and code -1 when the error object is absent.
            this.callback.invoke(str == null ? "" : str, simpleErrorMsg != null ? simpleErrorMsg.code : -1);
        }
    }

    @Override
    public final void onSuccess(Long l) {
        super.onSuccess(l);
        // The SKU id comes from the item rather than the reply, and the returned Long fills the
        // favorite id slot. The property value id slot is 0, while the add and remove handlers
        // take it from the item.
        if (l != null) {
            ((FavoriteEventBroadcaster) this.favHelper.ipcEventPostHelper.getValue()).broadcast(new FavoriteChangeEvent(
                    this.favItem.getFavSkuId(),
                    true,
                    null,
                    l,
                    false,
                    this.favHelper.getScene().getSendType(),
                    this.favItem.getFavSpuId(),
                    0,
                    this.favHelper.pageUniqueFlag,
                    0,
                    0
            ));
        } else if (this.callback != null) {
            this.callback.invoke("",-1);
        }
    }
}
