package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * More action dialog binding. rootLayout and actionLayout are both LinearLayout, so passing them
 * swapped compiles yet makes getRoot return the wrong layout.
 */
public final class DialogAutoBillInstallmentMoreActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView actionText;

    public DialogAutoBillInstallmentMoreActionBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout actionLayout, @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
