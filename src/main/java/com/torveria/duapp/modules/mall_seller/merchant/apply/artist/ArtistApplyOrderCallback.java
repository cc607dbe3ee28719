/*
 * Handles the server reply to creating an artist recharge order. On success it opens the platform
 * pay selector dialog for the returned order, wired with an AgreeClickListener on the result
 * activity and an ArtistApplyResultDismissListener. On a business error it lets the parent handle
 * the error first, then reports the failure to the mall section logger.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist;

import com.torveria.duapp.common.dialog.commondialog.AgreeClickListener;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_common.model.mall.PositOrderCreateModel;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.router.ServiceLocator;

public final class ArtistApplyOrderCallback extends ToastErrorCallback<PositOrderCreateModel> {
    public final ArtistApplyResultActivity activity;

    public ArtistApplyOrderCallback(ArtistApplyResultActivity artistApplyResultActivity) {
        super(artistApplyResultActivity);
        this.activity = artistApplyResultActivity;
    }

    @Override
    public final void onSuccess(PositOrderCreateModel positOrderCreateModel) {
        super.onSuccess(positOrderCreateModel);
        String str = "";
        // A null model skips the dialog, and only the parent's success handling runs. A null order
        // number is passed as an empty string, so the pay service never receives null for it.
        if (positOrderCreateModel != null) {
            String orderNo = positOrderCreateModel.getOrderNo();
            if (orderNo == null) {
                orderNo = str;
            }
            int payTypeId = positOrderCreateModel.getPayTypeId();
            int i = ArtistApplyResultActivity.DEFAULT_STATE_INDEX;
            ArtistApplyResultActivity activity = this.activity;
            ServiceLocator.getPayService().showPaySelectorDialog(activity, payTypeId, 0L, orderNo, 0, "",
                    new AgreeClickListener(activity), new ArtistApplyResultDismissListener());
        }
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        String section = "mall_merchant_recharge_order_create_error";
        BM.SectionLogger mall = BM.mall();
        Pair[] pairArr = new Pair[3];
        pairArr[0] = TuplesKt.to("type", "3");
        // Missing error info still produces a report: a null simpleErrorMsg gives errorCode "0"
        // and errorMsg "", so the map sent is {type=3, errorCode=0, errorMsg=}.
        int i = 0;
        if (simpleErrorMsg != null) {
            i = simpleErrorMsg.code;
        }
        pairArr[1] = TuplesKt.to("errorCode", String.valueOf(i));
        String message;
        if (simpleErrorMsg != null) {
            message = simpleErrorMsg.msg;
        } else {
            message = null;
        }
        pairArr[2] = TuplesKt.to("errorMsg", message == null ? "" : message);
        mall.report(section, MapsKt.mapOf(pairArr));
    }
}
