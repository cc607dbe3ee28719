/*
 * Binds the dialog_order_action_bottom layout: a LinearLayout root with an action container and
 * one TextView. bind finds both children by id and throws NullPointerException naming whichever is
 * missing first; inflate builds the tree and calls bind. The TextView is reachable as both
 * actionText and tvCancel, one object under two names.
 */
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

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView tvCancel;

    /**
     * The root LinearLayout comes first and the nested actionContainer second. Both are
     * LinearLayout, so their order alone decides which one getRoot returns.
     */
    public DialogOrderActionBottomBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.actionContainer = linearLayout2;
        this.actionText = textView;
        this.tvCancel = this.actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogOrderActionBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderActionBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. A true attachToParent adds it to parent afterwards, and
        // then parent must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_order_action_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderActionBottomBinding bind(@NonNull View rootView) {
        View linearLayout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionContainer);
        if (linearLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.actionContainer));
        }
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.actionText));
        }
        return new DialogOrderActionBottomBinding((LinearLayout) rootView, (LinearLayout) linearLayout2View, (TextView) textViewView);
    }
}
