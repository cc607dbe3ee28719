package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.FlowLayout2;

/**
 * Holds the root, labelFlowLayout and labelText. All three are final and set only by the
 * constructor.
 */
public final class DialogKeepLabelLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FlowLayout2 labelFlowLayout;

    @NonNull
    public final TextView labelText;

    public DialogKeepLabelLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FlowLayout2 labelFlowLayout,
        @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.labelFlowLayout = labelFlowLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
