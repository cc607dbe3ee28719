/*
 * Binds the gradient dialog layout, a ConstraintLayout root with seven children whose ids match
 * the field names. The inflate overloads create the view tree and call bind, which resolves each
 * child in the declared order, throws NullPointerException on the first missing id, casts the
 * views and builds the instance. Callers either inflate fresh or bind a root they already hold;
 * both paths end in the same constructor. The fields are final, so a binding never switches to
 * another tree.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogCommonGradientViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so its cast in bind cannot fail whatever widget the layout puts under this
   * id.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final DuImageLoaderView imageView;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Parameters follow the field order and are stored without checks; several AppCompatTextView
   * arguments share one type, so swapping them still compiles.
   */
  public DialogCommonGradientViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull DuImageLoaderView imageView,
      @NonNull IconFontTextView iconView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView priceView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.iconView = iconView;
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
    public static DialogCommonGradientViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout params from the layout file
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonGradientViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the root joins it solely
        // through addView below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_common_gradient_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the exception escapes while
        // the root stays attached to parent.
        return bind(root);
    }

    @NonNull
    public static DialogCommonGradientViewBinding bind(@NonNull View rootView) {
        // The search covers descendants of the root but not the root itself; a root that is not a
        // ViewGroup finds nothing.
        View backgroundViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.backgroundView);
        if (backgroundViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.backgroundView));
        }
        View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconView));
        }
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        View subtitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleView);
        if (subtitleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.subtitleView));
        }
        View priceViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceView);
        if (priceViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.priceView));
        }
        View actionViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionView);
        if (actionViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.actionView));
        }
        // The root is cast last, so a layout whose root is not a ConstraintLayout throws
        // ClassCastException only after all seven lookups have passed.
        return new DialogCommonGradientViewBinding((ConstraintLayout) rootView, (View) backgroundViewView, (DuImageLoaderView) imageViewView, (IconFontTextView) iconViewView, (AppCompatTextView) titleViewView, (AppCompatTextView) subtitleViewView, (AppCompatTextView) priceViewView, (AppCompatTextView) actionViewView);
    }
}
