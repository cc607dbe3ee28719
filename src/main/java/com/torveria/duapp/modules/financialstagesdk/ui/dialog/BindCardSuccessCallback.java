/*
 * Reacts to a successful bind-card request by storing the returned BindCardModel on the
 * two-element bind dialog and opening a bottom verification-code dialog on top of it. The code
 * dialog is configured field by field and gets 60 as its "duration" argument. It also receives a
 * partly masked copy of the phone number typed into the bind dialog, and a BindCardVerCodeListener
 * that holds the bind dialog. Only then is showDialog called.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.R;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import kotlin.TuplesKt;

public final class BindCardSuccessCallback extends DialogLoadingCallback<BindCardModel> {
    public final FsTwoElementBindCardDialog dialog;

    public BindCardSuccessCallback(FragmentActivity fragmentActivity, FsTwoElementBindCardDialog fsTwoElementBindCardDialog) {
        super(fragmentActivity, false);
        this.dialog = fsTwoElementBindCardDialog;
    }

    @Override
    public final void onSuccess(BindCardModel obj) {
        BindCardModel bindCardModel2 = (BindCardModel) obj;
        super.onSuccess(bindCardModel2);
        // A null result shows nothing.
        if (bindCardModel2 != null) {
            FsTwoElementBindCardDialog fsTwoElementBindCardDialog = this.dialog;
            fsTwoElementBindCardDialog.bindCardModel = bindCardModel2;
            FragmentActivity activity = fsTwoElementBindCardDialog.getActivity();
            // getActivity returns null once the bind dialog is detached. In that case the model is
            // still stored, but no code dialog opens.
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("duration", 60));
                FinanceBottomVerCodeDialog financeBottomVerCodeDialog = new FinanceBottomVerCodeDialog();
                financeBottomVerCodeDialog.cancelOutside = false;
                financeBottomVerCodeDialog.dimAmount = 0.5f;
                financeBottomVerCodeDialog.dialogTag = "FinanceBottomVerCodeDialog";
                financeBottomVerCodeDialog.layoutRes = R.layout.dialog_finance_bottom_ver_code;
                // The code dialog is shown through the activity's support fragment manager, not
                // through a manager belonging to the bind dialog.
                financeBottomVerCodeDialog.fragmentManager = supportFragmentManager;
                financeBottomVerCodeDialog.setArguments(bundle);
                String content = fsTwoElementBindCardDialog.binding.mobileInput.getContent();
                // For example, 12345678901 becomes "123" + "****" + "8901". A null string, or one
                // shorter than seven characters, throws here, and the unmasked text is shown.
                try {
                    // mask the middle digits; on failure the content is kept as is
                    content = content.substring(0, 3) + "****" + content.substring(7);
                } catch (Exception unused) {
                }
                financeBottomVerCodeDialog.setPhoneNumber(content);
                // The listener is built around the bind dialog, which at this point already holds
                // the fresh BindCardModel.
                financeBottomVerCodeDialog.setListener(new BindCardVerCodeListener(fsTwoElementBindCardDialog));
                financeBottomVerCodeDialog.showDialog();
            }
        }
    }
}
