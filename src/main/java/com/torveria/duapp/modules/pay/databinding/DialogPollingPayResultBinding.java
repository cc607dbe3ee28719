/*
 * Binds dialog_polling_pay_result: a ConstraintLayout root holding a nested result
 * ConstraintLayout, a result image and four text views. It can be inflated on its own through
 * inflate. It also serves as the nested pollingBinding that DialogPaySelectorBinding builds by
 * calling bind on an included view, so that included root must also be a ConstraintLayout.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogPollingPayResultBinding implements ViewBinding {

    /**
     * Returned by getRoot; when built from DialogPaySelectorBinding, this is the include root, not
     * the selector dialog.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An inner ConstraintLayout bound under id resultLayout, separate from rootView even though
     * both have the same type.
     */
    @NonNull
    public final ConstraintLayout resultLayout;

    @NonNull
    public final DuImageLoaderView resultImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    /** The seconds left of the result poll (PayPollTimer). */
    @NonNull
    public final TextView countDownText;

    /**
     * Stores the root and six children as given; bind supplies them in this order after checking
     * each one.
     */
    public DialogPollingPayResultBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout resultLayout,
        @NonNull DuImageLoaderView resultImage,
        @NonNull TextView titleText,
        @NonNull TextView messageText,
        @NonNull TextView actionText,
        @NonNull TextView countDownText
    ) {
        this.rootView = rootView;
        this.resultLayout = resultLayout;
        this.resultImage = resultImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.countDownText = countDownText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPollingPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPollingPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false takes its layout params without adding the view.
        View root = inflater.inflate(R.layout.dialog_polling_pay_result, parent, false);
        // A true value requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPollingPayResultBinding bind(@NonNull View rootView) {
        // Lookups search only below rootView, so when called on an include they never reach views
        // outside it.
        ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, R.id.resultLayout);
        if (resultLayout == null) throw new NullPointerException("Missing required view with ID: resultLayout");
        DuImageLoaderView resultImage = ViewBindings.findChildViewById(rootView, R.id.resultImage);
        if (resultImage == null) throw new NullPointerException("Missing required view with ID: resultImage");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: messageText");
        TextView actionText = ViewBindings.findChildViewById(rootView, R.id.actionText);
        if (actionText == null) throw new NullPointerException("Missing required view with ID: actionText");
        TextView countDownText = ViewBindings.findChildViewById(rootView, R.id.countDownText);
        if (countDownText == null) throw new NullPointerException("Missing required view with ID: countDownText");
        // When reached from DialogPaySelectorBinding, rootView is the include, so that include's
        // root tag decides whether this cast succeeds.
        return new DialogPollingPayResultBinding((ConstraintLayout) rootView, resultLayout, resultImage, titleText, messageText, actionText, countDownText);
    }
}
