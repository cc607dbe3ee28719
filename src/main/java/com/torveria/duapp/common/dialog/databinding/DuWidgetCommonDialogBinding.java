/*
 * Holds typed references to the views of a shared dialog layout rooted in a ConstraintLayout.
 * These include a top area with a close icon and aura background and image, a content column, a
 * bottom area with three ShapeTextView buttons, and title and content texts. getRoot returns the
 * stored root.
 */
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

public final class DuWidgetCommonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ShapeFrameLayout flTop;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * ivTopAuraBackground is a ShapeView and ivTopAuraImage a DuImageLoaderView; the constructor
     * fills them from its fifth and sixth arguments.
     */
    @NonNull
    public final ShapeView ivTopAuraBackground;

    @NonNull
    public final DuImageLoaderView ivTopAuraImage;

    @NonNull
    public final MaxHeightLinearLayout llDialogRoot;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * tvCancel, tvComplete and tvSure are filled from the ninth, tenth and twelfth constructor
     * arguments, with tvContent taking the eleventh in between.
     */
    @NonNull
    public final ShapeTextView tvCancel;

    @NonNull
    public final ShapeTextView tvComplete;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final ShapeTextView tvSure;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments are stored by position, not by name. divider fills ivTopAuraBackground, iconImage
     * fills ivTopAuraImage and contentLayout fills llDialogRoot, while leftButton and rightButton
     * fill tvCancel and tvComplete. titleText fills tvContent, confirmButton fills tvSure and
     * messageText fills tvTitle, so the view meant for tvTitle must be passed last.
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
        this.flContent = frameContainer;
        this.flTop = headerContainer;
        this.ivClose = closeIcon;
        this.ivTopAuraBackground = divider;
        this.ivTopAuraImage = iconImage;
        this.llDialogRoot = contentLayout;
        this.clBottom = bottomContainer;
        this.tvCancel = leftButton;
        this.tvComplete = rightButton;
        this.tvContent = titleText;
        this.tvSure = confirmButton;
        this.tvTitle = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
