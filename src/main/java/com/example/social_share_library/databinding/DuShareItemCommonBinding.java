package com.example.social_share_library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * 通用image+text布局
 */
public final class DuShareItemCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView imageLoaderView;

  @NonNull
  public final TextView textView;

  /**
   * Takes views that were already looked up; nothing here checks that they are children of
   * rootView.
   */
  public DuShareItemCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuImageLoaderView imageLoaderView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageLoaderView = imageLoaderView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed in, so callers can attach or measure the whole item.
    return rootView;
  }

}
