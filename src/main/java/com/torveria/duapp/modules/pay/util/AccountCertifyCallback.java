/*
 * Handles the account-info result for QuickBindHelper. On success it parses the JSON. If the
 * account is not certified, it launches the real-name verification screen through the helper's
 * launcher. Otherwise it runs the helper's onQuickBound callback. A failure only shows its message
 * as a toast. Nothing happens when the JSON parses to null or when the launcher or callback is
 * unset.
 */
package com.torveria.duapp.modules.pay.util;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.router.RouterHelper;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.common.base.delegate.service.AccountInfoModel;
import com.torveria.duapp.modules.router.service.account.IAccountService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AccountCertifyCallback implements IAccountService.LoginResultListener {
    public final QuickBindHelper owner;

    public AccountCertifyCallback(QuickBindHelper quickBindHelper) {
        this.owner = quickBindHelper;
    }

    @Override
    public final void onFailure(@NotNull String str, @NotNull String str2) {
        // Only the second argument, the message, is shown; the first is ignored.
        ToastUtils.showToast(str2);
    }

    @Override
    public final void onSuccess(@NotNull String str) {
        AccountInfoModel accountInfoModel = (AccountInfoModel) GsonHelper.fromJson(str, AccountInfoModel.class, "GsonHelper_fromJson");
        // A null model ends the callback silently.
        if (accountInfoModel != null) {
            int i = accountInfoModel.isCertify;
            QuickBindHelper quickBindHelper = this.owner;
            // Only an exact zero counts as uncertified; any other value goes on to onQuickBound.
            if (i == 0) {
                // The title comes from a string resource; the two string arguments are passed to
                // the router unchanged.
                Intent createRealNameAuthIntent = RouterHelper.createRealNameAuthIntent(quickBindHelper.activity, ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_170), "7", "1314");
                ActivityResultLauncher<Intent> activityResultLauncher = quickBindHelper.launcher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(createRealNameAuthIntent);
                }
                // Returning here keeps onQuickBound from running in this call when verification is
                // needed.
                return;
            }
            Function0<Unit> function0 = quickBindHelper.onQuickBound;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
