package com.torveria.duapp.modules.mall_seller.databinding;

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

/**
 * Holds the views of one artist-apply screen; every field is final and set once, so the references
 * never change after construction.
 */
public final class ActivityArtistApplyBinding implements ViewBinding {

      @NonNull
      public final ArtistApplyInfoView applyInfoView;

      @NonNull
      public final ArtistAvatarPickView avatarPickView;

      @NonNull
      public final View dividerView;

      @NonNull
      public final ArtistImagePickView imagePickView;

      @NonNull
      public final LinearLayout actionLayout;

      @NonNull
      public final ArtistApplyProfileView profileView;

      @NonNull
      public final ScrollView scrollView;

      @NonNull
      public final TextView submitTextView;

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

      /**
       * Returns the view passed as rootLayout, which ViewBinding expects to be the outermost view
       * of the layout.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
