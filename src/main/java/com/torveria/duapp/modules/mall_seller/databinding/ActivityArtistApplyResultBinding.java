package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistProgressView;

public final class ActivityArtistApplyResultBinding implements ViewBinding {

      @NonNull
      public final View dividerView;

      @NonNull
      public final TextView descriptionText;

      @NonNull
      public final ImageView iconImage;

      @NonNull
      public final ArtistProgressView progressView;

      @NonNull
      public final ConstraintLayout rootLayout;

      @NonNull
      public final TextView statusText;

      @NonNull
      public final FontText titleText;

      /**
       * Order is root, divider, icon, progress, status, title, description, unlike the field
       * order. statusText and descriptionText are both TextView, so mixing them up still compiles.
       */
      public ActivityArtistApplyResultBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView, @NonNull ImageView iconImage, @NonNull ArtistProgressView progressView, @NonNull TextView statusText, @NonNull FontText titleText, @NonNull TextView descriptionText) {
            this.rootLayout = rootLayout;
            this.dividerView = dividerView;
            this.descriptionText = descriptionText;
            this.iconImage = iconImage;
            this.progressView = progressView;
            this.statusText = statusText;
            this.titleText = titleText;
      }

      /**
       * Callers get the ConstraintLayout passed first as the root.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityArtistApplyResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityArtistApplyResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_artist_apply_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityArtistApplyResultBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        android.view.View iconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconImage);
        if (iconImageView == null) throw new NullPointerException("Missing required view with ID: iconImage");
        android.view.View progressViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressView);
        if (progressViewView == null) throw new NullPointerException("Missing required view with ID: progressView");
        android.view.View statusTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusTextView == null) throw new NullPointerException("Missing required view with ID: statusText");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View descriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionTextView == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        return new ActivityArtistApplyResultBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerViewView, (android.widget.ImageView) iconImageView, (com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistProgressView) progressViewView, (android.widget.TextView) statusTextView, (com.torveria.duapp.common.widget.font.FontText) titleTextView, (android.widget.TextView) descriptionTextView);
    }
}
