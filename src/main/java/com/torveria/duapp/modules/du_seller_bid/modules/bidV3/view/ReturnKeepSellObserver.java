/*
 * A single observer class with two modes, chosen by type. Type 0 forwards the value to a function.
 * Any other type shows a common dialog on a BrowserActivity from the posted CommonDialogModel,
 * with the main button and the assist button each wired to a URL-opening callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.libs.seller_common.dialog.CommonDialogFragment;
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel;
import com.torveria.duapp.modules.web.ui.BrowserActivity;
import com.torveria.duapp.modules.web.ui.OpenUrlCallback;
import com.torveria.duapp.modules.web.ui.OpenUrlFallbackCallback;

import kotlin.jvm.functions.Function1;

public final class ReturnKeepSellObserver implements Observer {

    public final int type;
    public final Object target;

    public ReturnKeepSellObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0: {
                ((Function1) target).invoke(t);
                break;
            }
            default: {
                CommonDialogModel dialogModel = (CommonDialogModel) t;
                BrowserActivity activity = (BrowserActivity) target;
                // A dialog is never attached to an activity that is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // After the state has been saved, committing a fragment transaction throws an
                // IllegalStateException, so the dialog is dropped instead.
                if (activity.getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                // 通用弹窗
                CommonDialogFragment fragment = new CommonDialogFragment();
                fragment.dialogModel = dialogModel;
                fragment.onMainButtonAction = new OpenUrlCallback(activity);
                fragment.onAssistAction = new OpenUrlFallbackCallback(activity);
                // The fragment is shown under the tag "queryPop", and its own showPopupIfNeeded
                // decides whether it actually appears.
                fragment.showPopupIfNeeded(activity, "queryPop");
                break;
            }
        }
    }
}
