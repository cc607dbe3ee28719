package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.BidTaskModelInfo;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.BidTaskNodeList;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.BidTaskRateInfo;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IMCReceiveTaskModel;
import com.torveria.model.event.MessageEvent;

import java.util.List;

import api.model.SimpleErrorMsg;

import events.EventDispatcher;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

/**
 * Tracks the outcome of receiving a bid task under one click event. On a confirmed receive it also
 * posts RECEIVE_COUPON_SUCCESS.
 */
public final class IMCReceiveTaskCallback extends ProgressDialogCallback<IMCReceiveTaskModel> {
    public final BidTaskItemModel holder;

    public IMCReceiveTaskCallback(BidTaskItemModel bidTaskItemModel, AppCompatActivity appCompatActivity) {
        super(appCompatActivity, true);
        this.holder = bidTaskItemModel;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // A business error is tracked with status "0". The button title and tag fall back to ""
        // when the task or its first progress node is missing.
        super.onBzError(simpleErrorMsg);
        BidTaskItemModel bidTaskItemModel = this.holder;
        BidTaskModelInfo task = bidTaskItemModel.item.getTask();
        String rateDesc = null;
        String buttonTitle;
        if (task != null) {
            buttonTitle = task.getRedirectText();
        } else {
            buttonTitle = null;
        }
        String empty = "";
        if (buttonTitle == null) {
            buttonTitle = "";
        }
        BidTaskModelInfo task1 = bidTaskItemModel.item.getTask();
        if (task1 != null) {
            BidTaskNodeList appTaskProgressModResponse = task1.getAppTaskProgressModResponse();
            if (appTaskProgressModResponse != null) {
                List<BidTaskRateInfo> nodeList = appTaskProgressModResponse.getNodeList();
                if (nodeList != null) {
                    // Only the first progress node's rate description is tracked. An empty or
                    // missing node list gives tag_num "".
                    BidTaskRateInfo info = CollectionsKt.firstOrNull(nodeList);
                    if (info != null) {
                        rateDesc = info.getRateDesc();
                    }
                }
            }
        }
        String tagNum = rateDesc != null ? rateDesc : empty;
        ArrayMap createArrayMap = TrackMapFactory.createArrayMap(8, "button_title", buttonTitle, "status", "0");
        createArrayMap.put("tag_num", tagNum);
        // Uses the same event name and ids as the success path, so both outcomes land in one event
        // and are told apart by status.
        SensorTracker.track("trade_seller_order_block_click", "309", "6076", createArrayMap);
    }

    @Override
    public final void onSuccess(IMCReceiveTaskModel iMCReceiveTaskModel) {
        super.onSuccess(iMCReceiveTaskModel);
        BidTaskItemModel bidTaskItemModel = this.holder;
        BidTaskModelInfo task = bidTaskItemModel.item.getTask();
        String buttonTitle;
        if (task != null) {
            buttonTitle = task.getRedirectText();
        } else {
            buttonTitle = null;
        }
        String empty = "";
        if (buttonTitle == null) {
            buttonTitle = "";
        }
        // Status is "1" only when a body exists and receiveRes is true. A null body counts as "0".
        String status = iMCReceiveTaskModel != null && iMCReceiveTaskModel.getReceiveRes() ? "1" : "0";
        BidTaskModelInfo task1 = bidTaskItemModel.item.getTask();
        BidTaskNodeList appTaskProgressModResponse;
        List<BidTaskRateInfo> nodeList;
        BidTaskRateInfo info;
        String rateDesc;
        if (task1 != null && (appTaskProgressModResponse = task1.getAppTaskProgressModResponse()) != null
                && (nodeList = appTaskProgressModResponse.getNodeList()) != null
                && (info = CollectionsKt.firstOrNull(nodeList)) != null) {
            rateDesc = info.getRateDesc();
        } else {
            rateDesc = null;
        }
        String tagNum = rateDesc != null ? rateDesc : empty;
        ArrayMap createArrayMap = TrackMapFactory.createArrayMap(8, "button_title", buttonTitle, "status", status);
        createArrayMap.put("tag_num", tagNum);
        SensorTracker.track("trade_seller_order_block_click", "309", "6076", createArrayMap);
        // The success event is posted after tracking and only on a confirmed receive. The toast
        // text is passed on whatever the outcome, as null when there is no body.
        if (iMCReceiveTaskModel != null && iMCReceiveTaskModel.getReceiveRes()) {
            EventDispatcher.getDefault().post(new MessageEvent("RECEIVE_COUPON_SUCCESS"));
        }
        ToastUtils.showToast(iMCReceiveTaskModel != null ? iMCReceiveTaskModel.getToast() : null);
    }
}
