/*
 * Reacts to events from an image step on the supply-info screen. Given a non-empty string,
 * onFailure shows a loading dialog stored on the activity and uploads that string through
 * FsUploadIdImageHelper, with a callback that knows the slot index and the string. onStatus clears
 * the slot named by the index and refreshes the submit button.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.upload.helper.FsUploadIdImageHelper;

import ui.callback.ResultCallback;

import org.jetbrains.annotations.Nullable;

public final class SupplyInfoUploadListener implements ResultCallback {
    public final SupplyInfoActivity activity;

    public SupplyInfoUploadListener(SupplyInfoActivity supplyInfoActivity) {
        this.activity = supplyInfoActivity;
    }

    @Override // ui.callback.ResultCallback
    public final void onFailure(int i, @Nullable String str) {
        // A null or empty string does nothing: there is no loading dialog and no upload.
        if (str == null || str.length() == 0) {
            return;
        }
        SupplyInfoActivity supplyInfoActivity = this.activity;
        supplyInfoActivity.setCommonDialog(CommonDialogs.showDefaultLoading(supplyInfoActivity));
        SupplyInfoImageUploadCallback uploadCallback = new SupplyInfoImageUploadCallback(supplyInfoActivity, i, str);
        new FsUploadIdImageHelper(supplyInfoActivity, supplyInfoActivity, uploadCallback).uploadIdImage(str);
    }

    @Override // ui.callback.ResultCallback
    public final void onStatus(int i) {
        SupplyInfoActivity supplyInfoActivity = this.activity;
        // index 0 is the first image slot (its key is kept in name), any other index the second
        // (kept in idNumber)
        if (i != 0) {
            supplyInfoActivity.setIdNumber(null);
        } else {
            supplyInfoActivity.setName(null);
        }
        // Runs after the clearing step, so the submit state reflects the emptied slot.
        supplyInfoActivity.updateSubmitEnabled();
    }
}
