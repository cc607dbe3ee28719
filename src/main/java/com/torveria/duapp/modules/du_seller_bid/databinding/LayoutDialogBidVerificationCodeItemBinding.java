/*
 * Binds one selectable row. The ConstraintLayout root holds a required MallCheckBoxView and
 * TextView, plus two views looked up without checks. Both inflate overloads end in bind, which
 * throws naming the first absent required id and then fills the unchecked fields, leaving null
 * where an id is not found.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class LayoutDialogBidVerificationCodeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * checkBox and the unchecked checkbox field differ only in letter case. They are looked up
     * under two separate ids, checkBox and checkbox, and each holds whichever view carries its own
     * id.
     */
    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final TextView codeText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvName;

    public LayoutDialogBidVerificationCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull MallCheckBoxView checkBox, @NonNull TextView codeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.codeText = codeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogBidVerificationCodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogBidVerificationCodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive the root's layout parameters. Attach is false so the
        // root returns for bind, and a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_dialog_bid_verification_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogBidVerificationCodeItemBinding bind(@NonNull View rootView) {
        MallCheckBoxView checkBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        TextView codeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.codeText);
        if (codeText == null) throw new NullPointerException("Missing required view with ID: codeText");
        LayoutDialogBidVerificationCodeItemBinding binding = new LayoutDialogBidVerificationCodeItemBinding((ConstraintLayout) rootView, checkBox, codeText);
        // These lookups do not throw; a layout lacking either id yields null in that field.
        binding.checkbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkbox);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        return binding;
    }
}
