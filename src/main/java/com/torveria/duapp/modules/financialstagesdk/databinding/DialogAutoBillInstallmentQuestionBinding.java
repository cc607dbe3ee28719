package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Question dialog binding. rootLayout and contentLayout are both LinearLayout, and getRoot returns
 * rootLayout. Swapping them at construction compiles but hands back the wrong view as root.
 */
public final class DialogAutoBillInstallmentQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView questionText;

    public DialogAutoBillInstallmentQuestionBinding(@NonNull LinearLayout rootLayout,
            @NonNull IconFontTextView iconText, @NonNull LinearLayout contentLayout,
            @NonNull TextView questionText) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.contentLayout = contentLayout;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
