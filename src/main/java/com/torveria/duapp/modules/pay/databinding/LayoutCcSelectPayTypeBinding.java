package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Binding for the pay type selector. gAddCcTitle is a ConstraintLayout Group, which changes the
 * visibility of all its referenced views together.
 */
public final class LayoutCcSelectPayTypeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final Group gAddCcTitle;
   @NonNull
   public final IconFontTextView iconAddCcIcon;
   @NonNull
   public final TextView tvAddCcDesc;
   @NonNull
   public final TextView tvAddCcTitle;
   @NonNull
   public final View viewPayDivider;

   /**
    * viewPayDivider comes second in the arguments but is declared last. tvAddCcDesc and
    * tvAddCcTitle are both TextView, so a swap compiles.
    */
   public LayoutCcSelectPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewPayDivider, @NonNull Group gAddCcTitle, @NonNull IconFontTextView iconAddCcIcon, @NonNull TextView tvAddCcDesc, @NonNull TextView tvAddCcTitle) {
      this.rootView = rootView;
      this.viewPayDivider = viewPayDivider;
      this.gAddCcTitle = gAddCcTitle;
      this.iconAddCcIcon = iconAddCcIcon;
      this.tvAddCcDesc = tvAddCcDesc;
      this.tvAddCcTitle = tvAddCcTitle;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
