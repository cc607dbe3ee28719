/*
 * Serves two unrelated roles through two untyped fields, so the caller decides the role by what it
 * passes in. As a switch listener, owner must be a BidGoodsFlowViewV3 and data a
 * SellerDefectMfsModel: the new checked state is stored on the view model and a block-click
 * tracking event is sent. As a dialog click listener, data must be a FragmentActivity: the click
 * is tracked, the activity is finished and the dialog is dismissed. Calling a role with fields
 * built for the other one fails on the casts.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_mall_common.noback.model.NormalToWhInvAutoBidServiceDTO;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefectMfsSwitchDialogListener implements ShSwitchView.OnCheckedChangeListener, DialogHost.DialogClickListener {
    public final Object owner;
    public final Object data;

    @Override
    public void onCheckedChanged(boolean z) {
        BaseBidViewV3 bidView = (BidGoodsFlowViewV3) this.owner;
        // This is stored first because the status reported below is read back from the view model,
        // so it reflects the new state.
        bidView.getVm().setPriceChecked(Boolean.valueOf(z));
        SellerDefectMfsModel model = (SellerDefectMfsModel) this.data;
        NormalToWhInvAutoBidServiceDTO normalToWhInvAutoBidServiceInfo = model.getNormalToWhInvAutoBidServiceInfo();
        String autoBidText = null;
        if (normalToWhInvAutoBidServiceInfo != null) {
            autoBidText = normalToWhInvAutoBidServiceInfo.getNormalToWhInvAutoBidText();
        }
        if (autoBidText == null) {
            autoBidText = "";
        }
        Long skuId = bidView.getVm().bidParams.skuId;
        Boolean enabled = bidView.getVm().getPriceChecked();
        // The status is "1" when checked and "0" when not. If the getter returns null, the status
        // becomes "".
        String status = enabled != null ? enabled.booleanValue() ? "1" : "0" : null;
        if (status == null) {
            status = "";
        }
        Integer sourceName = bidView.getVm().bidParams.from;
        Integer bidType = bidView.getVm().bidParams.biddingType;
        List<String> interestTips = model.getInterestTips();
        String blockTitle = null;
        if (interestTips != null) {
            // The tips are joined with a full-width vertical bar (U+FF5C), so ["a", "b"] gives
            // "a｜b". A null list gives "" and an empty list gives "".
            blockTitle = String.join("\uff5c", interestTips);
        }
        if (blockTitle == null) {
            blockTitle = "";
        }
        ArrayMap createArrayMap = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", autoBidText, "sku_id");
        createArrayMap.put("status", status);
        createArrayMap.put("source_name", sourceName);
        createArrayMap.put("bid_type", bidType);
        createArrayMap.put("block_title", blockTitle);
        createArrayMap.put("page_type", "");
        createArrayMap.put("page_version", "1");
        SensorTracker.track("trade_sell_block_click", "572", "3992", createArrayMap);
    }

    @Override
    public void onDialogClick(DialogHost dialogHost) {
        // The click is tracked before the activity is torn down.
        IdentityAuthFragment.trackUploadButtonClick("\u9000\u51fa\u7533\u8bf7");
        Activity activity = (FragmentActivity) this.data;
        // The hook is told about the finish, with the class and method names, before finish() is
        // called.
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment", "showMobileNotSupportDialog$lambda$10");
        activity.finish();
        // dialogHost may be null. The dialog is dismissed only when one is present, after the
        // activity has been asked to finish.
        if (dialogHost != null) {
            dialogHost.dismiss();
        }
    }

    public DefectMfsSwitchDialogListener(Object obj, Object obj2) {
        this.owner = obj;
        this.data = obj2;
    }
}
