package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class LayoutViewCopywritingV2Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout itemRootView;

   @NonNull
   public final IconFontTextView leftIv;

   @NonNull
   public final IconFontTextView rightIv;

   @NonNull
   public final MarqueeTextView textView;

   /**
    * rootView and itemRootView are both ConstraintLayout, and leftIv and rightIv are both
    * IconFontTextView. Keep each pair in this order.
    */
   public LayoutViewCopywritingV2Binding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout itemRootView, @NonNull IconFontTextView leftIv,
       @NonNull IconFontTextView rightIv, @NonNull MarqueeTextView textView) {
      this.rootView = rootView;
      this.itemRootView = itemRootView;
      this.leftIv = leftIv;
      this.rightIv = rightIv;
      this.textView = textView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
