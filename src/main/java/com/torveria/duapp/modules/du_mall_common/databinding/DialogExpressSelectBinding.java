package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the views of the express selection dialog: a list and a close icon inside a LinearLayout
 * root.
 */
public final class DialogExpressSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final IconFontTextView closeIcon;

  /**
   * All three references are stored as given. None is checked for null.
   */
  public DialogExpressSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull IconFontTextView closeIcon) {
    this.rootView = rootView;
    this.listView = listView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
