/*
 * Binds the phone edit row: an EditText, a clear icon and an eye image under a LinearLayout root.
 * bind walks a table of ids and stops at the first one not found.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutAddressPhoneEditViewBinding implements ViewBinding {
   @NonNull
   public final ImageView clearIcon;
   @NonNull
   public final DuImageLoaderView ivEye;
   @NonNull
   public final EditText phoneEdit;
   @NonNull
   public final LinearLayout rootLayout;

   public LayoutAddressPhoneEditViewBinding(@NonNull LinearLayout rootLayout, @NonNull EditText phoneEdit, @NonNull ImageView clearIcon, @NonNull DuImageLoaderView ivEye, @NonNull LinearLayout layout) {
      this.rootLayout = rootLayout;
      this.phoneEdit = phoneEdit;
      this.clearIcon = clearIcon;
      this.ivEye = ivEye;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }

   /** Binds the views of layout_address_phone_edit_view; [rootView] is its LinearLayout root. */
   @NonNull
   public static LayoutAddressPhoneEditViewBinding bind(@NonNull View rootView) {
      // The array order fixes each view's index, 0 phoneEdit, 1 clearIcon, 2 ivEye, and the
      // constructor call below reads views by those indexes, so adding or reordering an id means
      // changing both.
      int[] ids = {com.melnetec.seller.R.id.phoneEdit, com.melnetec.seller.R.id.clearIcon, com.melnetec.seller.R.id.ivEye};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
         // Throws on the first absent id, so a layout lacking both clearIcon and ivEye reports
         // clearIcon.
         if (views[i] == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
         }
      }
      // The casts follow the index order above; a view of the wrong type fails with
      // ClassCastException.
      return new LayoutAddressPhoneEditViewBinding((LinearLayout) rootView, (EditText) views[0], (ImageView) views[1],
            (DuImageLoaderView) views[2], (LinearLayout) rootView);
   }
}
