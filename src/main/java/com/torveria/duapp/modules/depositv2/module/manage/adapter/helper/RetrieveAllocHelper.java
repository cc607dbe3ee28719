/*
 * Starts a pre-allocation query for one SKU. It wraps the SKU id, count and stock number in a
 * one-element list, logs the list as JSON, and sends it through DepositRequests.fetchQueryAlloc
 * with a BatchRecaptionCallback bound to the same context.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.content.Context;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.depositv2.http.DepositRequests;
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveSelectModel;

import java.util.ArrayList;

import app.log2.AppLogger;

public final class RetrieveAllocHelper {

    public static final void queryAllocForSku(Context context, int count, String stockNo, long skuId) {
        ArrayList<BatchRetrieveSelectModel> skuQuantityList = new ArrayList<>();
        skuQuantityList.add(new BatchRetrieveSelectModel(skuId, count, stockNo, null, null, null));
        AppLogger.tag("RETRIEVE_DEPOSIT").error("ActionHelper/Single/FetchQueryAlloc/ skuQuantityList:" + GsonHelper.toJson(skuQuantityList));
        // Every call from here passes Boolean.TRUE as the first argument, and the context goes
        // only to the response callback.
        DepositRequests.fetchQueryAlloc(Boolean.TRUE, skuQuantityList, new BatchRecaptionCallback(context));
    }
}
