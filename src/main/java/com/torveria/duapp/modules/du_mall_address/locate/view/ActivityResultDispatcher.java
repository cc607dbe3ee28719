/*
 * Routes activity results, plus one dialog-dismiss event, to different hosts, with kind fixed at
 * construction. Kind 1 treats the target as a FinanceBindAlipayAccountActivity: on RESULT_OK it
 * copies the returned data to that activity's own result and finishes it. Any other kind treats
 * the target as an AdditionalInformationFragment and fills its contact name and mobile inputs from
 * the picked contact's URI. onDismiss ignores kind and asks a PoiSearchHistoryView's search box to
 * regain focus.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.resource.ResourceStrings;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;
import com.torveria.duapp.modules.financialstagesdk.utils.ContactUtils;

import java.util.LinkedHashMap;

/** Shared activity-result and dialog-dismiss callback; kind selects the target. */
public final class ActivityResultDispatcher implements CommonDialog2.CommonDialogListener, ActivityResultCallback<ActivityResult> {
   public final int kind;
   /**
    * The target's type must match kind, or the cast throws ClassCastException when the callback
    * runs.
    */
   public final Object target;

   public ActivityResultDispatcher(Object target, int kind) { this.kind = kind; this.target = target; }

   @Override
   public void onActivityResult(ActivityResult result) {
      final Object t = target;
      ActivityResult activityResult = (ActivityResult) result;
      switch (kind) {
      case 1:
         // -1 is Activity.RESULT_OK; cancelled or other results leave the activity open.
         if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            Activity activity = (FinanceBindAlipayAccountActivity) t;
            activity.setResult(-1, data);
            // ActivityAop.onPreFinish is told about the pending finish, with the class and lambda
            // names as plain strings, before finish runs.
            ActivityAop.onPreFinish(activity,
                  "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountActivity",
                  "registerForAllActivityResult$lambda$2");
            activity.finish();
         }
         return;
      default:
         // Only RESULT_OK is handled, so a cancelled picker changes nothing.
         if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            String currentName = null;
            // A result without an Intent passes a null URI to readContacts.
            Uri uri = data != null ? data.getData() : null;
            AdditionalInformationFragment fragment = (AdditionalInformationFragment) t;
            FragmentActivity activity = fragment.getActivity();
            // A fragment no longer attached to an activity gets no update, because readContacts
            // needs the activity.
            if (activity != null) {
               LinkedHashMap contact = ContactUtils.readContacts(activity, uri);
               Object nameValue;
               if (contact != null) {
                  nameValue = contact.get("name");
               } else {
                  nameValue = null;
               }
               String name;
               // Missing or non-string values end up as empty strings, so the length checks below
               // handle absent fields and a null contact map the same way.
               if (nameValue instanceof String) {
                  name = (String) nameValue;
               } else {
                  name = null;
               }
               String phone = "";
               if (name == null) {
                  name = "";
               }
               Object phoneValue;
               if (contact != null) {
                  phoneValue = contact.get("phoneNumber");
               } else {
                  phoneValue = null;
               }
               String phoneNumber;
               if (phoneValue instanceof String) {
                  phoneNumber = (String) phoneValue;
               } else {
                  phoneNumber = null;
               }
               if (phoneNumber != null) {
                  phone = phoneNumber;
               }
               FsDuInputView nameInput = fragment.getSelectedContactNameView();
               if (nameInput != null) {
                  currentName = nameInput.getContent();
               }
               // Only fill the name when the user has not typed one yet
               if ((currentName == null || currentName.length() == 0) && name.length() != 0) {
                  FsDuInputView nameView = fragment.getSelectedContactNameView();
                  if (nameView != null) {
                     nameView.setContent(name);
                  }
                  FsDuInputView nameEditView = fragment.getSelectedContactNameView();
                  if (nameEditView != null) {
                     EditText etContent = nameEditView.getEtContent();
                     if (etContent != null) {
                        // Setting the selection to the text length puts the cursor at the end of
                        // the inserted text.
                        etContent.setSelection(name.length());
                     }
                  }
               }
               // Unlike the name, a non-empty phone number always overwrites whatever the mobile
               // input holds.
               if (phone.length() > 0) {
                  FsDuInputView phoneView = fragment.getSelectedContactMobileView();
                  if (phoneView != null) {
                     phoneView.setContent(phone);
                  }
                  FsDuInputView phoneEditView = fragment.getSelectedContactMobileView();
                  if (phoneEditView != null) {
                     EditText etContent = phoneEditView.getEtContent();
                     if (etContent != null) {
                        etContent.setSelection(phone.length());
                     }
                  }
               } else {
                  // A contact without a phone number shows a toast, and any name filled above
                  // stays in place.
                  ToastUtils.show(ResourceStrings.getString(2131755426));
               }
            }
         }
         return;
      }
   }

   @Override
   public void onDismiss() {
      // Ignores kind; the target must be a PoiSearchHistoryView, whose search box takes the focus
      // back once the dialog is gone.
      ((PoiSearchHistoryView) target).getViewModel().getSearchFocused().postValue(Boolean.TRUE);
   }
}
