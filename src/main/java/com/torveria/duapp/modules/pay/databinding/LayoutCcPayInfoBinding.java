/*
 * Binds layout_cc_pay_info, a LinearLayout holding an included countdown block and an included
 * amount block. It has only an inflate factory. After inflating, it finds both include roots and
 * hands each to its own binding's bind, so the countdown and amount lookups report their own
 * missing ids.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.pay.R;

public final class LayoutCcPayInfoBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   /** The included count-down and amount blocks, under the names CcPayInfoView reads. */
   @NonNull
   public final LayoutCcPayCountDownBinding layoutCcPayCountDownInclude;
   @NonNull
   public final LayoutCcPayAmountBinding layoutPayAmount;

   public LayoutCcPayInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutCcPayCountDownBinding clCountDown, @NonNull LayoutCcPayAmountBinding clAmount) {
      this.rootView = rootView;
      this.layoutCcPayCountDownInclude = clCountDown;
      this.layoutPayAmount = clAmount;
   }

   /**
    * Inflates layout_cc_pay_info (attached to parent when attachToParent) and binds its two
    * included blocks.
    */
   @NonNull
   public static LayoutCcPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_cc_pay_info, parent, false);
      // A null parent leaves the root unattached even when attachToParent is true.
      if (attachToParent && parent != null) {
         parent.addView(root);
      }
      // Both include lookups happen before the null check. If both are missing, the message names
      // layoutCcPayCountDownInclude because countDown is tested first.
      View countDown = root.findViewById(R.id.layoutCcPayCountDownInclude);
      View amount = root.findViewById(R.id.layoutPayAmount);
      if (countDown == null || amount == null) {
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(countDown == null ? R.id.layoutCcPayCountDownInclude : R.id.layoutPayAmount));
      }
      // The inflated root is cast to LinearLayout.
      return new LayoutCcPayInfoBinding((LinearLayout) root, LayoutCcPayCountDownBinding.bind(countDown), LayoutCcPayAmountBinding.bind(amount));
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
