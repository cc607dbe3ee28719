package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Stores only the root LinearLayout. The countdown and amount bindings passed in are not kept as
 * fields.
 */
public final class LayoutCcPayInfoBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   public LayoutCcPayInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutCcPayCountDownBinding clCountDown, @NonNull LayoutCcPayAmountBinding clAmount) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
