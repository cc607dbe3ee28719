/*
 * Binds the full-screen loading dialog: a FrameLayout root with a LinearLayout container, a
 * FrameLayout content area and a message TextView. The inflate overloads create the tree and call
 * bind, which finds the three children by id in constructor order, throws NullPointerException on
 * the first missing one, casts them and calls the constructor. Each field is final and set once.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the full-screen loading dialog. loadingContainer and loadingContent are kept as
 * fields separate from the root.
 */
public final class DialogLoadingCustomDelayFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final TextView loadingMsg;

  /**
   * Two FrameLayout arguments are taken: the root first and loadingContent third. Swapping them
   * still compiles.
   */
  public DialogLoadingCustomDelayFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull FrameLayout loadingContent,
      @NonNull TextView loadingMsg) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingContent = loadingContent;
    this.loadingMsg = loadingMsg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogLoadingCustomDelayFullScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent means the root keeps no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingCustomDelayFullScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the single attach is the addView below, which throws
        // NullPointerException when parent is null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_loading_custom_delay_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child leaves the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogLoadingCustomDelayFullScreenBinding bind(@NonNull View rootView) {
        // Lookups search the root's descendants only, in the order the constructor takes them.
        View loadingContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loadingContainer);
        if (loadingContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.loadingContainer));
        }
        // The local name differs from its id; the view found under loadingContent becomes the
        // loadingContent field.
        View contentFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loadingContent);
        if (contentFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.loadingContent));
        }
        View messageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loadingMsg);
        if (messageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.loadingMsg));
        }
        // Both FrameLayout arguments are cast separately; a root or a loadingContent of another
        // type throws ClassCastException here.
        return new DialogLoadingCustomDelayFullScreenBinding((FrameLayout) rootView, (LinearLayout) loadingContainerView, (FrameLayout) contentFrameView, (TextView) messageViewView);
    }
}
