package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutAfterSaleBaseBottomDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeTextView leftButton;

    @NonNull
    public final ShapeTextView rightButton;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final View dividerView;

    /**
     * contentLayout is the second argument and buttonLayout the third, the reverse of field
     * declaration order. rootView and buttonLayout share LinearLayout, leftButton and rightButton
     * share ShapeTextView, and topFrame and bottomFrame share FrameLayout. Each of these pairs is
     * matched only by position.
     */
    public LayoutAfterSaleBaseBottomDialogBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ConstraintLayout contentLayout,
                                                   @NonNull LinearLayout buttonLayout,
                                                   @NonNull ShapeTextView leftButton,
                                                   @NonNull ShapeTextView rightButton,
                                                   @NonNull FrameLayout topFrame,
                                                   @NonNull FrameLayout bottomFrame,
                                                   @NonNull View dividerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAfterSaleBaseBottomDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAfterSaleBaseBottomDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_after_sale_base_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAfterSaleBaseBottomDialogBinding bind(@NonNull View rootView) {
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View buttonLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.buttonLayout);
        if (buttonLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.buttonLayout));
        }
        View leftButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftButton);
        if (leftButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.leftButton));
        }
        View rightButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightButton);
        if (rightButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.rightButton));
        }
        View topFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topFrame);
        if (topFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.topFrame));
        }
        View bottomFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomFrame);
        if (bottomFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.bottomFrame));
        }
        View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerView));
        }
        return new LayoutAfterSaleBaseBottomDialogBinding((LinearLayout) rootView, (ConstraintLayout) contentLayoutView, (LinearLayout) buttonLayoutView, (ShapeTextView) leftButtonView, (ShapeTextView) rightButtonView, (FrameLayout) topFrameView, (FrameLayout) bottomFrameView, (View) dividerViewView);
    }
}
