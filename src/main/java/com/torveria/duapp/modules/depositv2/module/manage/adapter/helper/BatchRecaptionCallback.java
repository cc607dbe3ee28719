/*
 * Handles the response of the pre-allocation query that RetrieveAllocHelper starts. On success it
 * logs the model as JSON and routes through ARouter to the batch recaption page with the
 * apply-number list and the request id. On a business error it reports an event through BM.mall()
 * with the error code and message.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveAllocModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.log2.AppLogger;

public final class BatchRecaptionCallback
        extends ToastErrorCallback<BatchRetrieveAllocModel> {

    public final Context context;

    public BatchRecaptionCallback(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg error) {
        super.onBzError(error);
        // With a null error, String.valueOf receives a null Object and returns the text "null", so
        // both report fields are still filled.
        String errorCode = String.valueOf(error != null ? Integer.valueOf(error.code) : null);
        String errorMsg = String.valueOf(error != null ? error.msg : null);
        BM.mall().report("mall_merchant_deposit_recaption_error", MapsKt.mapOf(TuplesKt.to("desc", "取回-获取预分配寄售单号"), TuplesKt.to("errorCode", errorCode), TuplesKt.to("errorMsg", errorMsg)));
    }

    @Override
    public final void onSuccess(BatchRetrieveAllocModel model) {
        super.onSuccess(model);
        if (model != null) {
            AppLogger.tag("RETRIEVE_DEPOSIT").error("ActionHelper/Single/FetchQueryAlloc/ success:" + GsonHelper.toJson(model));
            List<String> applyNoList = model.getApplyNoList();
            // A null list and a null request id are replaced with empty values, so both extras are
            // always set; the list is copied into an ArrayList because withStringArrayList takes
            // that type.
            if (applyNoList == null) {
                applyNoList = CollectionsKt.emptyList();
            }
            String requestId = model.getRequestId();
            if (requestId == null) requestId = "";
            // This path always passes batchRecaption false; it is reached from the one-SKU query
            // in RetrieveAllocHelper.
            ARouter.getInstance().build("/deposit/BatchRecaptionPage").withStringArrayList("applyNoList", new ArrayList<>(applyNoList)).withString("requestId", requestId).withBoolean("batchRecaption", false).navigation(context);
        }
    }
}
