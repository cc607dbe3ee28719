/*
 * Binds a buyer-rights row rooted in a ConstraintLayout. bind looks up descText, iconImage,
 * titleText and arrowIcon, passes them to the constructor, then finds itemIcon, itemTitle,
 * itemContent and itemTitleRight and writes them into public non-final fields. The first absent ID
 * ends binding with a NullPointerException naming it, so a returned binding has all eight children
 * set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemWbsBuyerRightsV4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first among the view fields but passed last to the constructor and looked up last in
   * the first stage of bind.
   */
  @NonNull
  public final IconFontTextView arrowIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final DuImageLoaderView iconImage;

  @NonNull
  public final TextView titleText;
    /**
     * The four fields from here are not constructor parameters; bind sets them after construction,
     * so a binding built with the constructor alone leaves them null.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView itemIcon;
    @androidx.annotation.NonNull
    public android.widget.TextView itemTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView itemContent;
    /**
     * itemTitleRight shares IconFontTextView with arrowIcon, and itemIcon shares DuImageLoaderView
     * with iconImage, each under its own ID.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView itemTitleRight;

  /**
   * Parameter order is descText, iconImage, titleText, arrowIcon, unlike field order; descText and
   * titleText share TextView, so swapping them compiles and silently exchanges the two views.
   */
  public ItemWbsBuyerRightsV4Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView descText, @NonNull DuImageLoaderView iconImage,
                                     @NonNull TextView titleText, @NonNull IconFontTextView arrowIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.descText = descText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemWbsBuyerRightsV4Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWbsBuyerRightsV4Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned for bind; attaching happens
        // below via addView and needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_wbs_buyer_rights_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemWbsBuyerRightsV4Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looked up in constructor-parameter order rather than field order, so with descText and
        // arrowIcon both absent the exception names descText.
        android.view.View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) throw new NullPointerException("Missing required view with ID: descText");
        android.view.View iconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconImage);
        if (iconImageView == null) throw new NullPointerException("Missing required view with ID: iconImage");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View arrowIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIconView == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        // rootView must be a ConstraintLayout and each found view must match its cast, or
        // ClassCastException is thrown here.
        ItemWbsBuyerRightsV4Binding binding = new ItemWbsBuyerRightsV4Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) descTextView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) iconImageView, (android.widget.TextView) titleTextView, (com.torveria.duapp.common.widget.font.IconFontTextView) arrowIconView);
        binding.itemIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemIcon);
        if (binding.itemIcon == null) throw new NullPointerException("Missing required view with ID: itemIcon");
        binding.itemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemTitle);
        if (binding.itemTitle == null) throw new NullPointerException("Missing required view with ID: itemTitle");
        binding.itemContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemContent);
        if (binding.itemContent == null) throw new NullPointerException("Missing required view with ID: itemContent");
        binding.itemTitleRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemTitleRight);
        if (binding.itemTitleRight == null) throw new NullPointerException("Missing required view with ID: itemTitleRight");
        return binding;
    }
}
