/*
 * Binds the seller question-detail dialog layout. inflate builds dialog_qsn_seller_question_detail
 * and optionally attaches it to a parent, then bind casts the root to FrameLayout. bind then finds
 * the container, shape container, divider, image view and overlay by id and passes them to the
 * constructor in field order. getRoot returns the root FrameLayout, held as frameRoot.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.seller_homes.R;
import com.torveria.duapp.libs.seller_homes.common.widget.shapeview.ShapeFrameLayout;

public final class DialogQsnSellerQuestionDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ShapeFrameLayout shapeContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final FrameLayout frameOverlay;

    /**
     * Three parameters are FrameLayouts, so root, container and overlay are told apart only by
     * position; a swap compiles silently.
     */
    public DialogQsnSellerQuestionDetailBinding(@NonNull FrameLayout rootFrameLayout,
                                                @NonNull FrameLayout containerFrameLayout,
                                                @NonNull ShapeFrameLayout shapeFrameLayout,
                                                @NonNull View dividerView,
                                                @NonNull DuImageLoaderView imageLoaderView,
                                                @NonNull FrameLayout overlayFrameLayout) {
        this.frameRoot = rootFrameLayout;
        this.frameContainer = containerFrameLayout;
        this.shapeContainer = shapeFrameLayout;
        this.divider = dividerView;
        this.imageView = imageLoaderView;
        this.frameOverlay = overlayFrameLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.frameRoot;
    }

    @NonNull
    public static DialogQsnSellerQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so it still takes the parent's layout parameters.
        // It joins the parent only when attachToParent is true and a parent was given.
        View root = inflater.inflate(R.layout.dialog_qsn_seller_question_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQsnSellerQuestionDetailBinding bind(@NonNull View rootView) {
        // The root has to be a FrameLayout for the cast, and each id must be present, since
        // findViewById gives null for a missing id.
        return new DialogQsnSellerQuestionDetailBinding((FrameLayout) rootView, rootView.findViewById(R.id.frameContainer),
                rootView.findViewById(R.id.shapeContainer), rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.imageView), rootView.findViewById(R.id.frameOverlay));
    }
}
