/*
 * Closes an OverseaSelectRealNameDialog once a request, whose progress is shown over the given
 * activity, succeeds, and then runs the dialog's close callback if one is set.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOnSuccessCallback extends ProgressDialogCallback<Boolean> {
    public final OverseaSelectRealNameDialog dialog;

    public DismissOnSuccessCallback(OverseaSelectRealNameDialog overseaSelectRealNameDialog, FragmentActivity fragmentActivity) {
        super(fragmentActivity, true);
        this.dialog = overseaSelectRealNameDialog;
    }

    @Override
    public final void onSuccess(Boolean bool) {
        // The Boolean result is not checked, so any success dismisses. State loss is allowed, so
        // dismissing after the host activity has saved its state does not throw.
        this.dialog.dismissAllowingStateLoss();
        Function0<Unit> function0 = this.dialog.closeCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
