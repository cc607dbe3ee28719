/*
 * One click listener serves two owners. onClick casts the stored target according to type. For one
 * owner it asks the seller API for the artist apply status and passes the reply to a callback
 * bound to the result activity. For the other it opens the bank card list page through ARouter
 * with the header view's context. Each branch reports the click to Sensors auto tracking after its
 * own work.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist;

import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.pay.view.bankcard.BlBankCardHeaderView;

public final class ArtistApplyClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    /**
     * The type and the callback must match: 0 needs an ArtistApplyResultActivity and any other
     * value a BlBankCardHeaderView, or the cast in onClick throws ClassCastException.
     */
    public ArtistApplyClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        // type picks the owner: 0 is the artist apply result page, anything else the bank card header
        switch (type) {
            case 0:
                {
                    int i = ArtistApplyResultActivity.DEFAULT_STATE_INDEX;
                    ArtistApplyResultActivity activity = (ArtistApplyResultActivity) target;
                    SellerFacade.INSTANCE.queryApplyStatus(new ApplyStatusCallback(activity));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    ARouter.getInstance().build("/pay/AllPayBankCardListActivity")
                            .navigation(((BlBankCardHeaderView) target).getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
