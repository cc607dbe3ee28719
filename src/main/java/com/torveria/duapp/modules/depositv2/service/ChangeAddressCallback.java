/*
 * Handles the result of an address change made behind a progress dialog. If the result carries a
 * check alert and the change did not fail, it shows a dialog built from the alert's title and
 * content, with a ModifySellerAddressSuccessAction tied to the activity. Otherwise it hands the
 * result to the onAddressChanged callback. The bottom dialog is dismissed in both branches, but a
 * null result leaves it open.
 */
package com.torveria.duapp.modules.depositv2.service;

import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import android.view.Gravity;
import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.model.seller.AddressCheckAlert;
import com.torveria.duapp.modules.du_mall_common.model.seller.ChangeAddressResult;
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeAddressCallback extends ProgressDialogCallback<ChangeAddressResult> {
    public final AppCompatActivity activity;
    /**
     * This is invoked only when there is no alert or the change failed, and never for a null
     * result.
     */
    public final Function1<ChangeAddressResult, Unit> onAddressChanged;
    public final AsBaseBottomDialog dialog;

    public ChangeAddressCallback(AppCompatActivity appCompatActivity, Function1<? super ChangeAddressResult, Unit> function1, AsBaseBottomDialog asBaseBottomDialog) {
        super(appCompatActivity, true);
        this.activity = appCompatActivity;
        this.onAddressChanged = (Function1<ChangeAddressResult, Unit>) function1;
        this.dialog = asBaseBottomDialog;
    }

    @Override
    public final void onSuccess(ChangeAddressResult t) {
        super.onSuccess(t);
        ChangeAddressResult addressAlertResult = (ChangeAddressResult) t;
        if (addressAlertResult != null) {
            if (addressAlertResult.getAddressCheckAlert() != null && !addressAlertResult.isChangeFailed()) {
                AddressCheckAlert titleAlert = addressAlertResult.getAddressCheckAlert();
                // The alert is read twice and each read is null-checked on its own, so title and
                // content may each be null.
                String title = titleAlert == null ? null : titleAlert.getTitle();
                AddressCheckAlert contentAlert = addressAlertResult.getAddressCheckAlert();
                String content = contentAlert == null ? null : contentAlert.getContent();
                ModifySellerAddressSuccessAction onModifyClick = new ModifySellerAddressSuccessAction(this.activity);
                // The dialog is created with the tag "dialogTag" and type NORMAL, and uses the
                // alert text plus the two button labels given here.
                MallDialogFactory.createDialogWithTag(this.activity, new MallDialogBasicModel(title, content, false, Gravity.CENTER, null, null, "重新修改", null, null, "确认", null, onModifyClick, null, null, Boolean.TRUE, true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false));
            } else {
                // This runs, for example, when isChangeFailed is true even though an alert is
                // present.
                this.onAddressChanged.invoke(addressAlertResult);
            }
            // Dismissal comes after either branch, so the bottom dialog closes whether or not the
            // alert dialog was shown.
            this.dialog.dismiss();
        }
    }
}
