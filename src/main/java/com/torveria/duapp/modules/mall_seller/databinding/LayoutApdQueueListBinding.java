/*
 * Binds a queue-list header layout rooted in a ConstraintLayout. bind looks up nine children, a
 * divider, two icon text views, two header parts, two linear layouts and two header texts, in
 * constructor order. It throws a NullPointerException naming the first absent one and otherwise
 * returns a binding whose fields are all final and set by the constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutApdQueueListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View, so its cast in bind accepts any view class.
   */
  @NonNull
  public final View divider;

  /**
   * headerPart1 and headerPart2 are both ConstraintLayout, the root's class, but must be separate
   * descendants since the lookup starts below the root.
   */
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

  /**
   * lv3Icon and priorityIcon share DuIconsTextView, each under its own ID.
   */
  @NonNull
  public final DuIconsTextView lv3Icon;

  @NonNull
  public final DuIconsTextView priorityIcon;

  /**
   * Parameters interleave the pairs: both icons first, then each header part followed by its
   * LinearLayout, then the two header texts; the pairs share types, so exchanging members within a
   * pair compiles and silently swaps the views.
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

    @androidx.annotation.NonNull
    public static LayoutApdQueueListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdQueueListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; addView below attaches only on
        // request and needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_queue_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdQueueListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow constructor-parameter order, so divider is checked and named first when
        // several IDs are absent.
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View lv3IconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lv3Icon);
        if (lv3IconView == null) throw new NullPointerException("Missing required view with ID: lv3Icon");
        android.view.View priorityIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priorityIcon);
        if (priorityIconView == null) throw new NullPointerException("Missing required view with ID: priorityIcon");
        android.view.View headerPart1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.headerPart1);
        if (headerPart1View == null) throw new NullPointerException("Missing required view with ID: headerPart1");
        android.view.View layoutLv3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layoutLv3);
        if (layoutLv3View == null) throw new NullPointerException("Missing required view with ID: layoutLv3");
        android.view.View headerPart2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.headerPart2);
        if (headerPart2View == null) throw new NullPointerException("Missing required view with ID: headerPart2");
        android.view.View layoutPriorityView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layoutPriority);
        if (layoutPriorityView == null) throw new NullPointerException("Missing required view with ID: layoutPriority");
        android.view.View headerText1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.headerText1);
        if (headerText1View == null) throw new NullPointerException("Missing required view with ID: headerText1");
        android.view.View headerText2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.headerText2);
        if (headerText2View == null) throw new NullPointerException("Missing required view with ID: headerText2");
        // Builds and returns in one step, as there are no non-final fields to fill afterwards; a
        // class mismatch under any ID, or a root that is not a ConstraintLayout, throws
        // ClassCastException here.
        return new LayoutApdQueueListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) lv3IconView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) priorityIconView, (androidx.constraintlayout.widget.ConstraintLayout) headerPart1View, (android.widget.LinearLayout) layoutLv3View, (androidx.constraintlayout.widget.ConstraintLayout) headerPart2View, (android.widget.LinearLayout) layoutPriorityView, (android.widget.TextView) headerText1View, (android.widget.TextView) headerText2View);
    }
}
