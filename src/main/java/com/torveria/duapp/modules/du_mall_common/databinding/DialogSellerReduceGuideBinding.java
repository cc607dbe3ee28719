package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSellerReduceGuideBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Both layouts are LinearLayouts. The first argument is the root returned by getRoot, the
     * second is contentContainer. A swap still compiles.
     */
    public DialogSellerReduceGuideBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.contentContainer = linearLayout2;
        this.guideText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
