package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Count-down binding: a LinearLayout root holding the countDownText TextView.
 */
public final class LayoutCountDownViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView countDownText;

    public LayoutCountDownViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countDownText) {
        this.rootView = rootView;
        this.countDownText = countDownText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
