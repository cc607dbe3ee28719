/*
 * Opens RefundDetailActivity when a refund row is tapped, passing four identifiers from its
 * RefundInfo as intent extras, then records the click for analytics.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.RefundInfo;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RefundDetailActivity;

public final class RefundRecordClickListener implements View.OnClickListener {

    public final RefundRecordAdapter.RefundRecordViewHolder holder;
    public final RefundInfo info;

    public RefundRecordClickListener(RefundRecordAdapter.RefundRecordViewHolder holder, RefundInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The start context comes from the row's item view, not from the clicked view v.
        Context context = holder.itemView.getContext();
        String fundLoanApplyNo = info.getFundLoanApplyNo();
        String refundNo = info.getRefundNo();
        String fundRefundNo = info.getFundRefundNo();
        String fundChannelCode = info.getFundChannelCode();
        Intent intent = new Intent(context, RefundDetailActivity.class);
        // The detail screen must read exactly these extra keys. A null id from RefundInfo is
        // stored as a null string extra rather than left out.
        intent.putExtra("fundLoanApplyNo", fundLoanApplyNo);
        intent.putExtra("fundRefundNo", fundRefundNo);
        intent.putExtra("refundNo", refundNo);
        intent.putExtra("fundChannelCode", fundChannelCode);
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
