package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class LayoutAddressPreferenceDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final RecyclerView addressList;

    /**
     * rootView and titleLayout are both LinearLayout, so the root must be the first argument.
     * marqueeText and addressList have distinct types and cannot be swapped by mistake.
     */
    public LayoutAddressPreferenceDialogBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout titleLayout,
                                                 @NonNull MarqueeTextView marqueeText,
                                                 @NonNull RecyclerView addressList) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.marqueeText = marqueeText;
        this.addressList = addressList;
    }

    /**
     * Returns the outer LinearLayout. titleLayout is a separate field and is not what callers get
     * here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
