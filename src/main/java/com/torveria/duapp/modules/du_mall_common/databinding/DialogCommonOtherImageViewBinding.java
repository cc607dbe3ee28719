/*
 * Binds a dialog layout that has a rounded container, an image and four text views under a
 * RelativeLayout root. The inflate overloads create the tree and call bind, which resolves seven
 * children by id in the declared order, throws on the first one missing, casts them and builds the
 * instance. The constructor only stores what it receives, so every view reaches a field through
 * bind unless a caller builds the object directly. The ids behind several fields differ from the
 * field names, as noted at the lookups.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogCommonOtherImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the id shapeContainer; the one field here whose id matches its name apart from the
   * root.
   */
  @NonNull
  public final ShapeConstraintLayout shapeContainer;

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
   * Four parameters have the type AppCompatTextView and are told apart only by position; a swap
   * compiles silently.
   */
  public DialogCommonOtherImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout shapeContainer, @NonNull IconFontTextView iconView,
      @NonNull DuImageLoaderView imageView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView priceView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.shapeContainer = shapeContainer;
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
    public static DialogCommonOtherImageViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout params from the layout file are
        // dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonOtherImageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true; the single attach is the addView
        // below, which throws NullPointerException if parent is null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_common_other_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the attach, so a missing child leaves the root in parent while the
        // exception propagates.
        return bind(root);
    }

    @NonNull
    public static DialogCommonOtherImageViewBinding bind(@NonNull View rootView) {
        // Searches the root's descendants only; a root that is not a ViewGroup gives null and the
        // check throws.
        View shapeContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeContainer);
        if (shapeContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.shapeContainer));
        }
        View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivClose);
        if (iconViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivClose));
        }
        // imageView is resolved from ivImage and iconView, above, from ivClose.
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
        // Each cast can throw ClassCastException if the layout places a different widget type
        // under the id, including the root cast to RelativeLayout.
        return new DialogCommonOtherImageViewBinding((RelativeLayout) rootView, (ShapeConstraintLayout) shapeContainerView, (IconFontTextView) iconViewView, (DuImageLoaderView) imageViewView, (AppCompatTextView) titleViewView, (AppCompatTextView) subtitleViewView, (AppCompatTextView) priceViewView, (AppCompatTextView) actionViewView);
    }
}
