/*
 * Binds a float-price settings section rooted in a ShapeConstraintLayout. bind finds divider,
 * priceList, switchView, priceShow and titleText and passes them to the constructor. It then fills
 * recyclerViewFloatPriceItem, switchFloatPrice, tvFloatPriceTitle and tvFloatPriceDesc into public
 * non-final fields. A NullPointerException naming the first absent ID ends binding, so no partly
 * bound object is returned.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutApdFloatPriceV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView priceShow;

  /**
   * ShSwitchView here, while switchFloatPrice below is a CheckBox; the two are distinct views
   * under distinct IDs.
   */
  @NonNull
  public final ShSwitchView switchView;

  @NonNull
  public final TextView titleText;
    /**
     * This field and the three below are set by bind after construction; the constructor leaves
     * them null.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerViewFloatPriceItem;
    /**
     * Typed as CheckBox, so the view under this ID must be a CheckBox or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public android.widget.CheckBox switchFloatPrice;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFloatPriceTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFloatPriceDesc;

  /**
   * switchView precedes priceShow here, reversing field order; priceShow and titleText share
   * TextView, so swapping them in a call compiles.
   */
  public LayoutApdFloatPriceV3Binding(@NonNull ShapeConstraintLayout rootView,
                                      @NonNull View divider, @NonNull RecyclerView priceList,
                                      @NonNull ShSwitchView switchView, @NonNull TextView priceShow,
                                      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.priceList = priceList;
    this.priceShow = priceShow;
    this.switchView = switchView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; addView below attaches only on
        // request and needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_float_price_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdFloatPriceV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow constructor-parameter order, so divider is checked and named first when
        // several IDs are absent.
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View priceListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceList);
        if (priceListView == null) throw new NullPointerException("Missing required view with ID: priceList");
        android.view.View switchViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchView);
        if (switchViewView == null) throw new NullPointerException("Missing required view with ID: switchView");
        android.view.View priceShowView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceShow);
        if (priceShowView == null) throw new NullPointerException("Missing required view with ID: priceShow");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // Each found view, and the root as a ShapeConstraintLayout, must match its cast or
        // ClassCastException is thrown here.
        LayoutApdFloatPriceV3Binding binding = new LayoutApdFloatPriceV3Binding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (android.view.View) dividerView, (androidx.recyclerview.widget.RecyclerView) priceListView, (com.torveria.duapp.common.widget.ShSwitchView) switchViewView, (android.widget.TextView) priceShowView, (android.widget.TextView) titleTextView);
        binding.recyclerViewFloatPriceItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerViewFloatPriceItem);
        if (binding.recyclerViewFloatPriceItem == null) throw new NullPointerException("Missing required view with ID: recyclerViewFloatPriceItem");
        binding.switchFloatPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchFloatPrice);
        if (binding.switchFloatPrice == null) throw new NullPointerException("Missing required view with ID: switchFloatPrice");
        binding.tvFloatPriceTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFloatPriceTitle);
        if (binding.tvFloatPriceTitle == null) throw new NullPointerException("Missing required view with ID: tvFloatPriceTitle");
        binding.tvFloatPriceDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFloatPriceDesc);
        if (binding.tvFloatPriceDesc == null) throw new NullPointerException("Missing required view with ID: tvFloatPriceDesc");
        return binding;
    }
}
