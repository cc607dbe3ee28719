/*
 * Binds the dialog_cancel_reservation_reason_view layout: a ShapeLinearLayout root with two icon
 * font views, a RecyclerView of reasons, and cancel and confirm buttons. inflate produces the
 * root, and bind looks up five children by id in a fixed order. bind throws on the first missing
 * child, then passes the views to the constructor. A second set of five fields refers to the same
 * views, one alias each.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogCancelReservationReasonViewBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final IconFontTextView helpIcon;

    /** The same views under the ids their users read. */
    @NonNull
    public final IconFontTextView imgBack;
    @NonNull
    public final IconFontTextView imgClose;
    @NonNull
    public final RecyclerView rvReason;
    @NonNull
    public final ShapeTextView tvCancel;
    @NonNull
    public final ShapeTextView tvConfirm;

    /**
     * The parameters run closeIcon, helpIcon, reasonList, cancelButton, confirmButton, matching
     * bind's lookup order. A sixth view would need a parameter, a lookup and possibly an alias.
     */
    public DialogCancelReservationReasonViewBinding(@NonNull ShapeLinearLayout rootLayout,
                                                    @NonNull IconFontTextView closeIcon,
                                                    @NonNull IconFontTextView helpIcon,
                                                    @NonNull RecyclerView reasonList,
                                                    @NonNull ShapeTextView cancelButton,
                                                    @NonNull ShapeTextView confirmButton) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.reasonList = reasonList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        // imgBack refers to the helpIcon view and imgClose to closeIcon. The other three aliases
        // pair by role: rvReason is reasonList, and tvCancel and tvConfirm are the two buttons.
        this.imgBack = this.helpIcon;
        this.imgClose = this.closeIcon;
        this.rvReason = this.reasonList;
        this.tvCancel = this.cancelButton;
        this.tvConfirm = this.confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCancelReservationReasonViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelReservationReasonViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root that bind needs. addView
        // attaches it only when attachToParent is true, and a null parent then throws a
        // NullPointerException.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_cancel_reservation_reason_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelReservationReasonViewBinding bind(@NonNull View rootView) {
        // Lookups search the root's subtree. If closeIcon is absent, the error names closeIcon and
        // none of the later ids are tried.
        View closeIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeIcon));
        }
        View helpIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.helpIcon);
        if (helpIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.helpIcon));
        }
        View reasonListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.reasonList);
        if (reasonListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.reasonList));
        }
        View cancelButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelButton);
        if (cancelButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cancelButton));
        }
        View confirmButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.confirmButton));
        }
        // The root must be a ShapeLinearLayout, each icon an IconFontTextView, the list a
        // RecyclerView and both buttons ShapeTextViews, or ClassCastException is thrown.
        return new DialogCancelReservationReasonViewBinding((ShapeLinearLayout) rootView, (IconFontTextView) closeIconView, (IconFontTextView) helpIconView, (RecyclerView) reasonListView, (ShapeTextView) cancelButtonView, (ShapeTextView) confirmButtonView);
    }
}
