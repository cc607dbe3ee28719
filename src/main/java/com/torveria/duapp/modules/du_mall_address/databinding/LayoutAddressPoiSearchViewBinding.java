/*
 * Binds the POI search bar: a ClearEditText for the query and a cancel text in a ConstraintLayout
 * root. inflate creates the bar, attaches it to parent only when asked, and returns what bind
 * builds from the new root.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;

public final class LayoutAddressPoiSearchViewBinding implements ViewBinding {
   @NonNull
   public final TextView cancelText;
   @NonNull
   public final ClearEditText searchEdit;
   @NonNull
   public final ConstraintLayout rootLayout;

   public LayoutAddressPoiSearchViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ClearEditText searchEdit, @NonNull TextView cancelText) {
      this.rootLayout = rootLayout;
      this.searchEdit = searchEdit;
      this.cancelText = cancelText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }

    @NonNull
    public static LayoutAddressPoiSearchViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent provide layout params without adding the view,
        // which the branch below does instead.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_address_poi_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_address_poi_search_view's views (ids are the field names). */
    @NonNull
    public static LayoutAddressPoiSearchViewBinding bind(@NonNull View rootView) {
        // Casts throw ClassCastException if the root is not a ConstraintLayout or an id names a
        // view of another type.
        return new LayoutAddressPoiSearchViewBinding((ConstraintLayout) rootView, (ClearEditText) rootView.findViewById(com.melnetec.seller.R.id.searchEdit), (TextView) rootView.findViewById(com.melnetec.seller.R.id.cancelText));
    }
}
