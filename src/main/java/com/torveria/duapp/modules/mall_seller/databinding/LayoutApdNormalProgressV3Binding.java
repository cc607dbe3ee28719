/*
 * Binds a progress-step layout rooted in a ShapeConstraintLayout. bind finds clProgressTime,
 * progressDot, clProgressLine and progressTime, constructs the binding from them, then fills
 * tvTitle, ivIcon and line into public non-final fields. Any absent ID throws a
 * NullPointerException naming it, so a returned binding has all seven children set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView;

public final class LayoutApdNormalProgressV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * A DashedVerticalLineView, the same class as the later line field, each bound to its own ID.
   */
  @NonNull
  public final DashedVerticalLineView clProgressLine;

  @NonNull
  public final ShapeConstraintLayout clProgressTime;

  /**
   * progressDot and ivIcon are both ShapeView under separate IDs.
   */
  @NonNull
  public final ShapeView progressDot;

  @NonNull
  public final TextView progressTime;
    /**
     * This field and the two below are set by bind after construction and stay null in a binding
     * made with the constructor alone.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeView ivIcon;
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView line;

  /**
   * Parameter order is clProgressTime, progressDot, clProgressLine, progressTime, unlike field
   * order; each has a different type, so a misordered call fails to compile.
   */
  public LayoutApdNormalProgressV3Binding(@NonNull ShapeConstraintLayout rootView,
                                          @NonNull ShapeConstraintLayout clProgressTime,
                                          @NonNull ShapeView progressDot,
                                          @NonNull DashedVerticalLineView clProgressLine, @NonNull TextView progressTime) {
    this.rootView = rootView;
    this.clProgressLine = clProgressLine;
    this.clProgressTime = clProgressTime;
    this.progressDot = progressDot;
    this.progressTime = progressTime;
  }

  @Override
  @NonNull
  public final ShapeConstraintLayout getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutApdNormalProgressV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdNormalProgressV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; addView below attaches on
        // request and needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_normal_progress_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdNormalProgressV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow constructor-parameter order, so clProgressTime is named first when
        // several IDs are absent.
        android.view.View clProgressTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clProgressTime);
        if (clProgressTimeView == null) throw new NullPointerException("Missing required view with ID: clProgressTime");
        android.view.View progressDotView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressDot);
        if (progressDotView == null) throw new NullPointerException("Missing required view with ID: progressDot");
        android.view.View clProgressLineView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clProgressLine);
        if (clProgressLineView == null) throw new NullPointerException("Missing required view with ID: clProgressLine");
        android.view.View progressTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressTime);
        if (progressTimeView == null) throw new NullPointerException("Missing required view with ID: progressTime");
        // The root must be a ShapeConstraintLayout and each view must match its cast, or
        // ClassCastException is thrown before the later fields are filled.
        LayoutApdNormalProgressV3Binding binding = new LayoutApdNormalProgressV3Binding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) clProgressTimeView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeView) progressDotView, (com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView) clProgressLineView, (android.widget.TextView) progressTimeView);
        // The generic lookup is cast to TextView on assignment, so a view of another class under
        // this ID throws ClassCastException here.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivIcon);
        if (binding.ivIcon == null) throw new NullPointerException("Missing required view with ID: ivIcon");
        binding.line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line);
        if (binding.line == null) throw new NullPointerException("Missing required view with ID: line");
        return binding;
    }
}
