/*
 * Receives the pay service's result for a pick-up appointment. Only on success does it ask
 * AppointPickUpFragment to open the result page, using the activity and create model captured when
 * the callback was built; a failed payment does nothing.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel;
import com.torveria.duapp.modules.router.service.IPayService;

public final class PayResultCallback implements IPayService.ResultCallback {

    public final AppointPickUpFragment fragment;
    public final FragmentActivity activity;
    public final AppointPickUpCreateModel createModel;

    public PayResultCallback(AppointPickUpFragment fragment, FragmentActivity activity, AppointPickUpCreateModel createModel) {
        this.fragment = fragment;
        this.activity = activity;
        this.createModel = createModel;
    }

    @Override
    public final void onResult(boolean isSuccess) {
        if (isSuccess) {
            fragment.goResultPage(activity, createModel);
        }
    }
}
