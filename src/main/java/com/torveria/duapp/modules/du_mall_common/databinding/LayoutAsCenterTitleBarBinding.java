package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAsCenterTitleBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * dividerView is typed as plain View, so any view compiles in that slot. titleText must be a
     * TextView and rootView a LinearLayout.
     */
    public LayoutAsCenterTitleBarBinding(@NonNull LinearLayout rootView,
                                          @NonNull View dividerView,
                                          @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
