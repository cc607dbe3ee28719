/*
 * Switch handler that writes the checked state to two mini storage flags, the global
 * allow_mini_split_buz and a per-mini supportDebugBuz_ key, then tells the user it applies on next
 * launch.
 */
package com.torveria.duapp.modules.rn.utils;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.mini.MiniEnvironment;
import com.torveria.duapp.modules.rn.modules.storage.MiniStorage;

public final class SplitSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MiniDebugSettingsAdapter.SwitchViewHolder holder;
    public final MiniDebugSettingsAdapter.SettingsItem.SwitchItem item;

    public SplitSwitchListener(MiniDebugSettingsAdapter.SwitchViewHolder switchViewHolder,
                        MiniDebugSettingsAdapter.SettingsItem.SwitchItem switchItem) {
        this.holder = switchViewHolder;
        this.item = switchItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Both flags get the same value, so toggling the switch for one mini also changes the
        // global flag.
        MiniEnvironment.getMiniStorage().putBoolean("allow_mini_split_buz", checked);
        MiniStorage storage = MiniEnvironment.getMiniStorage();
        String prefix = "supportDebugBuz_";
        String miniId = this.item.getMiniId();
        // A mini id of abc gives supportDebugBuz_abc; a null id gives the bare prefix.
        storage.putBoolean(prefix.concat(miniId == null ? "" : miniId), checked);
        Toast.makeText(holder.switchButton.getContext(), "下次启动生效", 0).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
