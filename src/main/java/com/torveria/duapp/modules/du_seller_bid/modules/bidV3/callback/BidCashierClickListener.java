/*
 * One click listener shared by three screens, where type chooses both the branch and the class
 * that owner is cast to. Type 0 is the seller bid page, 1 is the bill detail page, and any other
 * value is a supported-bank dialog. In the bid branch the click is tracked first. Then either a
 * hold-remind request is sent with the current price and technology fee, or, when there is no
 * positive price, the page goes back. Every branch ends by reporting the click to the Sensors
 * auto-track helper.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import android.util.ArrayMap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.noback.model.ExpenseType;
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade;
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BillDetailActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsSupportedBankListDialog;

import java.util.Iterator;
import java.util.List;

public final class BidCashierClickListener implements View.OnClickListener {
    // Selects which owner this listener was created for.
    public final int type;
    /**
     * Cast on each click to BidDataCallBackV3, BillDetailActivity or FsSupportedBankListDialog. If
     * the owner does not match type, the click throws ClassCastException.
     */
    public final LifecycleOwner owner;

    public BidCashierClickListener(LifecycleOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                long skuId = ((BidDataCallBackV3) this.owner).getViewModel().bidParams.skuId;
                int from = ((BidDataCallBackV3) this.owner).getViewModel().bidParams.from;
                int protocolType = ((BidDataCallBackV3) this.owner).getViewModel().bidParams.biddingType;
                // Five tracking properties go into a map sized for 8. page_type is sent as an
                // empty string and page_version is fixed at "1".
                ArrayMap arrayMap = new ArrayMap(8);
                arrayMap.put("sku_id", skuId);
                arrayMap.put("source_name", from);
                arrayMap.put("bid_type", protocolType);
                arrayMap.put("page_type", "");
                arrayMap.put("page_version", "1");
                SensorTracker.track("trade_sell_block_click", "572", "173", arrayMap);
                BidDataCallBackV3 bidDataCallBackV3 = (BidDataCallBackV3) this.owner;
                AppCompatActivity appCompatActivity = ((BidDataCallBackV3) this.owner).activity;
                // Only a positive price triggers the hold-remind request. A price of 0 or less
                // falls through to onBackPressed, so leaving needs no server round trip.
                if (bidDataCallBackV3.getViewModel().getPrice() > 0L) {
                    SellerBidFacade sellerBidFacade = SellerBidFacade.INSTANCE;
                    int bidType = ((BidDataCallBackV3) this.owner).getViewModel().bidParams.biddingType;
                    List value = ((BidDataCallBackV3) this.owner).getViewModel().getFeeDetailListLiveData().getValue();
                    PoundageExpenseShowDetailDtoModel technologyExpense = null;
                    Object found;
                    if (value != null) {
                        Iterator iterator = value.iterator();

                        // Look for the technology service fee entry.
                        while (true) {
                            // Stops at the first entry whose expense type equals the technology
                            // type. A null expense type never matches, and an exhausted list
                            // yields null.
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }

                            Object element = iterator.next();
                            PoundageExpenseShowDetailDtoModel it = (PoundageExpenseShowDetailDtoModel) element;
                            Integer expenseType = it.getExpenseType();
                            int technologyType = ExpenseType.TYPE_TECHNOLOGY.getType();
                            if (expenseType != null && expenseType == technologyType) {
                                found = element;
                                break;
                            }
                        }

                        technologyExpense = (PoundageExpenseShowDetailDtoModel) found;
                    }

                    // A missing list, a missing entry or a null current expense all send 0 as the
                    // fee. For example, a list holding only other expense types gives
                    // sellerHoldRemind a fee of 0.
                    Long currentExpense;
                    if (technologyExpense != null) {
                        currentExpense = technologyExpense.getCurrentExpense();
                    } else {
                        currentExpense = null;
                    }

                    // The response is handled by HoldRemindCallback, which is built from the same
                    // owner and its activity.
                    sellerBidFacade.sellerHoldRemind(bidType, currentExpense != null ? currentExpense.longValue() : 0L, ((BidDataCallBackV3) this.owner).getViewModel().bidParams.skuId, ((BidDataCallBackV3) this.owner).getViewModel().getPrice(), new BidDataCallBackV3.HoldRemindCallback((BidDataCallBackV3) this.owner, appCompatActivity));
                } else {
                    appCompatActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                // A null dialog shows no menu.
                FsBottomListDialog moreMenuDialog = ((BillDetailActivity) this.owner).getMoreMenuDialog();
                if (moreMenuDialog != null) {
                    moreMenuDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Any type other than 0 and 1 lands here, so the owner must be an
            // FsSupportedBankListDialog, and the click just dismisses it.
            default:
                ((FsSupportedBankListDialog) this.owner).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }
}
