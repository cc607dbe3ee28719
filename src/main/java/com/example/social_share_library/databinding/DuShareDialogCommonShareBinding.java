package com.example.social_share_library.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * The common share dialog's views (layout du_share_dialog_common_share, 0x7f0c020d); CommonShareDialog looks them up and builds
 * this binding itself.
 */
public final class DuShareDialogCommonShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout btnContent;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final FrameLayout shareContent;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final TextView tvShareTitle;

  public DuShareDialogCommonShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout btnContent, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull FrameLayout shareContent,
      @NonNull ShapeTextView tvClose, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.shareContent = shareContent;
    this.tvClose = tvClose;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
