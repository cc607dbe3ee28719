/*
 * Inflates a full-screen video layout and binds its FrameLayout root and one TextView found by id
 * videoTipsView. Its single factory does the inflate and the lookup together, with no separate
 * bind, and throws NullPointerException if the text view is missing.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class DialogMallVideoFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView videoTipsView;

  /**
   * The two FrameLayout parameters are told apart only by position.
   */
  public DialogMallVideoFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView videoTipsView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.videoTipsView = videoTipsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false and there is no attach step, so the root is never added to parent;
    // parent only supplies layout params.
    View root = inflater.inflate(2131493260, parent, false);
    // The root is cast to FrameLayout, so a layout with another root type throws
    // ClassCastException here, before the lookup.
    FrameLayout contentFrame = (FrameLayout) root;
    // Only the root's descendants are searched, so a root carrying this id does not count.
    TextView videoTipsView = ViewBindings.findChildViewById(root, R.id.videoTipsView);
    if (videoTipsView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.videoTipsView)));
    }

    // The root is passed twice, so rootView and contentFrame hold the same object.
    return new DialogMallVideoFullScreenBinding(contentFrame, contentFrame, videoTipsView);
  }
}
