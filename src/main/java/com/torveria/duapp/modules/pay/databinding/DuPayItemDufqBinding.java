/*
 * Binds a pay item whose LinearLayout root holds a PayItemView, an installment area (container,
 * skeleton image, installment view, arrow) and an agreement text with its Group. inflate loads the
 * layout unattached and checks eight children in a fixed order. It then builds the binding from
 * seven of them. The first null lookup ends the chain, and its id is reported in a
 * NullPointerException. getRoot returns the LinearLayout.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.view.CashierInstallmentView;
import com.torveria.duapp.modules.pay.view.PayItemView;

public final class DuPayItemDufqBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clInstallmentRoot;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references at
     * once.
     */
    @NonNull
    public final Group groupAgreement;
    @NonNull
    public final IconFontTextView ifArrow;
    @NonNull
    public final ImageView installmentSkeletonView;
    @NonNull
    public final CashierInstallmentView installmentView;
    @NonNull
    public final PayItemView methodDufqItem;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvAgreeAgreement;

    /**
     * Argument order differs from field declaration order; inflate passes the root first and then
     * the views in lookup order, leaving out divider_du.
     */
    public DuPayItemDufqBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInstallmentRoot, @NonNull Group groupAgreement, @NonNull IconFontTextView ifArrow, @NonNull ImageView installmentSkeletonView, @NonNull CashierInstallmentView installmentView, @NonNull PayItemView methodDufqItem, @NonNull TextView tvAgreeAgreement) {
        this.rootView = rootView;
        this.clInstallmentRoot = clInstallmentRoot;
        this.groupAgreement = groupAgreement;
        this.ifArrow = ifArrow;
        this.installmentSkeletonView = installmentSkeletonView;
        this.installmentView = installmentView;
        this.methodDufqItem = methodDufqItem;
        this.tvAgreeAgreement = tvAgreeAgreement;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Loads the layout with attachToParent false; parent only lends layout params, and callers add
     * getRoot() to a container themselves.
     */
    @NonNull
    public static DuPayItemDufqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.du_pay_item_dufq, parent, false);
        // id is overwritten before each lookup, so when a lookup returns null it still names that
        // view. Example: if the first five views exist but installmentView is null, id equals
        // R.id.installmentView and the message names it.
        int id = R.id.cl_installment_root;
        ConstraintLayout cl_installment_root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cl_installment_root != null) {
            id = R.id.divider_du;
            // divider_du must be present for inflate to succeed, yet no field keeps it.
            View divider_du = ViewBindings.findChildViewById(rootView, id);
            if (divider_du != null) {
                id = R.id.groupAgreement;
                Group groupAgreement = (Group) ViewBindings.findChildViewById(rootView, id);
                if (groupAgreement != null) {
                    id = R.id.ifArrow;
                    IconFontTextView ifArrow = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
                    if (ifArrow != null) {
                        id = R.id.installmentSkeletonView;
                        ImageView installmentSkeletonView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (installmentSkeletonView != null) {
                            id = R.id.installmentView;
                            CashierInstallmentView installmentView = (CashierInstallmentView) ViewBindings.findChildViewById(rootView, id);
                            if (installmentView != null) {
                                // The cast happens before the last two lookups, so a root that is
                                // not a LinearLayout fails with ClassCastException even when later
                                // views are missing.
                                LinearLayout root = (LinearLayout) rootView;
                                id = R.id.method_dufq_item;
                                PayItemView methodDufqItem = (PayItemView) ViewBindings.findChildViewById(rootView, id);
                                if (methodDufqItem != null) {
                                    id = R.id.tvAgreeAgreement;
                                    TextView tvAgreeAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAgreeAgreement != null) {
                                        return new DuPayItemDufqBinding(root, cl_installment_root, groupAgreement, ifArrow, installmentSkeletonView, installmentView, methodDufqItem, tvAgreeAgreement);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check in the chain; every fully successful path has already
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
