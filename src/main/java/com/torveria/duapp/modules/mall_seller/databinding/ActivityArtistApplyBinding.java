/*
 * Binds the artist application screen layout. inflate creates the view tree from the
 * activity_artist_apply layout, optionally adds it to a parent, then hands it to bind. bind looks
 * up each required child by id, fails fast with a NullPointerException naming the first missing
 * id, and builds the holder. The holder keeps final references to the root LinearLayout and eight
 * child views, so callers reach them without repeated lookups, and getRoot returns the root that
 * bind received.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyInfoView;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyProfileView;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistAvatarPickView;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistImagePickView;

public final class ActivityArtistApplyBinding implements ViewBinding {

      @NonNull
      public final ArtistApplyInfoView applyInfoView;

      @NonNull
      public final ArtistAvatarPickView avatarPickView;

      /**
       * Holds the view found under the id bar in bind, not under an id named after the field.
       */
      @NonNull
      public final View dividerView;

      @NonNull
      public final ArtistImagePickView imagePickView;

      /**
       * Holds the view found under the id llContent.
       */
      @NonNull
      public final LinearLayout actionLayout;

      @NonNull
      public final ArtistApplyProfileView profileView;

      @NonNull
      public final ScrollView scrollView;

      /**
       * Holds the view found under the id tvSubmit.
       */
      @NonNull
      public final TextView submitTextView;

      /**
       * The view passed to bind, cast to LinearLayout; getRoot returns it.
       */
      @NonNull
      public final LinearLayout rootLayout;

      public ActivityArtistApplyBinding(@NonNull LinearLayout rootLayout, @NonNull ArtistApplyInfoView applyInfoView, @NonNull ArtistAvatarPickView avatarPickView, @NonNull View dividerView, @NonNull ArtistImagePickView imagePickView, @NonNull LinearLayout actionLayout, @NonNull ArtistApplyProfileView profileView, @NonNull ScrollView scrollView, @NonNull TextView submitTextView) {
            this.rootLayout = rootLayout;
            this.applyInfoView = applyInfoView;
            this.avatarPickView = avatarPickView;
            this.dividerView = dividerView;
            this.imagePickView = imagePickView;
            this.actionLayout = actionLayout;
            this.profileView = profileView;
            this.scrollView = scrollView;
            this.submitTextView = submitTextView;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    
    @NonNull
    public static ActivityArtistApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent, when given, only supplies layout
        // parameters; attaching is done separately below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_artist_apply, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly; the view is added before bind runs and stays attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArtistApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so it is detached and has no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArtistApplyBinding bind(@NonNull View rootView) {
        // Lookups run in this order, and the first absent id stops binding with a
        // NullPointerException that names it, so later views are never searched.
        ArtistApplyInfoView applyInfoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.applyInfoView);
        if (applyInfoView == null) throw new NullPointerException("Missing required view with ID: applyInfoView");
        ArtistAvatarPickView avatarPickView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.avatarPickView);
        if (avatarPickView == null) throw new NullPointerException("Missing required view with ID: avatarPickView");
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bar);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: bar");
        ArtistImagePickView imagePickView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imagePickView);
        if (imagePickView == null) throw new NullPointerException("Missing required view with ID: imagePickView");
        LinearLayout actionLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llContent);
        if (actionLayout == null) throw new NullPointerException("Missing required view with ID: llContent");
        ArtistApplyProfileView profileView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.profileView);
        if (profileView == null) throw new NullPointerException("Missing required view with ID: profileView");
        ScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.scrollView);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: scrollView");
        TextView submitTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubmit);
        if (submitTextView == null) throw new NullPointerException("Missing required view with ID: tvSubmit");
        // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
        // here with ClassCastException.
        return new ActivityArtistApplyBinding((LinearLayout) rootView, applyInfoView, avatarPickView, dividerView, imagePickView, actionLayout, profileView, scrollView, submitTextView);
    }
}
