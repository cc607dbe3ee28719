/*
 * Network callback that renders an arrived agreement list on the controller's view, using the
 * controller's required flag and fragment manager. A null list still goes to the base callback but
 * leaves the view unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel;

import java.util.List;

public final class AgreementListCallback extends BaseNetCallback<List<FsCheckAgreementModel>> {
   
   public final AgreementController controller;
   
   public AgreementListCallback(AgreementController controller, Context context) {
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
      }
   }
}
