/*
 * Holds a FrameLayout root and a FrameLayout web container, both passed to the constructor, and
 * returns the root from getRoot; it has no inflate or bind factory.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogMallFullScreenWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Both parameters are FrameLayouts, so swapping them compiles silently.
   */
  public DialogMallFullScreenWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
