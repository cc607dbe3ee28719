package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a single reference, the root LinearLayout that getRoot returns. The nested bindings passed
 * in are not held as fields.
 */
public final class LayoutCcCreditCardInstalmentBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   public LayoutCcCreditCardInstalmentBinding(@NonNull LinearLayout rootView, @NonNull DuPayItemNoCreditCardBinding itemPayNoCreditCard, @NonNull LayoutCcCreditCardInstalmentNormalBinding normalInstallment) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
