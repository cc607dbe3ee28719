/*
 * Binds a floating tag item with two image loaders, a centre text, a bottom text and an icon text.
 * inflate builds the layout, may add it to a parent, and passes the root to bind. bind looks the
 * five children up in order and throws on the first one it cannot find. The constructor stores
 * each view once, then publishes all five again under second names that point at the same objects.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSkuTagFloatItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView bottomText;

   @NonNull
   public final TextView centerText;

   @NonNull
   public final DuIconsTextView endText;

   @NonNull
   public final DuImageLoaderView imageView;

   @NonNull
   public final DuImageLoaderView secondImageView;

   /** The same views under the ids their users read. */
   @NonNull
   public final DuImageLoaderView firstImage;
   @NonNull
   public final DuImageLoaderView secondImage;
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;
   @NonNull
   public final DuIconsTextView iconText;

   /**
    * The two image views share a type, as do bottomText and centerText, so swapping either pair
    * compiles and binds the wrong views. The text parameters come bottom first, with centerText
    * last.
    */
   public LayoutSkuTagFloatItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull DuImageLoaderView imageView, @NonNull DuImageLoaderView secondImageView,
       @NonNull TextView bottomText, @NonNull DuIconsTextView endText,
       @NonNull TextView centerText) {
      this.rootView = rootView;
      this.bottomText = bottomText;
      this.centerText = centerText;
      this.endText = endText;
      this.imageView = imageView;
      this.secondImageView = secondImageView;
      // Aliases read the fields through this, so they must follow the assignments above or Java
      // rejects the read.
      this.firstImage = this.imageView;
      this.secondImage = this.secondImageView;
      // firstText maps to centerText and secondText to bottomText, so the first text is the centre
      // one.
      this.firstText = this.centerText;
      this.secondText = this.bottomText;
      // iconText keeps the DuIconsTextView type of endText, so its icon methods stay reachable
      // through either name.
      this.iconText = this.endText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static LayoutSkuTagFloatItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSkuTagFloatItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true a null parent makes
        // addView throw.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_sku_tag_float_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSkuTagFloatItemBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor order, so with several ids absent the message names the
        // earliest one, starting with imageView.
        View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        View secondImageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImageView);
        if (secondImageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.secondImageView));
        }
        View bottomTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomText);
        if (bottomTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.bottomText));
        }
        View endTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.endText);
        if (endTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.endText));
        }
        View centerTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.centerText);
        if (centerTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.centerText));
        }
        // The root must be a ConstraintLayout and each child must match its cast, or a
        // ClassCastException follows.
        return new LayoutSkuTagFloatItemBinding((ConstraintLayout) rootView, (DuImageLoaderView) imageViewView, (DuImageLoaderView) secondImageViewView, (TextView) bottomTextView, (DuIconsTextView) endTextView, (TextView) centerTextView);
    }
}
