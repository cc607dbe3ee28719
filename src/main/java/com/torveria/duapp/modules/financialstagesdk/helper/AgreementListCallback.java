package com.torveria.duapp.modules.financialstagesdk.helper;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import java.util.List;

/**
 * Shows the loaded list with the controller's required flag and fragment manager. A null list
 * changes nothing.
 */
public final class AgreementListCallback extends BaseNetCallback<List> {
   
   public final AgreementController controller;
   
   public AgreementListCallback(AgreementController controller, Context context) {
      super(context);
      this.controller = controller;
   }
   
   @Override
   public final void onSuccess(List result) {
      List agreements = (List) result;
      super.onSuccess(agreements);
      if (agreements != null) {
         AgreementController ctl = this.controller;
         ctl.view.showAgreements(agreements, ctl.required, ctl.fragmentManager);
      }
   }
}
