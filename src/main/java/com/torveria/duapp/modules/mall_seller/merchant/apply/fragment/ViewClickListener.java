/*
 * Routes a click to one of two unrelated targets, chosen by type. Type 0 forwards the click to
 * MerchantSelectServiceNewFragment.onViewClick. Any other value treats the target as a
 * DefaultMiniLoadingView and invokes its retry action only while its load state is FAIL.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.widgets.DefaultMiniLoadingView;
import com.torveria.duapp.modules.rn.widgets.MiniLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewClickListener implements View.OnClickListener {
    /** 0: selection click of {@link MerchantSelectServiceNewFragment}; otherwise retry of {@link DefaultMiniLoadingView}. */
    public final int type;
    /**
     * Held as Object and cast in onClick to the class that matches type.
     */
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((MerchantSelectServiceNewFragment) this.target).onViewClick(view);
                return;
            default:
                DefaultMiniLoadingView this$0 = (DefaultMiniLoadingView) this.target;
                // Clicks in any other state do nothing beyond tracking, and a null retry action is
                // skipped.
                if (this$0.getLoadState() == MiniLoadState.FAIL) {
                    Function0<Unit> function0 = this$0.getOnRetry();
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                // Only this branch reports the click to the tracking helper. The type 0 branch
                // returns without it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
