/*
 * Binds dialog_keep_label_layout: a ConstraintLayout root holding a FlowLayoutView, a label
 * TextView and a LinearLayout under id flowLayout. Both inflate overloads delegate to bind. bind
 * resolves the three ids in order and throws NullPointerException naming the first one that is
 * missing.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.FlowLayoutView;

public final class DialogKeepLabelLayoutBinding implements ViewBinding {

    /**
     * A LinearLayout under id flowLayout, separate from labelFlowLayout, which is bound under its
     * own id; children added to one do not appear in the other.
     */
    @NonNull
    public final android.widget.LinearLayout flowLayout;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FlowLayoutView labelFlowLayout;

    @NonNull
    public final TextView labelText;

    /**
     * The root comes first and flowLayout last, in the same order bind passes them; the arguments
     * are stored without checks.
     */
    public DialogKeepLabelLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FlowLayoutView labelFlowLayout,
        @NonNull TextView labelText, @NonNull android.widget.LinearLayout flowLayout) {
        this.flowLayout = flowLayout;
        this.rootView = rootView;
        this.labelFlowLayout = labelFlowLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKeepLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKeepLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false applies parent's layout params and
        // returns the layout root itself.
        View root = inflater.inflate(R.layout.dialog_keep_label_layout, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKeepLabelLayoutBinding bind(@NonNull View rootView) {
        // A view of another class under this id throws ClassCastException at this assignment,
        // because the generic result is cast to FlowLayoutView.
        FlowLayoutView labelFlowLayout = ViewBindings.findChildViewById(rootView, R.id.labelFlowLayout);
        if (labelFlowLayout == null) throw new NullPointerException("Missing required view with ID: labelFlowLayout");
        TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: labelText");
        android.widget.LinearLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flowLayout);
        if (flowLayout == null) throw new NullPointerException("Missing required view with ID: flowLayout");
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new DialogKeepLabelLayoutBinding((ConstraintLayout) rootView, labelFlowLayout, labelText, flowLayout);
    }
}
