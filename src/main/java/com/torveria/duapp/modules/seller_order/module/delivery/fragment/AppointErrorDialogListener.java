/*
 * Button handler for an error dialog shown by AppointPickUpFragment, acting on the appoint status
 * of the create model it holds. The dialog is always dismissed first. Status 1 closes the
 * fragment's activity, and status 3 reloads the appointment data. Any other status, or null, does
 * nothing more.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment;

import android.app.Activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel;

public final class AppointErrorDialogListener implements CommonDialog2.CommonDialogButtonListener {

    public final AppointPickUpCreateModel createModel;
    public final AppointPickUpFragment fragment;

    public AppointErrorDialogListener(AppointPickUpCreateModel createModel, AppointPickUpFragment fragment) {
        this.createModel = createModel;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(CommonDialog2 commonDialog) {
        commonDialog.dismiss();
        Integer status = createModel.getAppointStatus();
        if (status != null && status == 1) {
            Activity activity = fragment.getActivity();
            // A fragment that is no longer attached has no activity, and then nothing is finished.
            if (activity != null) {
                ActivityAop.onPreFinish(activity,
                        "com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment",
                        "showErrorDialog$lambda$27");
                activity.finish();
            }
        } else if (status != null && status == 3) {
            // This reload keeps the sender address and insurance money but passes null for the
            // back address, which the time-selection reload does pass.
            fragment.loadAppointData(fragment.getViewModel().getSenderAddressId(), false, null, fragment.getViewModel().getInsuranceMoney(), null, null, null);
        }
    }
}
