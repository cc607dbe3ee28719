/*
 * Gives typed access to the views of the item_as_add_product layout. inflate creates the tree and
 * hands its root to bind, which can also wrap an existing tree. bind finds three child views under
 * their own IDs, passes them with the ConstraintLayout root to the constructor, then assigns
 * tvTitle, imgImage and imgAdd. Those three are looked up under separate IDs of their own, so the
 * layout must carry all six IDs.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemAsAddProductBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView firstImage;
    @NonNull
    public final DuImageLoaderView secondImage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    /**
     * tvTitle, imgImage and imgAdd are public and non-final. They stay null until bind assigns
     * them after construction, so a binding made only through the constructor lacks them.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAdd;

    /**
     * Stores the root and three views as given, with no lookup or null check.
     */
    public ItemAsAddProductBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView firstImage, @NonNull DuImageLoaderView secondImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root stands alone.
     */
    @androidx.annotation.NonNull
    public static ItemAsAddProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemAsAddProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, while attaching is left to addView
        // below.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_as_add_product, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search under rootView, not rootView itself, in the order firstImage, secondImage,
     * titleText, tvTitle, imgImage, imgAdd. The first absent ID throws NullPointerException naming
     * it, so with titleText and imgAdd both absent the message names titleText.
     */
    @androidx.annotation.NonNull
    public static ItemAsAddProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstImage);
        if (firstImageView == null) throw new NullPointerException("Missing required view with ID: firstImage");
        android.view.View secondImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImage);
        if (secondImageView == null) throw new NullPointerException("Missing required view with ID: secondImage");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // Casts the root to ConstraintLayout and the first three views to their types. A mismatch
        // throws ClassCastException before the later lookups run.
        ItemAsAddProductBinding binding = new ItemAsAddProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) firstImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) secondImageView, (android.widget.TextView) titleTextView);
        // The generic lookup takes its type from the field, so a wrong view class at tvTitle,
        // imgImage or imgAdd throws ClassCastException on assignment.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.imgImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgImage);
        if (binding.imgImage == null) throw new NullPointerException("Missing required view with ID: imgImage");
        binding.imgAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgAdd);
        if (binding.imgAdd == null) throw new NullPointerException("Missing required view with ID: imgAdd");
        return binding;
    }
}
