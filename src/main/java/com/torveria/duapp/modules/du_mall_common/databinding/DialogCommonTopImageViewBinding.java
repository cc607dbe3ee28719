/*
 * Binds the top-image dialog layout: a RelativeLayout root with a close icon, an image and four
 * text views. The inflate overloads create the tree and hand it to bind, which looks up six
 * children by id in the declared order, throws on the first one missing, casts them and calls the
 * constructor. The constructor stores the views in final fields with no checks. Several field
 * names differ from the ids that fill them, as noted at the lookups.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogCommonTopImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final DuImageLoaderView imageView;

  /**
   * Filled from the id tvCancel; subtitleView comes from tvConfirm, priceView from tvContent and
   * actionView from tvTitle.
   */
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Stores each argument as given; the four AppCompatTextView parameters are told apart only by
   * position.
   */
  public DialogCommonTopImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iconView, @NonNull DuImageLoaderView imageView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogCommonTopImageViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout params from the layout
        // file are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTopImageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the single attach is the addView below; passing true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_common_top_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a failing bind leaves the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogCommonTopImageViewBinding bind(@NonNull View rootView) {
        // iconView comes from ivClose and imageView, next, from ivImage; the root itself is never
        // matched by these lookups.
        View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivClose);
        if (iconViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivClose));
        }
        View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivImage);
        if (imageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivImage));
        }
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancel);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvCancel));
        }
        View subtitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        if (subtitleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvConfirm));
        }
        View priceViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (priceViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvContent));
        }
        View actionViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (actionViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        // A child of an unexpected type, or a root that is not a RelativeLayout, fails here with
        // ClassCastException after every id has been found.
        return new DialogCommonTopImageViewBinding((RelativeLayout) rootView, (IconFontTextView) iconViewView, (DuImageLoaderView) imageViewView, (AppCompatTextView) titleViewView, (AppCompatTextView) subtitleViewView, (AppCompatTextView) priceViewView, (AppCompatTextView) actionViewView);
    }
}
