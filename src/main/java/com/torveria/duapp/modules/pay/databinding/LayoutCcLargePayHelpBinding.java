package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a ConstraintLayout holding one help TextView. Both references are final and set
 * once.
 */
public final class LayoutCcLargePayHelpBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView tvHelp;

   public LayoutCcLargePayHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHelp) {
      this.rootView = rootView;
      this.tvHelp = tvHelp;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
