/*
 * Works like AgreementListCallback, but after a non-null agreement list is rendered on the
 * controller's view it also runs the controller's onLoadedCallback, if one was set.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgreementListWithCallback extends BaseNetCallback<List<FsCheckAgreementModel>> {
   
   public final AgreementController controller;
   
   public AgreementListWithCallback(AgreementController controller, Context context) {
      super(context);
      this.controller = controller;
   }
   
   @Override
   public final void onSuccess(List<FsCheckAgreementModel> result) {
      List<FsCheckAgreementModel> agreements = result;
      super.onSuccess(agreements);
      if (agreements != null) {
         AgreementController ctl = this.controller;
         ctl.view.showAgreements(agreements, ctl.required, ctl.fragmentManager);
         // onLoadedCallback runs only after showAgreements returns and only for a non-null list,
         // so a null response never signals loaded.
         Function0<Unit> onLoaded = ctl.onLoadedCallback;
         if (onLoaded != null) {
            onLoaded.invoke();
         }
      }
   }
}
