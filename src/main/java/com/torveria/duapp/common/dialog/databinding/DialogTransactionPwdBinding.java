/*
 * Holds typed references to the views of a transaction password dialog rooted in a FrameLayout.
 * These are the grid password input, a close icon, an inner container, title and subtitle texts,
 * and a forgotten-password text.
 */
package com.torveria.duapp.common.dialog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView;

public final class DialogTransactionPwdBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FsGridPasswordView passwordView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView forgetPwdText;

    /**
     * Each parameter is copied into the field of the same name, so the argument order matches the
     * field declaration order; nothing is inflated or checked here.
     */
    public DialogTransactionPwdBinding(@NonNull FrameLayout rootView, @NonNull FsGridPasswordView passwordView, @NonNull ImageView closeIcon,
                                       @NonNull FrameLayout contentContainer, @NonNull TextView titleText, @NonNull TextView subtitleText,
                                       @NonNull TextView forgetPwdText) {
        this.rootView = rootView;
        this.passwordView = passwordView;
        this.closeIcon = closeIcon;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.forgetPwdText = forgetPwdText;
    }

    /**
     * Returns the FrameLayout passed first to the constructor, which is the view to attach as the
     * dialog content.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
