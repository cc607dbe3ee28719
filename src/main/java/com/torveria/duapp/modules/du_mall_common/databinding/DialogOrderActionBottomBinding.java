package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogOrderActionBottomBinding implements ViewBinding {

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Both layouts are LinearLayouts. The first argument is the root returned by getRoot, the
     * second is actionContainer. A swap still compiles.
     */
    public DialogOrderActionBottomBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.actionContainer = linearLayout2;
        this.actionText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
