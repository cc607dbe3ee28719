/*
 * Wraps an inflated custom dialog layout in an object that holds typed references to its root and
 * five child views. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id, throws on the first one that is absent, casts each to its field's
 * type and hands them all to the constructor. Every field is final and set once, so an instance
 * keeps pointing at the view tree it was bound against.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogCommonCustomDialogViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the child with id contentContainer, whose name differs from the field's.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final IconFontTextView iconView;

  /**
   * Filled from the id tvCancel; contentView comes from tvConfirm and actionView from tvTitle, so
   * in this class field names and layout ids do not match.
   */
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Only stores references and does no lookup or checking, so a caller other than bind must supply
   * views from the same layout.
   */
  public DialogCommonCustomDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull IconFontTextView iconView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView contentView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconView = iconView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogCommonCustomDialogViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonCustomDialogViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the only attach is the addView below; passing true with
        // a null parent throws NullPointerException at that call.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_common_custom_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonCustomDialogViewBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself; a root that is
        // not a ViewGroup yields null, and the check below then throws.
        View contentFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentContainer);
        if (contentFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentContainer));
        }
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
        View actionViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (actionViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        // Lookups run in field order, so the exception names only the first id that is missing; a
        // child of an unexpected type fails here with ClassCastException.
        return new DialogCommonCustomDialogViewBinding((RelativeLayout) rootView, (FrameLayout) contentFrameView, (IconFontTextView) iconViewView, (AppCompatTextView) titleViewView, (AppCompatTextView) contentViewView, (AppCompatTextView) actionViewView);
    }
}
