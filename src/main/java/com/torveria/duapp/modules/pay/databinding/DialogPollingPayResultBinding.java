package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Also held inside DialogPaySelectorBinding as pollingBinding.
 */
public final class DialogPollingPayResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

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

    /**
     * rootView and resultLayout are both ConstraintLayout. Pass them in this order, or getRoot
     * returns resultLayout instead.
     */
    public DialogPollingPayResultBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout resultLayout,
        @NonNull DuImageLoaderView resultImage,
        @NonNull TextView titleText,
        @NonNull TextView messageText,
        @NonNull TextView actionText
    ) {
        this.rootView = rootView;
        this.resultLayout = resultLayout;
        this.resultImage = resultImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
