/*
 * When the button is clicked, saves the debug switch's checked state to mini storage, shows a
 * toast saying the setting applies after an app restart, and reports the click to the analytics
 * helper.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.mini.MiniEnvironment;

public final class NewRuntimeSwitchListener implements View.OnClickListener {
    public final SwitchMaterial switchView;
    public final Button button;

    public NewRuntimeSwitchListener(SwitchMaterial switchMaterial, Button button) {
        this.switchView = switchMaterial;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The switch is read at click time, not when it is toggled, so only its state at the
        // moment of the button click is stored under the fixed key.
        MiniEnvironment.getMiniStorage().putBoolean("mini_key_debug_use_new_rn_runtime_switch", this.switchView.isChecked());
        Toast.makeText(this.button.getContext(), "配置已保存，重启 App 后生效", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
