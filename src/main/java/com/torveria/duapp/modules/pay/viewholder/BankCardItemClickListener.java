/*
 * Click listener tied to one position of a bank-card view holder. A click passes that position to
 * the holder's onClick callback, then reports the click to the analytics auto-track helper.
 */
package com.torveria.duapp.modules.pay.viewholder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class BankCardItemClickListener implements View.OnClickListener {
    public final BankCardViewHolder holder;
    /**
     * Captured at construction and never updated afterwards.
     */
    public final int position;

    public BankCardItemClickListener(BankCardViewHolder bankCardViewHolder, int position) {
        this.holder = bankCardViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.onClick.invoke(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
