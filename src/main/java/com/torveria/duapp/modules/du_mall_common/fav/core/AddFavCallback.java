/*
 * Handles the reply to an add-favorite request. A non-null result broadcasts a favorite-change
 * event carrying the new favorite id; otherwise failure goes to the optional callback. The SKU and
 * favorite ids come from the reply, the product and property ids from the item, and the scene send
 * type and page flag from the shared delegate.
 */
package com.torveria.duapp.modules.du_mall_common.fav.core;

import android.content.Context;

import app.favorite.event.FavoriteEventBroadcaster;

import com.torveria.duapp.common.event.FavoriteChangeEvent;
import com.torveria.duapp.common.helper.net.facade.ViewHandler;
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem;
import com.torveria.duapp.modules.du_mall_common.model.AddedFavModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class AddFavCallback extends ViewHandler<AddedFavModel> {
    public final FeedItemQuickFavDelegate favHelper;
    public final FavProductItem favItem;
    /**
     * Optional; it receives an error message and code, and every handler skips it when it is null.
     */
    public final Function2<String, Integer, Unit> callback;

    public AddFavCallback(Context context, FavProductItem favProductItem, FeedItemQuickFavDelegate quickFavDelegate,
                          Function2<String, Integer, Unit> callback) {
        super(context);
        this.favHelper = quickFavDelegate;
        this.favItem = favProductItem;
        this.callback = callback;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<AddedFavModel> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        if (this.callback != null) {
            Function2<String, Integer, Unit> function2 = this.callback;
            String str = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
            if (str == null) {
                str = "";
            }
            // The message falls back to an empty string and the code to -1 when no error object
            // arrives, so the callback gets non-null arguments here.
            function2.invoke(str, simpleErrorMsg != null ? simpleErrorMsg.code : -1);
        }
    }

    @Override
    public final void onSuccess(AddedFavModel addedFavModel) {
        super.onSuccess(addedFavModel);
        // A null model counts as failure: no event is built, and the callback hears ("", -1)
        // instead. A successful reply with a model broadcasts the event and does not invoke the
        // callback.
        if (addedFavModel != null) {
            ((FavoriteEventBroadcaster) this.favHelper.ipcEventPostHelper.getValue()).broadcast(new FavoriteChangeEvent(
                    addedFavModel.getSkuId(),
                    true,
                    null,
                    addedFavModel.getFavoriteId(),
                    false,
                    this.favHelper.getScene().getSendType(),
                    this.favItem.getFavSpuId(),
                    0,
                    this.favHelper.pageUniqueFlag,
                    this.favItem.getFavPropertyValueId(),
                    0));
        } else if (this.callback != null) {
            this.callback.invoke("",-1);
        }
    }
}
