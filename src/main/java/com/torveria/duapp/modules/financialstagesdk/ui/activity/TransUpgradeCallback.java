/*
 * One class serves two unrelated callbacks through a single Object target. As an options-picker
 * listener, it treats target as a TransUpgradeActivity and stores the picked indirect contact. As
 * a dialog-button listener, it treats target as a Function0 to run. Each instance must be built
 * with the target type matching the role it is registered for, since each method casts without
 * checking.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.financialstagesdk.model.Dictionary;
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TransUpgradeCallback implements FsOptionsPickerView.OnOptionsSelectListener, CommonDialog2.CommonDialogButtonListener {
    public final Object target;

    public TransUpgradeCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onOptionsSelect(int i, int i2) {
        TransUpgradeActivity transUpgradeActivity = (TransUpgradeActivity) this.target;
        List<Dictionary> list = transUpgradeActivity.getInDirectContactList();
        if (list != null) {
            // getOrNull returns null for an index outside the list, so the field is then set to ""
            // rather than throwing.
            Dictionary dictionary = CollectionsKt.getOrNull(list, i);
            String desc = dictionary != null ? dictionary.getDesc() : null;
            transUpgradeActivity.getBinding().divInDirectContact.setContent(desc == null ? "" : desc);
        }
        // The index is stored even when the list is null, and the submit button is re-evaluated
        // after the index is set so it sees the new choice.
        transUpgradeActivity.setInDirectContactIndex(i);
        transUpgradeActivity.updateSubmitButton();
    }

    @Override
    public void onButtonClick(CommonDialog2 commonDialog2) {
        // The dialog is dismissed before the action runs; a null target only dismisses.
        commonDialog2.dismiss();
        Function0 function0 = (Function0) this.target;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
