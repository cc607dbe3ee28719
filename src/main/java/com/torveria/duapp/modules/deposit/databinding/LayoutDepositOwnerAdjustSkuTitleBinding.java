/*
 * Holds a title and a subtitle text under a LinearLayout root; the constructor stores the three
 * views without checks, and nothing here inflates or looks them up.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositOwnerAdjustSkuTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public LayoutDepositOwnerAdjustSkuTitleBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns rootLayout, a LinearLayout passed as the first constructor argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
