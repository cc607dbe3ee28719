/*
 * Binds a small layout whose root is a ShapeLinearLayout holding two text views. inflate defers to
 * bind, which finds textSpec, builds the binding from it and the root, then looks up tvName and
 * stores it in a mutable field. A NullPointerException naming the ID is thrown if either child is
 * absent.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class ItemSellSuggestSkuBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView textSpec;
    /**
     * Not set by the constructor; only bind writes it, after construction, so a directly
     * constructed binding holds null here.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvName;

  public ItemSellSuggestSkuBinding(@NonNull ShapeLinearLayout rootView,
                                   @NonNull TextView textSpec) {
    this.rootView = rootView;
    this.textSpec = textSpec;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemSellSuggestSkuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestSkuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call; attaching, when requested, is done by
        // addView below, which needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_sell_suggest_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestSkuBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View textSpecView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textSpec);
        if (textSpecView == null) throw new NullPointerException("Missing required view with ID: textSpec");
        // rootView must be a ShapeLinearLayout or this cast throws ClassCastException; textSpec is
        // cast to TextView the same way.
        ItemSellSuggestSkuBinding binding = new ItemSellSuggestSkuBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) rootView, (android.widget.TextView) textSpecView);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        if (binding.tvName == null) throw new NullPointerException("Missing required view with ID: tvName");
        return binding;
    }
}
