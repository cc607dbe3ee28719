/*
 * Handles the result of a contact-picker launch started by SupplyInfoActivity, reading the chosen
 * contact's name and phone number through ContactUtils. The name goes into the activity's
 * pendingInputView and the number into its selectedInputView, so the activity must set both fields
 * before launching the picker. A cancelled pick does nothing, and a contact with no phone number
 * ends with a toast.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.resource.ResourceStrings;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;
import com.torveria.duapp.modules.financialstagesdk.utils.ContactUtils;

import java.util.LinkedHashMap;

public final class ContactPickCallback implements ActivityResultCallback<ActivityResult> {
    public final SupplyInfoActivity activity;

    public ContactPickCallback(SupplyInfoActivity supplyInfoActivity) {
        this.activity = supplyInfoActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Uri data;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick skips all the work below.
        if (activityResult.getResultCode() == -1) {
            Intent data2 = activityResult.getData();
            if (data2 != null) {
                data = data2.getData();
            } else {
                data = null;
            }
            SupplyInfoActivity supplyInfoActivity = this.activity;
            // The map may be null or lack either key; each value is kept only if it is a String,
            // and otherwise becomes "", so the checks below only need to test for length.
            LinkedHashMap readContacts = ContactUtils.readContacts(supplyInfoActivity, data);
            Object obj2 = readContacts != null ? readContacts.get("name") : null;
            String name = obj2 instanceof String ? (String) obj2 : null;
            if (name == null) {
                name = "";
            }
            Object obj3 = readContacts != null ? readContacts.get("phoneNumber") : null;
            String phoneNum = obj3 instanceof String ? (String) obj3 : null;
            if (phoneNum == null) {
                phoneNum = "";
            }
            FsDuInputView fsDuInputView = supplyInfoActivity.pendingInputView;
            String content = fsDuInputView != null ? fsDuInputView.getContent() : null;
            // Only fill in the name when the user has not entered one yet
            if ((content == null || content.length() == 0) && name.length() != 0) {
                FsDuInputView fsDuInputView2 = supplyInfoActivity.pendingInputView;
                if (fsDuInputView2 != null) {
                    fsDuInputView2.setContent(name);
                }
                FsDuInputView fsDuInputView3 = supplyInfoActivity.pendingInputView;
                EditText etContent;
                if (fsDuInputView3 != null && (etContent = fsDuInputView3.getEtContent()) != null) {
                    // Moves the cursor to the end of the inserted text so further typing appends
                    // to it.
                    etContent.setSelection(name.length());
                }
            }
            // The number is written whatever the field held before, unlike the name above.
            if (phoneNum.length() > 0) {
                FsDuInputView fsDuInputView4 = supplyInfoActivity.selectedInputView;
                if (fsDuInputView4 != null) {
                    fsDuInputView4.setContent(phoneNum);
                }
                FsDuInputView fsDuInputView5 = supplyInfoActivity.selectedInputView;
                EditText etContent2;
                if (fsDuInputView5 != null && (etContent2 = fsDuInputView5.getEtContent()) != null) {
                    etContent2.setSelection(phoneNum.length());
                    return;
                }
                return;
            }
            // Reached only when the number is empty, so a contact with a name but no number fills
            // the name field and still shows this toast.
            ToastUtils.showToast(ResourceStrings.getString(2131755426));
        }
    }
}
