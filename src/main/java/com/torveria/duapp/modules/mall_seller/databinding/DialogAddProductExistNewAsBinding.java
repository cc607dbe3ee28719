/*
 * Binds the dialog_add_product_exist_new_as layout, a LinearLayout root with eight child views
 * exposed in two groups. The root and four children come through the constructor into final
 * fields. Four more public fields are not final and are filled by bind only after the constructor
 * has run, so they stay null on any instance built with the constructor alone. bind looks up the
 * constructor's views first, then the other four, and throws NullPointerException naming the first
 * ID it cannot find.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogAddProductExistNewAsBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootLayout;

   /**
    * Uses the common ProductImageLoaderView type; the view found under productImage must be that
    * class, or the cast in bind's constructor call fails.
    */
   @NonNull
   public final ProductImageLoaderView productImage;

   @NonNull
   public final IconFontTextView iconFontText;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;
    /**
     * Not final. Only bind assigns it, after construction; code outside can also overwrite it
     * later, which changes what other readers of this binding see.
     */
    @androidx.annotation.NonNull
    public android.widget.ImageView ivDialogClose;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivCover;
    /**
     * tvTitle and titleText are different IDs, looked up separately, and need not be the same
     * view.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvLookDetail;

   /**
    * Assigns only the five final fields; ivDialogClose, ivCover, tvTitle and tvLookDetail keep
    * their default null until bind sets them.
    */
   public DialogAddProductExistNewAsBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull ProductImageLoaderView productImage,
                                             @NonNull IconFontTextView iconFontText,
                                             @NonNull TextView titleText,
                                             @NonNull TextView subtitleText) {
       this.rootLayout = rootLayout;
       this.productImage = productImage;
       this.iconFontText = iconFontText;
       this.titleText = titleText;
       this.subtitleText = subtitleText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for a detached tree: the parent is null and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogAddProductExistNewAsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it only shapes the root's layout params; the root is added to it only
     * if attachToParent is true, and a null parent with true throws NullPointerException at
     * addView.
     */
    @androidx.annotation.NonNull
    public static DialogAddProductExistNewAsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_add_product_exist_new_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first four lookups are held as plain View and cast only in the constructor call. A wrong
     * class under one of those IDs therefore throws ClassCastException only after all four have
     * been found.
     */
    @androidx.annotation.NonNull
    public static DialogAddProductExistNewAsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) throw new NullPointerException("Missing required view with ID: productImage");
        android.view.View iconFontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontText);
        if (iconFontTextView == null) throw new NullPointerException("Missing required view with ID: iconFontText");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        // The binding exists before the last four checks run. If any of them throws, this object
        // is dropped and never returned.
        DialogAddProductExistNewAsBinding binding = new DialogAddProductExistNewAsBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) productImageView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconFontTextView, (android.widget.TextView) titleTextView, (android.widget.TextView) subtitleTextView);
        // Each of these assignments casts as it stores, so a wrong class under ivDialogClose fails
        // here, before ivCover is searched.
        binding.ivDialogClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivDialogClose);
        if (binding.ivDialogClose == null) throw new NullPointerException("Missing required view with ID: ivDialogClose");
        binding.ivCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivCover);
        if (binding.ivCover == null) throw new NullPointerException("Missing required view with ID: ivCover");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.tvLookDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvLookDetail);
        if (binding.tvLookDetail == null) throw new NullPointerException("Missing required view with ID: tvLookDetail");
        return binding;
    }
}
