/*
 * Binds activity_deposit_instruction. inflate builds the view tree and hands its root to bind,
 * which looks up an inner LinearLayout and a TextView and stores them. Each of these two views can
 * also be reached under a second field name, and both names hold the same object.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDepositInstructionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvTips;

    public ActivityDepositInstructionBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull LinearLayout linearLayout,
                                             @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
        // The alias is assigned after the primary field, so llContent and linearLayout are one
        // reference, and a property set through either is seen through the other.
        this.llContent = this.linearLayout;
        this.tvTips = this.textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDepositInstructionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false stops the inflater from attaching the root itself,
        // so the root is added at most once, in the branch below. That branch needs a non-null
        // parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_deposit_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_deposit_instruction's views (ids are the field names). */
    @NonNull
    public static ActivityDepositInstructionBinding bind(@NonNull View rootView) {
        return new ActivityDepositInstructionBinding((LinearLayout) rootView, (LinearLayout) rootView.findViewById(com.melnetec.seller.R.id.linearLayout), (TextView) rootView.findViewById(com.melnetec.seller.R.id.textView));
    }
}
