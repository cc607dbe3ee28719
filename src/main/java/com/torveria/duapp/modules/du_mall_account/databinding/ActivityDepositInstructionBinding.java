package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root and the inner container are both LinearLayout, so passing them in the wrong order still
 * compiles.
 */
public final class ActivityDepositInstructionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;

    public ActivityDepositInstructionBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull LinearLayout linearLayout,
                                             @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, never the inner linearLayout.
        return rootLayout;
    }
}
