/*
 * Holds a ConstraintLayout root, four TriangleView arrows, an inner ConstraintLayout bubble
 * container and a ShapeTextView hint. It has no inflate or bind factory, so a caller must find the
 * views and pass them to the constructor itself.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.TriangleView;

public final class LayoutCommonHintBubbleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TriangleView arrowTop;

    @NonNull
    public final TriangleView arrowBottom;

    @NonNull
    public final TriangleView arrowLeft;

    @NonNull
    public final TriangleView arrowRight;

    @NonNull
    public final ConstraintLayout bubbleContainer;

    @NonNull
    public final ShapeTextView hintText;

    /**
     * The four arrow parameters share the TriangleView type, so only their order keeps top,
     * bottom, left and right on the matching fields.
     */
    public LayoutCommonHintBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TriangleView arrowTop, @NonNull TriangleView arrowBottom,
            @NonNull TriangleView arrowLeft, @NonNull TriangleView arrowRight,
            @NonNull ConstraintLayout bubbleContainer, @NonNull ShapeTextView hintText) {
        this.rootView = rootView;
        this.arrowTop = arrowTop;
        this.arrowBottom = arrowBottom;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.bubbleContainer = bubbleContainer;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer root, not bubbleContainer.
        return rootView;
    }

}
