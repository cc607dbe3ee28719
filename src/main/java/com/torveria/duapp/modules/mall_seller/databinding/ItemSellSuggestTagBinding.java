/*
 * Binds a tag item layout rooted in a ShapeLinearLayout. bind looks up ivIcon, tagLayout and
 * tvName, constructs the binding from them and the root, then fills tvTagName, ivTagCover and
 * tagContainer into public non-final fields. Any absent ID stops the process with a
 * NullPointerException that names it, so a returned binding has every field set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class ItemSellSuggestTagBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ProductImageLoaderView ivIcon;

  /**
   * Same class as rootView but a separate child found by ID; findChildViewById does not match
   * rootView itself, so the root's own ID cannot satisfy this lookup.
   */
  @NonNull
  public final ShapeLinearLayout tagLayout;

  @NonNull
  public final TextView tvName;
    /**
     * This field and the two after it are assigned by bind after construction rather than through
     * the constructor, which is why they are not final.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTagName;
    /**
     * A DuImageLoaderView, whereas ivIcon is a ProductImageLoaderView; the implicit cast at
     * assignment in bind follows this field type.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivTagCover;
    /**
     * Shares ShapeLinearLayout with rootView and tagLayout, each bound to its own ID.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout tagContainer;

  /**
   * Parameter order matches field order; ShapeLinearLayout appears twice, so swapping rootView and
   * tagLayout in a call would still compile and silently exchange them.
   */
  public ItemSellSuggestTagBinding(@NonNull ShapeLinearLayout rootView,
                                   @NonNull ProductImageLoaderView ivIcon,
                                   @NonNull ShapeLinearLayout tagLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tagLayout = tagLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemSellSuggestTagBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestTagBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; the parent, if any, only supplies layout params, and
        // addView below performs the attach.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_sell_suggest_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSellSuggestTagBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View ivIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivIcon);
        if (ivIconView == null) throw new NullPointerException("Missing required view with ID: ivIcon");
        android.view.View tagLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagLayout);
        if (tagLayoutView == null) throw new NullPointerException("Missing required view with ID: tagLayout");
        android.view.View tvNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        if (tvNameView == null) throw new NullPointerException("Missing required view with ID: tvName");
        // rootView must be a ShapeLinearLayout, ivIconView a ProductImageLoaderView and tvNameView
        // a TextView, or the matching cast throws ClassCastException.
        ItemSellSuggestTagBinding binding = new ItemSellSuggestTagBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) rootView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) ivIconView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) tagLayoutView, (android.widget.TextView) tvNameView);
        binding.tvTagName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTagName);
        if (binding.tvTagName == null) throw new NullPointerException("Missing required view with ID: tvTagName");
        binding.ivTagCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivTagCover);
        if (binding.ivTagCover == null) throw new NullPointerException("Missing required view with ID: ivTagCover");
        binding.tagContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagContainer);
        if (binding.tagContainer == null) throw new NullPointerException("Missing required view with ID: tagContainer");
        return binding;
    }
}
