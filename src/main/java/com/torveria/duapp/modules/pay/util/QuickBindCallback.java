/*
 * Handles the quick-bind URL request while a progress dialog shows. On success it stores a
 * non-empty page sign param in the MMKV store "FINANCE_PAY" under "QuickBindSignParam", then opens
 * the sign jump URL, or "" when that URL is null. The URL opens whether or not the param is
 * present. Business error 100214 launches live real-name verification through the navigator's
 * launcher, with no base handling and no toast. Other errors go to the base handler and then show
 * their message as a toast.
 */
package com.torveria.duapp.modules.pay.util;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.router.RouterHelper;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.pay.model.QuickBindUrlModel;
import com.tencent.mmkv.MMKV;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class QuickBindCallback extends ProgressDialogCallback<QuickBindUrlModel> {
    public final FragmentActivity activity;
    public final QuickBindNavigator holder;

    public QuickBindCallback(FragmentActivity fragmentActivity, QuickBindNavigator quickBindNavigator) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
        this.holder = quickBindNavigator;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The message stays null unless the error carries one, and the toast then shows "".
        String message = null;
        Integer code;
        if (simpleErrorMsg != null) {
            code = simpleErrorMsg.code;
        } else {
            code = null;
        }
        // 100214: real-name verification is required before binding
        if (code == null || code.intValue() != 100214) {
            // Base error handling runs only for codes other than 100214; the other branch replaces
            // it entirely.
            super.onBzError(simpleErrorMsg);
            if (simpleErrorMsg != null) {
                message = simpleErrorMsg.msg;
            }
            ToastUtils.showToast(message == null ? "" : message);
        } else {
            ActivityResultLauncher<Intent> resultLauncher = this.holder.getResultLauncher();
            // If the navigator has no launcher, this error produces no visible response.
            if (resultLauncher != null) {
                resultLauncher.launch(RouterHelper.createLiveRealNameIntent(this.activity, "1307"));
            }
        }
    }

    @Override
    public final void onSuccess(QuickBindUrlModel obj) {
        QuickBindUrlModel quickBindUrlModel = (QuickBindUrlModel) obj;
        super.onSuccess(quickBindUrlModel);
        // A null model produces no navigation.
        if (quickBindUrlModel != null) {
            String pageSignParam = quickBindUrlModel.getPageSignParam();
            FragmentActivity fragmentActivity = this.activity;
            String empty = "";
            if (pageSignParam != null && pageSignParam.length() != 0) {
                // The param is stored before the URL is opened, so it is already saved when the
                // page loads.
                MMKV mmkv = MmkvUtils.getMMKV("FINANCE_PAY");
                String signParam = quickBindUrlModel.getPageSignParam();
                mmkv.putString("QuickBindSignParam", signParam == null ? "" : signParam);
                String pageSignJumpUrl = quickBindUrlModel.getPageSignJumpUrl();
                RouterHelper.openUrl(fragmentActivity, pageSignJumpUrl != null ? pageSignJumpUrl : empty);
            } else {
                String pageSignJumpUrl = quickBindUrlModel.getPageSignJumpUrl();
                RouterHelper.openUrl(fragmentActivity, pageSignJumpUrl != null ? pageSignJumpUrl : empty);
            }
        }
    }
}
