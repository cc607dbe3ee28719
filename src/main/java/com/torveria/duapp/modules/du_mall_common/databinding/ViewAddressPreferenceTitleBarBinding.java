package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Binding for the address preference title bar, rooted at a ConstraintLayout.
 */
public final class ViewAddressPreferenceTitleBarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final IconFontTextView itemBack;

   @NonNull
   public final TextView itemContent;

   @NonNull
   public final TextView itemTitle;

   /**
    * itemContent and itemTitle are both TextView, with content first. Swapping them compiles but
    * binds the wrong views.
    */
   public ViewAddressPreferenceTitleBarBinding(@NonNull ConstraintLayout rootView,
       @NonNull IconFontTextView itemBack, @NonNull TextView itemContent,
       @NonNull TextView itemTitle) {
      this.rootView = rootView;
      this.itemBack = itemBack;
      this.itemContent = itemContent;
      this.itemTitle = itemTitle;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
