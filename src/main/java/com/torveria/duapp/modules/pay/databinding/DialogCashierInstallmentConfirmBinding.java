/*
 * Binds dialog_cashier_installment_confirm. The root must be a ConstraintLayout, and bind resolves
 * thirty children by id, one of which is an included countdown layout bound through
 * LayoutCcPayCountDownBinding. Both inflate overloads inflate the layout and delegate to bind.
 * bind throws NullPointerException naming the first missing id in lookup order; otherwise it
 * passes all views to the constructor. Many parts of the screen appear under two names, such as
 * amountText and ftAmount or confirmButton and tvConfirm. Each name has its own id, so the layout
 * must carry both, and writing to one leaves the other unchanged.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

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
 * Thirty-one final fields, the root plus thirty children; the constructor assigns each one once.
 */
public final class DialogCashierInstallmentConfirmBinding implements ViewBinding {

    /**
     * ftAmount and amountText are both FontText views but are bound under different ids, so they
     * are separate widgets.
     */
    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText ftAmount;
    /**
     * A plain View under id countDownView, distinct from the included layout held by
     * countDownBinding.
     */
    @NonNull
    public final android.view.View countDownView;
    /**
     * Typed as View, while closeIcon is an IconFontTextView bound from a different id; a click
     * listener set on one does not apply to the other.
     */
    @NonNull
    public final android.view.View ivClose;
    @NonNull
    public final android.widget.TextView tvBankName;
    @NonNull
    public final android.widget.TextView tvPayMethod;
    /**
     * An image loader bound under id ivPayMethod, separate from imageLoader.
     */
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivPayMethod;
    /**
     * Typed as plain View, so only View members such as visibility are reachable without a cast.
     */
    @NonNull
    public final android.view.View llInstallmentItemSingle;
    /**
     * A second RecyclerView beside installmentRecyclerView, each bound under its own id; each
     * needs its own adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * tvInstallmentItemSingle, tagViewInstallmentSingle and tvInstallmentItemSingleFee are
     * TextViews under three distinct ids, so the XML must declare each as a TextView or a
     * subclass.
     */
    @NonNull
    public final android.widget.TextView tvInstallmentItemSingle;
    @NonNull
    public final android.widget.TextView tagViewInstallmentSingle;
    @NonNull
    public final android.widget.TextView tvInstallmentItemSingleFee;
    /**
     * A TextView separate from the ShapeTextView in confirmButton; both ids must exist in the
     * layout.
     */
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvAgreement;
    /**
     * Typed as plain View, unlike contentFrame and the root, which carry layout types.
     */
    @NonNull
    public final android.view.View sclDialogContent;
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding produced by LayoutCcPayCountDownBinding.bind from the child with id
     * countDownBinding, so its fields point inside that included subtree.
     */
    @NonNull
    public final LayoutCcPayCountDownBinding countDownBinding;

    /**
     * The FrameLayout bound under id contentFrame; it is not the root.
     */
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
     * Takes thirty-one views in the order bind supplies them: the root, the sixteen long-named
     * views ending with noteText, then the fourteen short-prefixed ones starting with ftAmount.
     * Parameter order differs from field order, so a direct caller must follow this signature.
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
        @NonNull TextView noteText, @NonNull com.torveria.duapp.common.widget.font.FontText ftAmount, @NonNull android.view.View countDownView, @NonNull android.view.View ivClose, @NonNull android.widget.TextView tvBankName, @NonNull android.widget.TextView tvPayMethod, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivPayMethod, @NonNull android.view.View llInstallmentItemSingle, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvInstallmentItemSingle, @NonNull android.widget.TextView tagViewInstallmentSingle, @NonNull android.widget.TextView tvInstallmentItemSingleFee, @NonNull android.widget.TextView tvConfirm, @NonNull android.widget.TextView tvAgreement, @NonNull android.view.View sclDialogContent) {
        // Stores each argument under its own name, with no null checks; the order of assignments
        // has no effect.
        this.ftAmount = ftAmount;
        this.countDownView = countDownView;
        this.ivClose = ivClose;
        this.tvBankName = tvBankName;
        this.tvPayMethod = tvPayMethod;
        this.ivPayMethod = ivPayMethod;
        this.llInstallmentItemSingle = llInstallmentItemSingle;
        this.recyclerView = recyclerView;
        this.tvInstallmentItemSingle = tvInstallmentItemSingle;
        this.tagViewInstallmentSingle = tagViewInstallmentSingle;
        this.tvInstallmentItemSingleFee = tvInstallmentItemSingleFee;
        this.tvConfirm = tvConfirm;
        this.tvAgreement = tvAgreement;
        this.sclDialogContent = sclDialogContent;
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
        // Returns the ConstraintLayout captured by bind, not the content frame or any nested root.
        return rootView;
    }

    @NonNull
    public static DialogCashierInstallmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCashierInstallmentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false takes layout params from parent without adding
        // the view, and returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_cashier_installment_confirm, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCashierInstallmentConfirmBinding bind(@NonNull View rootView) {
        // The include root is fetched as a plain View first, so its absence is reported under id
        // countDownBinding before the nested bind runs.
        View countDownBindingView = ViewBindings.findChildViewById(rootView, R.id.countDownBinding);
        if (countDownBindingView == null) throw new NullPointerException("Missing required view with ID: countDownBinding");
        // The nested bind is given only the include root, so its own lookups search that subtree
        // and not the whole dialog.
        LayoutCcPayCountDownBinding countDownBinding = LayoutCcPayCountDownBinding.bind(countDownBindingView);
        // Each later lookup is checked immediately, so when two ids are missing, the one earlier
        // in this sequence is named in the message.
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
        if (contentFrame == null) throw new NullPointerException("Missing required view with ID: contentFrame");
        FontText amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
        if (amountText == null) throw new NullPointerException("Missing required view with ID: amountText");
        IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        DuImageLoaderView imageLoader = ViewBindings.findChildViewById(rootView, R.id.imageLoader);
        if (imageLoader == null) throw new NullPointerException("Missing required view with ID: imageLoader");
        ShapeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
        if (bottomLayout == null) throw new NullPointerException("Missing required view with ID: bottomLayout");
        RecyclerView installmentRecyclerView = ViewBindings.findChildViewById(rootView, R.id.installmentRecyclerView);
        if (installmentRecyclerView == null) throw new NullPointerException("Missing required view with ID: installmentRecyclerView");
        ShapeConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.infoLayout);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: infoLayout");
        ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: cancelButton");
        TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tipText);
        if (tipText == null) throw new NullPointerException("Missing required view with ID: tipText");
        DuIconsTextView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrowIcon);
        if (arrowIcon == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        TextView feeText = ViewBindings.findChildViewById(rootView, R.id.feeText);
        if (feeText == null) throw new NullPointerException("Missing required view with ID: feeText");
        TextView noteText = ViewBindings.findChildViewById(rootView, R.id.noteText);
        if (noteText == null) throw new NullPointerException("Missing required view with ID: noteText");
        // findChildViewById is generic, and the declared type here sets what its result is cast
        // to. A widget of another class under this id throws ClassCastException at this assignment
        // instead of returning null.
        com.torveria.duapp.common.widget.font.FontText ftAmount = ViewBindings.findChildViewById(rootView, R.id.ftAmount);
        if (ftAmount == null) throw new NullPointerException("Missing required view with ID: ftAmount");
        android.view.View countDownView = ViewBindings.findChildViewById(rootView, R.id.countDownView);
        if (countDownView == null) throw new NullPointerException("Missing required view with ID: countDownView");
        android.view.View ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: ivClose");
        android.widget.TextView tvBankName = ViewBindings.findChildViewById(rootView, R.id.tvBankName);
        if (tvBankName == null) throw new NullPointerException("Missing required view with ID: tvBankName");
        android.widget.TextView tvPayMethod = ViewBindings.findChildViewById(rootView, R.id.tvPayMethod);
        if (tvPayMethod == null) throw new NullPointerException("Missing required view with ID: tvPayMethod");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivPayMethod = ViewBindings.findChildViewById(rootView, R.id.ivPayMethod);
        if (ivPayMethod == null) throw new NullPointerException("Missing required view with ID: ivPayMethod");
        android.view.View llInstallmentItemSingle = ViewBindings.findChildViewById(rootView, R.id.llInstallmentItemSingle);
        if (llInstallmentItemSingle == null) throw new NullPointerException("Missing required view with ID: llInstallmentItemSingle");
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.widget.TextView tvInstallmentItemSingle = ViewBindings.findChildViewById(rootView, R.id.tvInstallmentItemSingle);
        if (tvInstallmentItemSingle == null) throw new NullPointerException("Missing required view with ID: tvInstallmentItemSingle");
        android.widget.TextView tagViewInstallmentSingle = ViewBindings.findChildViewById(rootView, R.id.tagViewInstallmentSingle);
        if (tagViewInstallmentSingle == null) throw new NullPointerException("Missing required view with ID: tagViewInstallmentSingle");
        android.widget.TextView tvInstallmentItemSingleFee = ViewBindings.findChildViewById(rootView, R.id.tvInstallmentItemSingleFee);
        if (tvInstallmentItemSingleFee == null) throw new NullPointerException("Missing required view with ID: tvInstallmentItemSingleFee");
        // Declared as TextView, unlike the View-typed fields around it, so the widget under id
        // tvConfirm must be a TextView or a subclass.
        android.widget.TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
        if (tvConfirm == null) throw new NullPointerException("Missing required view with ID: tvConfirm");
        android.widget.TextView tvAgreement = ViewBindings.findChildViewById(rootView, R.id.tvAgreement);
        if (tvAgreement == null) throw new NullPointerException("Missing required view with ID: tvAgreement");
        android.view.View sclDialogContent = ViewBindings.findChildViewById(rootView, R.id.sclDialogContent);
        if (sclDialogContent == null) throw new NullPointerException("Missing required view with ID: sclDialogContent");
        // Argument order must match the constructor exactly. Swapping two arguments of the same
        // type, such as titleText and subtitleText, would still compile but would bind the wrong
        // views. The cast throws ClassCastException if the root tag is not a ConstraintLayout.
        return new DialogCashierInstallmentConfirmBinding((ConstraintLayout) rootView, countDownBinding, contentFrame, amountText, closeIcon, imageLoader, bottomLayout, installmentRecyclerView, infoLayout, confirmButton, titleText, subtitleText, cancelButton, tipText, arrowIcon, feeText, noteText, ftAmount, countDownView, ivClose, tvBankName, tvPayMethod, ivPayMethod, llInstallmentItemSingle, recyclerView, tvInstallmentItemSingle, tagViewInstallmentSingle, tvInstallmentItemSingleFee, tvConfirm, tvAgreement, sclDialogContent);
    }
}
