/*
 * Routes two unrelated callbacks through one class whose untyped target is cast differently in
 * each method. A keyboard change pushes the shown flag into the bid activity's input-focus
 * LiveData. An OK activity result acts on the identification fragment according to its real-name
 * type. An instance must only be registered for the callback that matches its target, because the
 * other method's cast would throw ClassCastException.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.router.ServiceLocator;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantIdentificationNewFragment1;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.RealNameType;

import app.keyboard3.OnKeyboardChangedListener;
import app.log2.AppLogger;

// Shared callback: the keyboard listener of SellerBidActivityV3 and the OCR result callback of MerchantIdentificationNewFragment1.
public final class SellerBidActivityResultCallback implements OnKeyboardChangedListener, ActivityResultCallback<ActivityResult> {
   /**
    * Either a SellerBidActivityV3 or a MerchantIdentificationNewFragment1. Nothing checks which
    * one it is, so the caller's registration decides.
    */
   public final Object target;

   public SellerBidActivityResultCallback(Object target) {
      this.target = target;
   }

   @Override
   public void onKeyboardChanged(int height, boolean shown) {
      ((SellerBidActivityV3)this.target).getViewModel().getInputFocusEnabled().setValue(shown);
   }

   @Override
   public void onActivityResult(ActivityResult result) {
      ActivityResult activityResult = (ActivityResult)result;
      // -1 is Activity.RESULT_OK. Any other code, including a cancel, is ignored without logging.
      if (activityResult.getResultCode() == -1) {
         AppLogger.tag("merchant apply").info("cn ocr certification success");
         MerchantIdentificationNewFragment1 fragment = (MerchantIdentificationNewFragment1)this.target;
         // In the merchant flow the fragment stays on screen, handles the success itself, and the
         // account's user info is refreshed. A real-name type other than the two compared here
         // does nothing.
         if (((Number)fragment.realNameType.getValue()).intValue() == RealNameType.TYPE_MERCHANT.getType()) {
            fragment.onCertificationSuccess();
            ServiceLocator.getAccountService().refreshUserInfo();
         } else if (((Number)fragment.realNameType.getValue()).intValue() == RealNameType.TYPE_USER_CENTER.getType()) {
            // The user-center flow reports OK to the host's caller and then finishes the host.
            // getActivity is read twice and each read is null-checked, since a fragment that is
            // not attached returns null.
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.setResult(-1);
            }
            Activity hostActivity = fragment.getActivity();
            if (hostActivity != null) {
               ActivityAop.onPreFinish(hostActivity,
                     "com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantIdentificationNewFragment1",
                     "initView$lambda$0");
               hostActivity.finish();
            }
         }
      }
   }
}
