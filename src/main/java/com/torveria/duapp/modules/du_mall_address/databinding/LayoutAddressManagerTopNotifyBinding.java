/*
 * Binds the top notify bar, a LinearLayout holding an arrow text and a marquee text. bind looks up
 * each required child in turn and, if one is absent, throws a NullPointerException naming that id.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class LayoutAddressManagerTopNotifyBinding implements ViewBinding {
   @NonNull
   public final TextView arrowView;
   @NonNull
   public final MarqueeTextView marqueeContent;
   @NonNull
   public final LinearLayout rootLayout;

   public LayoutAddressManagerTopNotifyBinding(@NonNull LinearLayout rootLayout, @NonNull TextView arrowView, @NonNull MarqueeTextView marqueeContent) {
      this.rootLayout = rootLayout;
      this.arrowView = arrowView;
      this.marqueeContent = marqueeContent;
   }

   @NonNull
   public static LayoutAddressManagerTopNotifyBinding bind(@NonNull View view) {
      // missingId is moved to each id just before its lookup, so the throw below names the one
      // that failed: if arrowIcon is found but itemMarqueeContent is not, the message names
      // itemMarqueeContent.
      int missingId = R.id.arrowIcon;
      TextView arrowIcon = (TextView)ViewBindings.findChildViewById(view, R.id.arrowIcon);
      if (arrowIcon != null) {
         missingId = R.id.itemMarqueeContent;
         MarqueeTextView marqueeText = (MarqueeTextView)ViewBindings.findChildViewById(view, R.id.itemMarqueeContent);
         if (marqueeText != null) {
            return new LayoutAddressManagerTopNotifyBinding((LinearLayout)view, arrowIcon, marqueeText);
         }
      }

      // Reached only after a failed lookup; getResourceName gives the package:type/entry form of
      // the id.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }
}
