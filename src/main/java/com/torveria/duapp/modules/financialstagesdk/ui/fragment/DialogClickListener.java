/*
 * One click listener class serves two unrelated uses, chosen by the type given at construction.
 * Type 0 treats the target as a bank card selection dialog and opens the bind-bank-card bridge for
 * repayment. Any other type treats the target as a switch and saves its state to mini storage as a
 * debug runtime setting. Every path ends by reporting the click to the auto-tracking helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BindBankCardBridgeActivity;
import com.torveria.duapp.modules.rn.mini.MiniEnvironment;
import com.torveria.duapp.modules.rn.modules.event.MiniEventHandler;
import com.torveria.duapp.modules.rn.modules.storage.MiniStorage;

import java.util.concurrent.ConcurrentHashMap;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must match the type: a SelectBankCardDialog for 0 and a SwitchMaterial otherwise,
     * or the cast in onClick fails.
     */
    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                SelectBankCardDialog selectBankCardDialog = (SelectBankCardDialog) obj;
                ComponentActivity activity = selectBankCardDialog.getActivity();
                // With no activity nothing opens, but the click is still tracked.
                if (activity == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String origin = BindCardOrigin.ORIGIN_REPAY.getOrigin();
                String fundChannelCode = selectBankCardDialog.fundChannelCode;
                boolean changeBindCard = selectBankCardDialog.changeBindCard;
                Intent intent = new Intent(activity, BindBankCardBridgeActivity.class);
                intent.putExtra("source", origin);
                intent.putExtra("fundChannelCode", fundChannelCode);
                intent.putExtra("is_change", changeBindCard);
                // The request code 1003 is how the activity's onActivityResult tells this bind
                // result apart.
                activity.startActivityForResult(intent, 1003);
                selectBankCardDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                MiniStorage storage = MiniEnvironment.getMiniStorage();
                CompoundButton button = (SwitchMaterial) obj;
                // A null switch is saved as false.
                boolean checked = button != null && button.isChecked();
                storage.putBoolean("mini_key_debug_use_new_rn_runtime_switch", checked);
                // The toast uses the short duration (0).
                Toast.makeText(view.getContext(), "配置已保存，重启 App 后生效", 0).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
