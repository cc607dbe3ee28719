/*
 * Saves the trimmed text of a settings input into mini storage under the item's key, or removes
 * that key when the text is empty. Either way a toast confirms that the change applies after an
 * app restart.
 */
package com.torveria.duapp.modules.rn.utils;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.mini.MiniEnvironment;

import kotlin.text.StringsKt;

public final class SaveEnvValueClickListener implements View.OnClickListener {
    public final MiniDebugSettingsAdapter.InputViewHolder inputHolder;
    public final MiniDebugSettingsAdapter.SettingsItem.InputItem keyHolder;

    public SaveEnvValueClickListener(MiniDebugSettingsAdapter.InputViewHolder inputViewHolder, MiniDebugSettingsAdapter.SettingsItem.InputItem inputItem) {
        this.inputHolder = inputViewHolder;
        this.keyHolder = inputItem;
    }

    @Override
    public final void onClick(View view) {
        Editable text = this.inputHolder.inputEdit.getText();
        String raw;
        String value;
        // A null Editable counts as empty, as does whitespace-only text once trimmed.
        if (text == null || (raw = text.toString()) == null || (value = StringsKt.trim(raw).toString()) == null) {
            value = "";
        }
        if (value.length() == 0) {
            MiniEnvironment.getMiniStorage().remove(keyHolder.key);
            EditText editText = inputHolder.inputEdit;
            // Empty input restores the default: the field shows 4.0.0 and the cursor goes to
            // position 5, just after its last character.
            editText.setText("4.0.0");
            editText.setSelection(5);
            Toast.makeText(inputHolder.saveButton.getContext(), "已恢复默认值，重启App后生效", Toast.LENGTH_SHORT).show();
        } else {
            MiniEnvironment.getMiniStorage().putString(keyHolder.key, value);
            Toast.makeText(inputHolder.saveButton.getContext(), "保存成功，重启App后生效", Toast.LENGTH_SHORT).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
