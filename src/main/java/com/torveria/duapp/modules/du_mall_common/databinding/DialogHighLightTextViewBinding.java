/*
 * Binds the highlighted-text dialog: a RelativeLayout root with a close icon and four text views
 * whose field names match their ids. The inflate overloads create the tree and call bind, which
 * looks up the five children in constructor order, throws NullPointerException naming the first
 * missing id, casts each view and calls the constructor. Every field is final and set once from
 * those lookups.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogHighLightTextViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An IconFontTextView, unlike the four AppCompatTextView fields below, so its cast in bind fails
   * if the layout puts a plain text view here.
   */
  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * The four AppCompatTextView arguments are ordered title, content, cancel, confirm. A swap
   * compiles silently.
   */
  public DialogHighLightTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogHighLightTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the layout file are not kept and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHighLightTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the single attach is the addView below, which throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_high_light_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child leaves the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static DialogHighLightTextViewBinding bind(@NonNull View rootView) {
        // Lookups search the root's descendants only; a root that is not a ViewGroup finds nothing
        // and the first check throws.
        View ivCloseView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivClose);
        if (ivCloseView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivClose));
        }
        View tvTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        View tvContentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (tvContentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvContent));
        }
        View tvCancelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancel);
        if (tvCancelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvCancel));
        }
        View tvConfirmView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        if (tvConfirmView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvConfirm));
        }
        // Arguments follow the constructor's order; each cast throws ClassCastException on an
        // unexpected widget type.
        return new DialogHighLightTextViewBinding((RelativeLayout) rootView, (IconFontTextView) ivCloseView, (AppCompatTextView) tvTitleView, (AppCompatTextView) tvContentView, (AppCompatTextView) tvCancelView, (AppCompatTextView) tvConfirmView);
    }
}
