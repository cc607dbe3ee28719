/*
 * Provides typed access to the views of the activity_ali_password_free_un_sign_reason layout,
 * which has a ConstraintLayout root. The inflate overloads create the view tree and hand its root
 * to bind. bind resolves nine children by id in a fixed order and builds the binding. Callers that
 * already hold an inflated tree can call bind directly. A missing child stops binding with a
 * NullPointerException that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAliPasswordFreeUnSignReasonBinding implements ViewBinding {
    /**
     * btnConfirmClose and btnContinueUse are declared with the fully qualified
     * android.widget.TextView, which is the same type as the imported TextView used by the other
     * text fields.
     */
    @NonNull
    public final android.widget.TextView btnConfirmClose;
    @NonNull
    public final android.widget.TextView btnContinueUse;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * separatorView and emptyView are plain Views, so any widget class under their ids is
     * accepted.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final View emptyView;
    /**
     * reasonList is looked up from the root, not from inside reasonListContainer, so the two
     * lookups do not depend on each other.
     */
    @NonNull
    public final ConstraintLayout reasonListContainer;
    @NonNull
    public final RecyclerView reasonList;
    @NonNull
    public final TextView submitText;

    /**
     * The parameter order differs from the field order: the two buttons come last here. Positional
     * callers such as bind must follow this signature.
     */
    public ActivityAliPasswordFreeUnSignReasonBinding(@NonNull ConstraintLayout rootLayout,
                                                      @NonNull TextView titleText,
                                                      @NonNull TextView subtitleText,
                                                      @NonNull View separatorView,
                                                      @NonNull View emptyView,
                                                      @NonNull ConstraintLayout reasonListContainer,
                                                      @NonNull RecyclerView reasonList,
                                                      @NonNull TextView submitText, @NonNull android.widget.TextView btnConfirmClose, @NonNull android.widget.TextView btnContinueUse) {
        this.btnConfirmClose = btnConfirmClose;
        this.btnContinueUse = btnContinueUse;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.emptyView = emptyView;
        this.reasonListContainer = reasonListContainer;
        this.reasonList = reasonList;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with a null parent and no attaching, so the root carries no parent-derived layout
     * params.
     */
    @NonNull
    public static ActivityAliPasswordFreeUnSignReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent before bind, so a failed lookup leaves the inflated root inside
     * parent. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityAliPasswordFreeUnSignReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ali_password_free_un_sign_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById is generic, and its result is assigned straight to the declared type. A
     * view that has the right id but a different class therefore raises ClassCastException at the
     * assignment instead of returning null. Lookups run in the order listed, and the first null
     * decides which id the message names.
     */
    @NonNull
    public static ActivityAliPasswordFreeUnSignReasonBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        View separatorView = ViewBindings.findChildViewById(rootView, R.id.separatorView);
        if (separatorView == null) throw new NullPointerException("Missing required view with ID: separatorView");
        View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
        if (emptyView == null) throw new NullPointerException("Missing required view with ID: emptyView");
        ConstraintLayout reasonListContainer = ViewBindings.findChildViewById(rootView, R.id.reasonListContainer);
        if (reasonListContainer == null) throw new NullPointerException("Missing required view with ID: reasonListContainer");
        RecyclerView reasonList = ViewBindings.findChildViewById(rootView, R.id.reasonList);
        if (reasonList == null) throw new NullPointerException("Missing required view with ID: reasonList");
        TextView submitText = ViewBindings.findChildViewById(rootView, R.id.submitText);
        if (submitText == null) throw new NullPointerException("Missing required view with ID: submitText");
        android.widget.TextView btnConfirmClose = ViewBindings.findChildViewById(rootView, R.id.btnConfirmClose);
        if (btnConfirmClose == null) throw new NullPointerException("Missing required view with ID: btnConfirmClose");
        android.widget.TextView btnContinueUse = ViewBindings.findChildViewById(rootView, R.id.btnContinueUse);
        if (btnContinueUse == null) throw new NullPointerException("Missing required view with ID: btnContinueUse");
        // The cast requires the root element of the layout to be a ConstraintLayout.
        return new ActivityAliPasswordFreeUnSignReasonBinding((ConstraintLayout) rootView, titleText, subtitleText, separatorView, emptyView, reasonListContainer, reasonList, submitText, btnConfirmClose, btnContinueUse);
    }
}
