package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding for a task row: title, tag flow, divider, action button, subtitle and unit price.
 */
public final class ViewItemAgTaskButtonBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final android.widget.TextView titleText;

  @androidx.annotation.NonNull public final com.torveria.duapp.common.widget.FlowLayout tagFlow;

  @androidx.annotation.NonNull public final android.view.View divider;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView actionButton;

  @androidx.annotation.NonNull public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull public final android.widget.TextView unitPriceText;

  /**
   * titleText, subtitleText and unitPriceText are all TextView. A positional mix-up still compiles
   * and shows the wrong text in each view.
   */
  public ViewItemAgTaskButtonBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull android.widget.TextView titleText,
      @androidx.annotation.NonNull com.torveria.duapp.common.widget.FlowLayout tagFlow,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView actionButton,
      @androidx.annotation.NonNull android.widget.TextView subtitleText,
      @androidx.annotation.NonNull android.widget.TextView unitPriceText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.tagFlow = tagFlow;
    this.divider = divider;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.unitPriceText = unitPriceText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @androidx.annotation.NonNull
    public static ViewItemAgTaskButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewItemAgTaskButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.view_item_ag_task_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewItemAgTaskButtonBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View tagFlowView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagFlow);
        if (tagFlowView == null) throw new NullPointerException("Missing required view with ID: tagFlow");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View actionButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButtonView == null) throw new NullPointerException("Missing required view with ID: actionButton");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        android.view.View unitPriceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.unitPriceText);
        if (unitPriceTextView == null) throw new NullPointerException("Missing required view with ID: unitPriceText");
        return new ViewItemAgTaskButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) titleTextView, (com.torveria.duapp.common.widget.FlowLayout) tagFlowView, (android.view.View) dividerView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) actionButtonView, (android.widget.TextView) subtitleTextView, (android.widget.TextView) unitPriceTextView);
    }
}
