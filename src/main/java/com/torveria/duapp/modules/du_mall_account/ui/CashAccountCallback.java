/*
 * One listener object serves three screens, and each callback casts the held activity to the
 * screen it belongs to. Keyboard visibility drives the supply-info form, keyboard change drives
 * the cash-extract bottom bar, and the dialog button opens the password sheet on the cash account
 * settings screen. An instance must be built with the matching activity for every callback it is
 * registered on, or the cast throws ClassCastException.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import keyboard.KeyboardListener;
import app.safety.SafetyUtil;
import app.keyboard3.OnKeyboardChangedListener;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMallAccountCashExtractBinding;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSupplyInfoBinding;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity;
import com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity;
import com.torveria.duapp.modules.pay.ui.TransactionPwdCallback;

public final class CashAccountCallback implements OnKeyboardChangedListener, KeyboardListener,
        CommonDialog2.CommonDialogButtonListener {

    /**
     * Held as the common base type; each callback narrows it with its own cast.
     */
    public final AppCompatActivity activity;

    public CashAccountCallback(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    /** Hides the supply-info form while the soft keyboard shows. */
    @Override
    public void onKeyboardVisibilityChanged(boolean z) {
        SupplyInfoActivity supplyInfoActivity = (SupplyInfoActivity) this.activity;
        // When the activity is no longer alive, the binding is not touched.
        if (SafetyUtil.isActivityAlive(supplyInfoActivity)) {
            ActivityFsSupplyInfoBinding binding = supplyInfoActivity.binding;
            View contentLayout = binding.contentLayout;
            // 8 is View.GONE and 0 is View.VISIBLE, so z true hides the three views and z false
            // brings them back.
            contentLayout.setVisibility(z ? 8 : 0);
            ActivityFsSupplyInfoBinding binding2 = supplyInfoActivity.binding;
            binding2.submitText.setVisibility(z ? 8 : 0);
            ActivityFsSupplyInfoBinding binding3 = supplyInfoActivity.binding;
            binding3.bottomSafeTip.getRoot().setVisibility(z ? 8 : 0);
        }
    }

    @Override
    public void onKeyboardChanged(int i, boolean z) {
        // Only the boolean is used; the int argument is ignored.
        MallCashExtractActivity mallCashExtractActivity = (MallCashExtractActivity) this.activity;
        if (SafetyUtil.isActivityAlive(mallCashExtractActivity)) {
            ActivityMallAccountCashExtractBinding binding = mallCashExtractActivity.binding;
            // Same 8/0 mapping as above: the bottom bar is GONE while z is true.
            binding.bottomView.setVisibility(z ? 8 : 0);
        }
    }

    /** The unbind dialog's confirm button: asks for the transaction password. */
    @Override
    public void onButtonClick(CommonDialog2 commonDialog2) {
        // The dialog may be null; the password sheet is shown whether or not a dialog was passed.
        if (commonDialog2 != null) {
            commonDialog2.dismiss();
        }
        CashAccountSettingActivity cashAccountSettingActivity = (CashAccountSettingActivity) this.activity;
        FinanceBottomTransactionPwdDialog dialog = FinanceBottomTransactionPwdDialog.create(cashAccountSettingActivity.getSupportFragmentManager());
        // The password callback is bound to the same settings screen and attached before
        // showDialog, so it is in place when the sheet appears.
        dialog.passwordListener = new TransactionPwdCallback(cashAccountSettingActivity);
        dialog.showDialog();
    }
}
