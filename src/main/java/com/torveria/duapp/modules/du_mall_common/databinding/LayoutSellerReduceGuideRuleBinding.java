package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the reduce guide rule layout, rooted at a LinearLayout.
 */
public final class LayoutSellerReduceGuideRuleBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView reduceRuleText;

   @NonNull
   public final TextView titleText;

   /**
    * reduceRuleText comes before titleText, and both are TextView.
    */
   public LayoutSellerReduceGuideRuleBinding(@NonNull LinearLayout rootView,
       @NonNull TextView reduceRuleText, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.reduceRuleText = reduceRuleText;
      this.titleText = titleText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
