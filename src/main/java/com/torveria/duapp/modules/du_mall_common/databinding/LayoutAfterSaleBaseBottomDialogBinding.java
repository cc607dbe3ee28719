/*
 * Binds layout_after_sale_base_bottom_dialog: a LinearLayout root holding a ConstraintLayout
 * content area, a button row with two ShapeTextView buttons, two FrameLayout slots and a divider
 * line. inflate creates the root detached and passes it to bind. bind looks up seven children by
 * id, throws a NullPointerException naming the first absent one, and then casts them into the
 * constructor. Each child is exposed through one final field, with no aliases.
 */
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
    public final LinearLayout bottomButtons;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeTextView btnBottomNegative;

    @NonNull
    public final ShapeTextView btnBottomPositive;

    @NonNull
    public final FrameLayout titleBarView;

    @NonNull
    public final FrameLayout bottomActionView;

    @NonNull
    public final View viewLine;

    /**
     * contentLayout is the second argument and bottomButtons the third, the reverse of field
     * declaration order. rootView and bottomButtons share LinearLayout, btnBottomNegative and btnBottomPositive
     * share ShapeTextView, and titleBarView and bottomActionView share FrameLayout. Each of these pairs is
     * matched only by position.
     */
    public LayoutAfterSaleBaseBottomDialogBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ConstraintLayout contentLayout,
                                                   @NonNull LinearLayout bottomButtons,
                                                   @NonNull ShapeTextView btnBottomNegative,
                                                   @NonNull ShapeTextView btnBottomPositive,
                                                   @NonNull FrameLayout titleBarView,
                                                   @NonNull FrameLayout bottomActionView,
                                                   @NonNull View viewLine) {
        // Assignments follow parameter order rather than declaration order; since each field is
        // set exactly once, the order of these lines has no effect.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomButtons = bottomButtons;
        this.btnBottomNegative = btnBottomNegative;
        this.btnBottomPositive = btnBottomPositive;
        this.titleBarView = titleBarView;
        this.bottomActionView = bottomActionView;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAfterSaleBaseBottomDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root is returned unattached and its layout_ attributes get no params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAfterSaleBaseBottomDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new LinearLayout, which bind casts; a
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_after_sale_base_bottom_dialog, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAfterSaleBaseBottomDialogBinding bind(@NonNull View rootView) {
        // contentLayout is checked first, then bottomButtons, the two buttons, the two frames and
        // viewLine; a layout missing several of these reports only the first.
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        // The local names differ from the ids. buttonLayoutView holds bottomButtons, and the left
        // and right buttons hold the negative and positive ids. The top and bottom frames hold
        // titleBarView and bottomActionView.
        View buttonLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomButtons);
        if (buttonLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.bottomButtons));
        }
        View leftButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnBottomNegative);
        if (leftButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.btnBottomNegative));
        }
        View rightButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnBottomPositive);
        if (rightButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.btnBottomPositive));
        }
        View topFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleBarView);
        if (topFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleBarView));
        }
        View bottomFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomActionView);
        if (bottomFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.bottomActionView));
        }
        // viewLine is typed as plain View, so only its presence is enforced; any widget class with
        // this id is accepted.
        View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewLine);
        if (dividerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.viewLine));
        }
        // Casts run after all seven lookups. Argument order here matches the constructor, so the
        // left button must stay before the right and the top frame before the bottom.
        return new LayoutAfterSaleBaseBottomDialogBinding((LinearLayout) rootView, (ConstraintLayout) contentLayoutView, (LinearLayout) buttonLayoutView, (ShapeTextView) leftButtonView, (ShapeTextView) rightButtonView, (FrameLayout) topFrameView, (FrameLayout) bottomFrameView, (View) dividerViewView);
    }
}
