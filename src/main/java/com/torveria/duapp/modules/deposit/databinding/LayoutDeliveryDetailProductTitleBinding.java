/*
 * Binds the layout_delivery_detail_product_title layout. inflate creates the tree, and bind looks
 * up titleText and priceText for the constructor, then tvTitle and tvCount for fields it sets
 * afterwards. bind stops at the first missing id with a NullPointerException naming it; getRoot
 * returns the ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryDetailProductTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;
    /**
     * tvTitle and tvCount are assigned only by bind, after construction, and stay null otherwise;
     * titleText and tvTitle are found under different ids.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvCount;

  public LayoutDeliveryDetailProductTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailProductTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; inflation never attaches, and addView adds
     * the root afterwards, so bind always gets the layout's own root.
     */
    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailProductTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_delivery_detail_product_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailProductTitleBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The lookup order of titleText, priceText, tvTitle and tvCount sets which id the error
        // names.
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        LayoutDeliveryDetailProductTitleBinding binding = new LayoutDeliveryDetailProductTitleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) titleTextView, (android.widget.TextView) priceTextView);
        // The inferred TextView type makes a view of another class under this id throw
        // ClassCastException at the assignment.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.tvCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCount);
        if (binding.tvCount == null) throw new NullPointerException("Missing required view with ID: tvCount");
        return binding;
    }
}
