/*
 * Holds the five views of the centre POI card, with the BubbleFrameLayout as root. Instances come
 * only from the public constructor, so the caller looks each view up itself and passes it in.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.bubble.BubbleFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutAddressEditV2CenterPoiCardBinding implements ViewBinding {
   @NonNull
   public final BubbleFrameLayout bubbleLayout;
   @NonNull
   public final TextView addressText;
   @NonNull
   public final TextView distanceText;
   @NonNull
   public final ShapeTextView shapeText;
   @NonNull
   public final TextView titleText;

   /**
    * Arguments run root, shape text, title, address, distance, which is not the field order; the
    * three TextViews share a type, so swapping them still compiles.
    */
   public LayoutAddressEditV2CenterPoiCardBinding(@NonNull BubbleFrameLayout bubbleLayout, @NonNull ShapeTextView shapeText, @NonNull TextView titleText, @NonNull TextView addressText, @NonNull TextView distanceText) {
      this.bubbleLayout = bubbleLayout;
      this.shapeText = shapeText;
      this.titleText = titleText;
      this.addressText = addressText;
      this.distanceText = distanceText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.bubbleLayout;
   }
}
