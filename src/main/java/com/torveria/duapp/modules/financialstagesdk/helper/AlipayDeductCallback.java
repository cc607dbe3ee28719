/*
 * Handles the card-center sign response for deduct signing. It reports the sign parameter, then
 * starts an Alipay SDK OpenAuthTask of the Deduct type with that parameter.
 * AgreementDialogListener receives the auth result and is given the same activity, sign helper and
 * onSigned callback to carry the flow on.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import finance.AlipayDeductReporter;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class AlipayDeductCallback extends DialogLoadingCallback<FsCardCenterSignModel> {
   
   public final AppCompatActivity activity;
   
   public final CardCenterSignHelper signHelper;
   
   public final Function0<Unit> onSigned;
   
   public AlipayDeductCallback(AppCompatActivity activity, CardCenterSignHelper signHelper, Function0<Unit> onSigned) {
      super(activity, false);
      this.activity = activity;
      this.signHelper = signHelper;
      this.onSigned = onSigned;
   }
   
   @Override
   public final void onSuccess(FsCardCenterSignModel result) {
      FsCardCenterSignModel model = (FsCardCenterSignModel) result;
      super.onSuccess(model);
      if (model != null) {
         // A missing signParam becomes an empty string both for the report and for the auth
         // request, so neither of them receives null.
         String rawParam = model.getSignParam();
         String signParam = rawParam;
         if (rawParam == null) {
            signParam = "";
         }
         AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignResponse", signParam);
         rawParam = model.getSignParam();
         signParam = rawParam;
         if (rawParam == null) {
            signParam = "";
         }
         AppCompatActivity currentActivity = this.activity;
         // The map holds the sign parameter under sign_params. The listener is built with the
         // activity that runs the task, so the result comes back to the same screen.
         new OpenAuthTask(currentActivity)
               .execute("__de_wu_ali_pay__", OpenAuthTask.BizType.Deduct,
               MapsKt.mapOf(TuplesKt.to("sign_params", signParam)),
               new AgreementDialogListener(currentActivity, this.signHelper, this.onSigned), true);
      }
   }
}
