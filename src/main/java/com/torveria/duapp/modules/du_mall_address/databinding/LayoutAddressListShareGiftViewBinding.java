/*
 * Binds the share-gift row: a ShapeConstraintLayout root holding a gift image, a content
 * LinearLayout, a check box and a share text. inflate builds the row from its layout and hands the
 * new root to bind, which looks the children up by id; the constructor then exposes each child
 * under two field names.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class LayoutAddressListShareGiftViewBinding implements ViewBinding {
   @NonNull
   public final MallCheckBoxView checkBox;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final DuImageLoaderView giftImage;
   @NonNull
   public final ShapeConstraintLayout rootLayout;
   @NonNull
   public final TextView shareText;

   /** The same views under the ids their users read. */
   @NonNull
   public final DuImageLoaderView iconView;
   @NonNull
   public final LinearLayout llTags;
   @NonNull
   public final MallCheckBoxView mallCheckBoxView;
   @NonNull
   public final TextView tvTitle;

   public LayoutAddressListShareGiftViewBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull DuImageLoaderView giftImage, @NonNull LinearLayout contentLayout, @NonNull MallCheckBoxView checkBox, @NonNull TextView shareText) {
      this.rootLayout = rootLayout;
      this.giftImage = giftImage;
      this.contentLayout = contentLayout;
      this.checkBox = checkBox;
      this.shareText = shareText;
      // Assigned after the primaries, each alias points at the same object as its twin (iconView
      // is giftImage, llTags is contentLayout, and so on), so changes made through either name
      // reach one view.
      this.iconView = this.giftImage;
      this.llTags = this.contentLayout;
      this.mallCheckBoxView = this.checkBox;
      this.tvTitle = this.shareText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }

    @NonNull
    public static LayoutAddressListShareGiftViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets it supply layout params for the root; the
        // view is added by hand only when attachToParent is true, and bind runs on the new root
        // either way.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_address_list_share_gift_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_address_list_share_gift_view's views (ids are the field names). */
    @NonNull
    public static LayoutAddressListShareGiftViewBinding bind(@NonNull View rootView) {
        // Arguments go root, image, content layout, check box, text, matching the constructor's
        // parameter order.
        return new LayoutAddressListShareGiftViewBinding((ShapeConstraintLayout) rootView, (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.giftImage), (LinearLayout) rootView.findViewById(com.melnetec.seller.R.id.contentLayout), (MallCheckBoxView) rootView.findViewById(com.melnetec.seller.R.id.checkBox), (TextView) rootView.findViewById(com.melnetec.seller.R.id.shareText));
    }
}
