package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the queue-list header views. All are final and set only here.
 */
public final class LayoutApdQueueListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerPart1;

  @NonNull
  public final ConstraintLayout headerPart2;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final TextView headerText2;

  @NonNull
  public final LinearLayout layoutLv3;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final DuIconsTextView lv3Icon;

  @NonNull
  public final DuIconsTextView priorityIcon;

  /**
   * Parameters interleave: lv3Icon and priorityIcon come before the headers, and headerPart1 is
   * followed by layoutLv3 rather than headerPart2. Each pair shares a type (headers, layouts,
   * icons, texts), so a misplaced argument compiles silently.
   */
  public LayoutApdQueueListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                   @NonNull DuIconsTextView lv3Icon, @NonNull DuIconsTextView priorityIcon,
                                   @NonNull ConstraintLayout headerPart1, @NonNull LinearLayout layoutLv3,
                                   @NonNull ConstraintLayout headerPart2, @NonNull LinearLayout layoutPriority,
                                   @NonNull TextView headerText1, @NonNull TextView headerText2) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerPart1 = headerPart1;
    this.headerPart2 = headerPart2;
    this.headerText1 = headerText1;
    this.headerText2 = headerText2;
    this.layoutLv3 = layoutLv3;
    this.layoutPriority = layoutPriority;
    this.lv3Icon = lv3Icon;
    this.priorityIcon = priorityIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
