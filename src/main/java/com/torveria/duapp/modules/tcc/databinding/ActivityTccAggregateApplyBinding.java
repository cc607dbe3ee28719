/*
 * Binds the aggregate-apply layout: a LinearLayout root, a button text, an agreement CheckBox, a
 * protocol container, a RecyclerView and two protocol texts. The static inflate method inflates
 * the layout, optionally attaches it, finds six views by id and passes them to the constructor.
 * The constructor stores each view under two final fields.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.tcc.R;

public final class ActivityTccAggregateApplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;
    /** The names TccAggregateApplyActivity reads: the same views as the fields above. */
    @NonNull
    public final TextView buttonLayout;
    @NonNull
    public final CheckBox check;
    @NonNull
    public final LinearLayout llProtocol;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvProtocolDesc;

    public ActivityTccAggregateApplyBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull TextView firstTextView, @NonNull CheckBox agreementCheckBox,
                                             @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView,
                                             @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.agreementCheckBox = agreementCheckBox;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        // Each second name is filled from the same parameter as its first name: firstTextView and
        // buttonLayout, agreementCheckBox and check, containerLayout and llProtocol, thirdTextView
        // and tvProtocol, fourthTextView and tvProtocolDesc.
        this.buttonLayout = firstTextView;
        this.check = agreementCheckBox;
        this.llProtocol = containerLayout;
        this.tvProtocol = thirdTextView;
        this.tvProtocolDesc = fourthTextView;
    }

    /**
     * Inflates activity_tcc_aggregate_apply (attached to parent when attachToParent) and binds its
     * views; a missing view fails with its resource name.
     */
    @NonNull
    public static ActivityTccAggregateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tcc_aggregate_apply, parent, false);
        // A null parent with attachToParent true leaves the root unattached instead of throwing.
        // Attachment also happens before the lookups, so the root is already in parent if a
        // missing view throws below.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        int[] ids = {R.id.buttonLayout, R.id.check, R.id.llProtocol, R.id.recyclerView, R.id.tvProtocol, R.id.tvProtocolDesc};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // View.findViewById also matches the view it is called on, so an id placed on the root
            // element would satisfy its lookup.
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Array positions follow ids: buttonLayout goes to firstTextView, check to
        // agreementCheckBox and llProtocol to containerLayout, then recyclerView, tvProtocol and
        // tvProtocolDesc in order.
        return new ActivityTccAggregateApplyBinding((LinearLayout) root, (TextView) views[0], (CheckBox) views[1], (LinearLayout) views[2], (RecyclerView) views[3], (TextView) views[4], (TextView) views[5]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
