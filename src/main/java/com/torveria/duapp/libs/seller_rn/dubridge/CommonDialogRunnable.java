/*
 * Shows a CommonDialogFragment for the given model on the given activity. Its main button is wired
 * to AlertPreCheckAction1 and its assist button to AlertPreCheckAction2, both built around the
 * bridge module. Because the runnable may execute after the activity has changed state, it checks
 * the activity before showing anything.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.libs.seller_common.dialog.CommonDialogFragment;
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel;

public final class CommonDialogRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final CommonDialogModel dialogModel;
    public final MiniBBridgeModule module;

    public CommonDialogRunnable(AppCompatActivity appCompatActivity, CommonDialogModel commonDialogModel, MiniBBridgeModule miniBBridgeModule) {
        this.activity = appCompatActivity;
        this.dialogModel = commonDialogModel;
        this.module = miniBBridgeModule;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCompatActivity appCompatActivity = this.activity;
        // Skips the dialog when the activity is finishing, is destroyed or has saved its fragment
        // state, since FragmentManager rejects commits once state is saved.
        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed() && !appCompatActivity.getSupportFragmentManager().isStateSaved()) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.dialogModel = this.dialogModel;
            MiniBBridgeModule miniBBridgeModule = this.module;
            fragment.onMainButtonAction = new AlertPreCheckAction1(miniBBridgeModule);
            fragment.onAssistAction = new AlertPreCheckAction2(miniBBridgeModule);
            fragment.showPopupIfNeeded(appCompatActivity, "queryPop");
        }
    }
}
