/*
 * Opens the bill detail page when a bill row is tapped, passing the bill's month and fund channel
 * code plus the year fixed at construction, then records the click for analytics.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.OutBillsItem;

public final class BillItemClickListener implements View.OnClickListener {

    public final int year;
    public final OutBillsItem billItem;

    public BillItemClickListener(int year, OutBillsItem billItem) {
        this.year = year;
        this.billItem = billItem;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        String fundChannelCode = billItem.getFundChannelCode();
        // ARouter routes by path, so the target page must read the extras under exactly these
        // keys: month, year and fundChannelCode.
        ARouter.getInstance()
                .build("/financial_stage/billDetailPage")
                .withInt("month", billItem.getMonth())
                .withInt("year", year)
                .withString("fundChannelCode", fundChannelCode)
                .navigation(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
