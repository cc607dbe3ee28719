package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binds this dialog: seventeen final references, set once by the constructor and never reassigned.
 */
public final class DialogCashierInstallmentConfirmBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a nested binding, not a view. Read the countdown views through it.
     */
    @NonNull
    public final LayoutCcPayCountDownBinding countDownBinding;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FontText amountText;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final DuImageLoaderView imageLoader;

    @NonNull
    public final ShapeConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerView installmentRecyclerView;

    @NonNull
    public final ShapeConstraintLayout infoLayout;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final DuIconsTextView arrowIcon;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView noteText;

    /**
     * Seventeen positional arguments: five TextView, two ShapeTextView and two
     * ShapeConstraintLayout. Swapping two of the same type still compiles but binds each field to
     * the other's view.
     */
    public DialogCashierInstallmentConfirmBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LayoutCcPayCountDownBinding countDownBinding,
        @NonNull FrameLayout contentFrame,
        @NonNull FontText amountText,
        @NonNull IconFontTextView closeIcon,
        @NonNull DuImageLoaderView imageLoader,
        @NonNull ShapeConstraintLayout bottomLayout,
        @NonNull RecyclerView installmentRecyclerView,
        @NonNull ShapeConstraintLayout infoLayout,
        @NonNull ShapeTextView confirmButton,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ShapeTextView cancelButton,
        @NonNull TextView tipText,
        @NonNull DuIconsTextView arrowIcon,
        @NonNull TextView feeText,
        @NonNull TextView noteText
    ) {
        // Nothing here checks for null. @NonNull only informs lint and callers.
        this.rootView = rootView;
        this.countDownBinding = countDownBinding;
        this.contentFrame = contentFrame;
        this.amountText = amountText;
        this.closeIcon = closeIcon;
        this.imageLoader = imageLoader;
        this.bottomLayout = bottomLayout;
        this.installmentRecyclerView = installmentRecyclerView;
        this.infoLayout = infoLayout;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.tipText = tipText;
        this.arrowIcon = arrowIcon;
        this.feeText = feeText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
