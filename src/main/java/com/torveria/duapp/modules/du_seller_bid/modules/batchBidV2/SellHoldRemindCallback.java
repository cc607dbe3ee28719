/*
 * Receives the seller hold reminder response for the batch bid activity. A business error, or a
 * response without remind info, backs out of the activity. Otherwise a reminder dialog is shown
 * whose cancel and confirm actions are defined on the activity. Its exposure is then reported with
 * the same sku, source and bid type fields the click event used.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2;

import android.util.ArrayMap;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellHoldRemindModel;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellRemindInfoModel;

import org.jetbrains.annotations.Nullable;

public final class SellHoldRemindCallback extends ProgressDialogCallback {

    public final BatchBidActivityV2 activity;

    public SellHoldRemindCallback(BatchBidActivityV2 activity) {
        super(activity, true);
        this.activity = activity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // Runs after super has handled the error, so the screen closes only after that default
        // handling.
        activity.onBackPressed();
    }

    @Override
    public final void onSuccess(Object result) {
        SellHoldRemindModel sellHoldRemindModel = (SellHoldRemindModel) result;
        // super.onSuccess runs first; then the response decides between showing the dialog and
        // exiting.
        super.onSuccess(sellHoldRemindModel);
        SellRemindInfoModel remindInfo;
        BatchBidActivityV2 activity = this.activity;
        // A null model and a null remind info both fall to the else branch. That branch backs out,
        // as the click listener does for an invalid SKU.
        if (sellHoldRemindModel != null && (remindInfo = sellHoldRemindModel.getRemindInfo()) != null) {
            // 弹出提醒弹窗并上报曝光
            MallDialogFactory.show(activity,
                    new MallDialogBasicModel(null, remindInfo.getText(), Boolean.FALSE, 17, null, null,
                    remindInfo.getCancelButton(),
                    new BatchBidActivityV2.SellHoldRemindCancelAction(remindInfo, activity), null,
                    remindInfo.getConfirmButton(), null,
                    new BatchBidActivityV2.SellHoldRemindConfirmAction(remindInfo, activity), null, null, Boolean.TRUE, true,
                    MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true,
                    null, false, false, false, false, false));
            String text = remindInfo.getText();
            // A missing text is sent as an empty title and a missing type as content type 0, so
            // the exposure event always carries both keys.
            String title = text == null ? "" : text;
            String skuIds = activity.getViewModel().getSkuIdsJoined();
            Integer type = remindInfo.getType();
            int contentType = type != null ? type.intValue() : 0;
            int sourceName = activity.getViewModel().getSourceName();
            int bidType = activity.getViewModel().getBiddingType();
            ArrayMap data = ViewHelper.createArrayMap(8, "block_content_title", title, "sku_id", skuIds);
            data.put("source_name", sourceName);
            data.put("bid_type", bidType);
            data.put("block_content_type", contentType);
            data.put("page_type", "");
            data.put("page_version", "1");
            SensorTracker.track("trade_sell_block_exposure", "572", "3241", data);
        } else {
            activity.onBackPressed();
        }
    }
}
