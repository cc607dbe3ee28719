/*
 * Reacts to the balance visibility switch. It updates the wallet view model, saves the new state
 * under the balance_visible key, runs the view's diffCallback when one is set, and records the
 * click for Sensors analytics.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.utils.MmkvUtils;

import kotlin.jvm.functions.Function0;

public final class BalanceVisibleListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletAssertView assertView;

    public BalanceVisibleListener(WalletAssertView walletAssertView) {
        this.assertView = walletAssertView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i2 = WalletAssertView.DEFAULT_POSITION;
        WalletAssertView walletAssertView = this.assertView;
        walletAssertView.getWalletViewModel().setBalanceVisible(checked);
        // Saved after the view model update, so the choice lasts beyond the current screen as well
        // as applying to it.
        MmkvUtils.put(checked, "balance_visible", null);
        Function0 function0 = walletAssertView.diffCallback;
        // With no diffCallback set, only the model and the stored value change.
        if (function0 != null) {
            function0.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
