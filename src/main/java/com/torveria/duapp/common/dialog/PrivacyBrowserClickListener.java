/*
 * Dispatches a click by integer code. Code 0 dismisses a PrivacyDialog target. Any other code
 * reads the sign-up URL from a TccWeChatAccountInfoActivity's bank card info and shows it in a
 * bottom browser dialog, titled with a string resource. Both branches report the click to
 * analytics.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.dialog.BrowserBottomDialog;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;

public final class PrivacyBrowserClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PrivacyBrowserClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object parentData = target;
        switch (type) {
            case 0:
                String url = PrivacyDialog.PRIVACY_POLICY_URL;
                ((com.torveria.duapp.common.dialog.PrivacyDialog) parentData).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                // For any non-zero code the target must be this activity, or the cast throws
                // ClassCastException.
                com.torveria.duapp.modules.tcc.ui.TccWeChatAccountInfoActivity spmId = (com.torveria.duapp.modules.tcc.ui.TccWeChatAccountInfoActivity) parentData;
                BankCardInfo bankCardInfo = spmId.getBankCardInfo();
                // Missing card info gives null, which the check below turns into an empty string,
                // so the browser dialog is still shown, with an empty URL.
                String title = bankCardInfo != null ? bankCardInfo.getSignUpUrl() : null;
                FragmentManager supportFragmentManager = spmId.getSupportFragmentManager();
                String stringRes = ResourceExtensionsKt.getStringRes(2131756929);
                String url2 = title;
                if (url2 == null) {
                    url2 = "";
                }
                // Uses the activity's support fragment manager, so the dialog is attached to that
                // activity.
                BrowserBottomDialog.DialogLauncher.INSTANCE.show(supportFragmentManager, stringRes, (String) url2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }
}
