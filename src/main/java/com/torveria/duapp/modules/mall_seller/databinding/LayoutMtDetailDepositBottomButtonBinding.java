package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root. The caller supplies every view, because this class has no bind
 * method to look them up.
 */
public final class LayoutMtDetailDepositBottomButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View bottomView;

    /**
     * Both TextView arguments have the same type, so passing them in swapped order still compiles
     * and binds the wrong views.
     */
    public LayoutMtDetailDepositBottomButtonBinding(@NonNull FrameLayout rootView,
            @NonNull TextView firstText, @NonNull LinearLayout buttonContainer,
            @NonNull TextView secondText, @NonNull View bottomView) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.buttonContainer = buttonContainer;
        this.secondText = secondText;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
