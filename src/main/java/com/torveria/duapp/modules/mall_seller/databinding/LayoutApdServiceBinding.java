package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Despite the cl prefix, clLeft and clRight are declared as DuIconsTextView, not layouts.
 */
public final class LayoutApdServiceBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final DuIconsTextView clLeft;

  @NonNull
  public final DuIconsTextView clRight;

  @NonNull
  public final DuImageLoaderView serviceIv;

  @NonNull
  public final TextView tvService;

  /**
   * clLeft and clRight share a type, so swapping them compiles but stores each view in the other's
   * field.
   */
  public LayoutApdServiceBinding(@NonNull ShapeConstraintLayout rootView,
                                 @NonNull DuIconsTextView clLeft, @NonNull DuIconsTextView clRight,
                                 @NonNull DuImageLoaderView serviceIv, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.serviceIv = serviceIv;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutApdServiceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdServiceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdServiceBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View clLeftView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clLeft);
        if (clLeftView == null) throw new NullPointerException("Missing required view with ID: clLeft");
        android.view.View clRightView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clRight);
        if (clRightView == null) throw new NullPointerException("Missing required view with ID: clRight");
        android.view.View serviceIvView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.serviceIv);
        if (serviceIvView == null) throw new NullPointerException("Missing required view with ID: serviceIv");
        android.view.View tvServiceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvService);
        if (tvServiceView == null) throw new NullPointerException("Missing required view with ID: tvService");
        return new LayoutApdServiceBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) clLeftView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) clRightView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) serviceIvView, (android.widget.TextView) tvServiceView);
    }
}
