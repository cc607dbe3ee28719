/*
 * Runs one of three deferred actions on a stored target, chosen by kind. Kind 0 applies the
 * floating window of a BottomSheetFloatingActivity, kind 1 calls notifyDataSetChanged on a
 * recharge options adapter, and any other kind checks the notice and tradeNotice fields of an API
 * response.
 */
package com.torveria.duapp.common.base.floating;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.libs.common_search.widget.SearchMobileRechargeView;
import com.torveria.duapp.libs.network.request.extension.du.DuApiResponse;

import config.AppConfig2;

public final class FloatingDispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Held as Object, so its runtime type must match kind, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;

    public FloatingDispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BottomSheetFloatingActivity) this.target).applyFloatingWindow();
                return;
            case 1:
                ((SearchMobileRechargeView.RechargeOptionsAdapter) this.target).notifyDataSetChanged();
                return;
            default:
                BaseResponse response = (DuApiResponse) this.target;
                if (response.notice != null) {
                    AppConfig2.instance.getClass();
                }
                if (response.tradeNotice != null) {
                    AppConfig2.instance.getClass();
                }
                return;
        }
    }
}
