/*
 * Binds the "more action" dialog of auto-bill installments: a LinearLayout root with one action
 * container and its text. inflate creates the layout, optionally attaches it and calls bind. bind
 * looks up both ids in a loop, throws at the first missing one, and casts the found views into the
 * constructor by array position.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAutoBillInstallmentMoreActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView actionText;

    public DialogAutoBillInstallmentMoreActionBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout actionLayout, @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAutoBillInstallmentMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params. Attaching by hand needs a
        // non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.dialog_auto_bill_installment_more_action, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds dialog_auto_bill_installment_more_action; throws naming the first missing view. */
    @NonNull
    public static DialogAutoBillInstallmentMoreActionBinding bind(@NonNull View rootView) {
        // Position links the ids to the casts below. views[0] comes from actionLayout and becomes
        // a LinearLayout, and views[1] from actionText becomes a TextView; swapping the ids throws
        // ClassCastException.
        int[] ids = {R.id.actionLayout, R.id.actionText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast assumes the layout's top element is a LinearLayout, the same class as
        // actionLayout, so the two must not be confused.
        return new DialogAutoBillInstallmentMoreActionBinding((LinearLayout) rootView, (LinearLayout) views[0], (TextView) views[1]);
    }
}
