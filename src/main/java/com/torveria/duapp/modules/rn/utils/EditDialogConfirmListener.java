/*
 * Handles the positive button of the storage edit dialog. It checks the typed text against the
 * chosen value type and, when the text parses, hands the write and its follow-up to the debug
 * dialog's runTask; bad input only shows a short toast and leaves the dialog open.
 */
package com.torveria.duapp.modules.rn.utils;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class EditDialogConfirmListener implements View.OnClickListener {
    public final AlertDialog $dialog;
    public final EditText this_apply;
    public final MiniStorageValueType $type;
    public final MiniStorage $item;
    public final MiniStorageDebugDialog this$0;
    public final String $key;

    public EditDialogConfirmListener(AlertDialog alertDialog, EditText editText, MiniStorage miniStorage, MiniStorageDebugDialog miniStorageDebugDialog, MiniStorageValueType miniStorageValueType, String key) {
        this.$dialog = alertDialog;
        this.this_apply = editText;
        this.$item = miniStorage;
        this.this$0 = miniStorageDebugDialog;
        this.$type = miniStorageValueType;
        this.$key = key;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String message;
        // While the debug dialog reports that it is loading, the click is ignored entirely.
        if (!this.this$0.getLoading()) {
            String input = this.this_apply.getText().toString();
            // A null result means the text does not fit the type. The parsed value only serves as
            // that check; the raw input string is what the write task receives.
            Object parseStorageValue = ReactJsonUtils.parseStorageValue(this.$type, input);
            if (parseStorageValue == null) {
                if (this.$type == MiniStorageValueType.OBJECT) {
                    message = "JSON 对象格式不合法或数字超出业务接口可无损转换范围";
                } else {
                    message = "输入不符合" + this.$type.getLabel() + "类型";
                }
                // Duration 0 is Toast.LENGTH_SHORT. Returning here keeps the dialog open so the
                // text can be corrected.
                Toast.makeText(this.this$0.getContext(), message, 0).show();
                return;
            }
            // The first argument carries the storage, key, type and input for the write; the
            // second carries the alert dialog and the debug dialog for the step that follows.
            this.this$0.runTask(new MiniStorageDebugDialog$showEditDialog$2$1$1$1(this.$item, this.$key, this.$type, input), new MiniStorageDebugDialog$showEditDialog$2$1$1$2(this.$dialog, this.this$0));
        }
    }
}
