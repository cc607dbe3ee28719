/*
 * Holds a warning tip layout of a frame root and one icons text view, each exposed under two
 * names. There is no inflate or bind, so callers must construct it from views they have already
 * found.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutWarningTipViewBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final DuIconsTextView warningView;

   /** The same views under the ids their users read. */
   @NonNull
   public final FrameLayout rootFrame;
   @NonNull
   public final DuIconsTextView warningIcon;

   public LayoutWarningTipViewBinding(@NonNull FrameLayout rootView,
       @NonNull DuIconsTextView warningView) {
      this.rootView = rootView;
      this.warningView = warningView;
      // Aliases read the fields through this, so they must follow the assignments; rootFrame and
      // getRoot return the same frame.
      this.rootFrame = this.rootView;
      this.warningIcon = this.warningView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
