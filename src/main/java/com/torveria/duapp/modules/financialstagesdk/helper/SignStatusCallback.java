/*
 * Handles the card-center sign-status response. It reports the sign status, runs onSigned when
 * signing succeeded, and shows a success or failure toast from string resources.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignStatusModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import finance.AlipayDeductReporter;
import app.resource.ResourceStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignStatusCallback extends DialogLoadingCallback<FsCardCenterSignStatusModel> {
   
   public final Function0<Unit> onSigned;
   
   public SignStatusCallback(AppCompatActivity activity, Function0<Unit> onSigned) {
      super(activity, false);
      this.onSigned = onSigned;
   }
   
   @Override
   public final void onSuccess(FsCardCenterSignStatusModel result) {
      FsCardCenterSignStatusModel model = (FsCardCenterSignStatusModel) result;
      super.onSuccess(model);
      // A null model reports nothing and shows no toast. On success, onSigned runs before the
      // toast is shown.
      if (model != null) {
         AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignStatus", String.valueOf(model.getSignStatus()));
         String message;
         if (model.isSignSuccess()) {
            this.onSigned.invoke();
            message = ResourceStrings.getString(2131755579);
         } else {
            message = ResourceStrings.getString(2131755580);
         }
         ToastUtils.showToast(message);
      }
   }
}
