/*
 * Holds typed references to the views of one layout resource and builds them either from a
 * LayoutInflater or from an existing view tree. Both inflate overloads end in bind. bind looks up
 * each required child by ID, throws a NullPointerException naming the first ID it cannot find, and
 * passes the found views to the constructor. Nine views, the root included, arrive through the
 * constructor and stay final. Six more are written by bind into public non-final fields after
 * construction, with the same fail-on-absent check, so a returned binding has every field set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

/**
 * bind is the path that fills every field, final or not, before the object reaches a caller.
 */
public final class ItemSellSuggestProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductImageLoaderView ivProduct;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final FontText tvPrice;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvTagName;

  /**
   * Typed only as View, so the cast bind applies to it accepts any view class found under its ID.
   */
  @NonNull
  public final View view;
    /**
     * Unlike the fields above, this field and the five after it are neither final nor constructor
     * parameters. bind assigns them after the object exists, so a binding made with the
     * constructor alone leaves them null until set.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView tagRecyclerview;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView skuRecyclerview;
    /**
     * A DuImageLoaderView, while ivProduct is a ProductImageLoaderView; the field type decides the
     * cast that the generic lookup in bind performs on assignment.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivCover;
    @androidx.annotation.NonNull
    public android.widget.TextView tvProductName;
    @androidx.annotation.NonNull
    public android.widget.TextView tvPriceAction;
    @androidx.annotation.NonNull
    public android.widget.TextView tvPriceTips;

  public ItemSellSuggestProductBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ProductImageLoaderView ivProduct,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull RecyclerView recyclerViewSecond, @NonNull FontText tvPrice,
                                       @NonNull TextView tvProName, @NonNull TextView tvPropertyName,
                                       @NonNull TextView tvTagName, @NonNull View view) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.recyclerView = recyclerView;
    this.recyclerViewSecond = recyclerViewSecond;
    this.tvPrice = tvPrice;
    this.tvProName = tvProName;
    this.tvPropertyName = tvPropertyName;
    this.tvTagName = tvTagName;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemSellSuggestProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the new layout
        // root rather than the parent; parent, when given, is still used to build the root's
        // layout params.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_sell_suggest_product, parent, false);
        // Attaches by hand after inflating; with attachToParent true and a null parent, addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById walks the children of rootView and their subtrees, not rootView
        // itself, and returns null when rootView is not a ViewGroup, in which case this first
        // check already throws.
        android.view.View ivProductView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivProduct);
        // Lookups run in this fixed order and stop at the first absent ID; no binding is returned
        // on failure, so a caller gets either all views or an exception.
        if (ivProductView == null) throw new NullPointerException("Missing required view with ID: ivProduct");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View recyclerViewSecondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerViewSecond);
        if (recyclerViewSecondView == null) throw new NullPointerException("Missing required view with ID: recyclerViewSecond");
        android.view.View tvPriceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        if (tvPriceView == null) throw new NullPointerException("Missing required view with ID: tvPrice");
        android.view.View tvProNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvProName);
        if (tvProNameView == null) throw new NullPointerException("Missing required view with ID: tvProName");
        android.view.View tvPropertyNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPropertyName);
        if (tvPropertyNameView == null) throw new NullPointerException("Missing required view with ID: tvPropertyName");
        android.view.View tvTagNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTagName);
        if (tvTagNameView == null) throw new NullPointerException("Missing required view with ID: tvTagName");
        android.view.View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.view);
        if (viewView == null) throw new NullPointerException("Missing required view with ID: view");
        // Each cast throws ClassCastException if the view under that ID has another class, and
        // rootView itself must be a ConstraintLayout.
        ItemSellSuggestProductBinding binding = new ItemSellSuggestProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) ivProductView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewSecondView, (com.torveria.duapp.common.widget.font.FontText) tvPriceView, (android.widget.TextView) tvProNameView, (android.widget.TextView) tvPropertyNameView, (android.widget.TextView) tvTagNameView, (android.view.View) viewView);
        // The generic return type of findChildViewById is inferred from the field, so the cast to
        // RecyclerView happens at this assignment. These six lookups run before the binding is
        // returned, so callers of bind never see them unset.
        binding.tagRecyclerview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagRecyclerview);
        if (binding.tagRecyclerview == null) throw new NullPointerException("Missing required view with ID: tagRecyclerview");
        binding.skuRecyclerview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuRecyclerview);
        if (binding.skuRecyclerview == null) throw new NullPointerException("Missing required view with ID: skuRecyclerview");
        binding.ivCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivCover);
        if (binding.ivCover == null) throw new NullPointerException("Missing required view with ID: ivCover");
        binding.tvProductName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvProductName);
        if (binding.tvProductName == null) throw new NullPointerException("Missing required view with ID: tvProductName");
        binding.tvPriceAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPriceAction);
        if (binding.tvPriceAction == null) throw new NullPointerException("Missing required view with ID: tvPriceAction");
        binding.tvPriceTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPriceTips);
        if (binding.tvPriceTips == null) throw new NullPointerException("Missing required view with ID: tvPriceTips");
        return binding;
    }
}
