package com.torveria.duapp.libs.video.view;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that closes a dialog. Type 1 is the agreements dialog's agree button: its
 * callback runs first, then the dialog closes. The click is then reported to analytics.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DismissClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        if (type == 1 && target instanceof FenQiAgreementsDialog) {
            FenQiAgreementsDialog dialog = (FenQiAgreementsDialog) target;
            Function0<kotlin.Unit> callback = dialog.getCallback();
            if (callback != null) {
                callback.invoke();
            }
            dialog.dismiss();
        } else if (target instanceof DialogFragment) {
            ((DialogFragment) target).dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
