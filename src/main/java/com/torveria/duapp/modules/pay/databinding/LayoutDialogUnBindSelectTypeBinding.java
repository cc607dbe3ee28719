package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Binding for the unbind type selection dialog, rooted in a ConstraintLayout that holds a
 * RecyclerView list.
 */
public final class LayoutDialogUnBindSelectTypeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final IconFontTextView closeText;
   @NonNull
   public final View divider;
   @NonNull
   public final View divider2;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final View separator;
   @NonNull
   public final TextView tvSelectType;
   @NonNull
   public final TextView unbindFinishText;

   /**
    * divider, divider2 and separator are all plain View, and tvSelectType and unbindFinishText are
    * both TextView. The compiler cannot catch swaps between same-typed arguments, so this order
    * must be kept.
    */
   public LayoutDialogUnBindSelectTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull View divider2, @NonNull IconFontTextView closeText, @NonNull RecyclerView recyclerView, @NonNull View separator, @NonNull TextView tvSelectType, @NonNull TextView unbindFinishText) {
      this.rootView = rootView;
      this.divider = divider;
      this.divider2 = divider2;
      this.closeText = closeText;
      this.recyclerView = recyclerView;
      this.separator = separator;
      this.tvSelectType = tvSelectType;
      this.unbindFinishText = unbindFinishText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
