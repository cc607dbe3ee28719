package com.torveria.duapp.common.dialog.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.dialog.view.MaxHeightLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the common dialog's views. All fields are final, marked non-null, and assigned only in the
 * constructor.
 */
public final class DuWidgetCommonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ShapeFrameLayout headerContainer;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ShapeView divider;

    @NonNull
    public final DuImageLoaderView iconImage;

    @NonNull
    public final MaxHeightLinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ShapeTextView leftButton;

    @NonNull
    public final ShapeTextView rightButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * The positional arguments repeat types. rootView and bottomContainer are ConstraintLayouts,
     * leftButton, rightButton and confirmButton are ShapeTextViews, and titleText and messageText
     * are AppCompatTextViews. A call that swaps two of the same type compiles but wires the wrong
     * view, so keep this exact order.
     */
    public DuWidgetCommonDialogBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FrameLayout frameContainer,
                                       @NonNull ShapeFrameLayout headerContainer,
                                       @NonNull AppCompatImageView closeIcon,
                                       @NonNull ShapeView divider,
                                       @NonNull DuImageLoaderView iconImage,
                                       @NonNull MaxHeightLinearLayout contentLayout,
                                       @NonNull ConstraintLayout bottomContainer,
                                       @NonNull ShapeTextView leftButton,
                                       @NonNull ShapeTextView rightButton,
                                       @NonNull AppCompatTextView titleText,
                                       @NonNull ShapeTextView confirmButton,
                                       @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.headerContainer = headerContainer;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.bottomContainer = bottomContainer;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
