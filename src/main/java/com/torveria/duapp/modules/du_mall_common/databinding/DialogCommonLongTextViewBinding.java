/*
 * Binds the long-text dialog layout, a RelativeLayout root with five children. The inflate
 * overloads create the tree and pass it to bind, which looks up each child by id in the declared
 * order and stops with a NullPointerException naming the first id that is absent. The found views
 * are cast and passed to the constructor, which stores them in final fields. Field names and
 * layout ids differ here: each field is filled from the id its lookup names.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogCommonLongTextViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iconView;

  /**
   * Filled from the id tvCancel; contentView comes from tvConfirm, subtitleView from tvContent and
   * actionView from tvTitle.
   */
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Stores the references as given, with no lookup or type check beyond the parameter types.
   */
  public DialogCommonLongTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iconView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView contentView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogCommonLongTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is passed, so the root keeps no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonLongTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the root is added to parent only once, by the addView
        // below; true with a null parent throws NullPointerException there.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_common_long_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonLongTextViewBinding bind(@NonNull View rootView) {
        // iconView is resolved from ivClose; like every lookup here, the root itself is not
        // searched.
        View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivClose);
        if (iconViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivClose));
        }
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancel);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvCancel));
        }
        View contentViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        if (contentViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvConfirm));
        }
        View subtitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (subtitleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvContent));
        }
        View actionViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (actionViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        // A child under one of these ids that has another type fails here with ClassCastException
        // rather than in the lookups above.
        return new DialogCommonLongTextViewBinding((RelativeLayout) rootView, (IconFontTextView) iconViewView, (AppCompatTextView) titleViewView, (AppCompatTextView) contentViewView, (AppCompatTextView) subtitleViewView, (AppCompatTextView) actionViewView);
    }
}
