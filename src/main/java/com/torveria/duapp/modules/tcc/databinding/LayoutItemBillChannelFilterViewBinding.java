package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemBillChannelFilterViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView labelText;

    /**
     * rootView and labelText are both TextView; the compiler cannot tell them apart if they are
     * passed swapped.
     */
    public LayoutItemBillChannelFilterViewBinding(
            @NonNull TextView rootView,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
