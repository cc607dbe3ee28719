/*
 * Binds a LinearLayout-rooted screen: a PinnedHeaderRecyclerView inside a DuSmartLayout, header
 * and footer texts, the llMonthBillEmptyHeader header, and the earlyCollectionLayout block with
 * its text and button. inflate creates the layout and passes it to bind. bind finds ten children
 * by id in a fixed order, fails on the first absent one, and hands the views to the constructor by
 * array index. The fields are set once and never reassigned, so a binding stays tied to one
 * inflated view tree.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import com.torveria.duapp.common.widget.pinnedHeader.PinnedHeaderRecyclerView;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class FragmentBillListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final PinnedHeaderRecyclerView recyclerView;
    @NonNull
    public final DuSmartLayout smartLayout;
    /** The month header shown while the selected month has no bills; holds tvMonth. */
    @NonNull
    public final LinearLayout llMonthBillEmptyHeader;
    /** The early-collection entry, with its message and button texts. */
    @NonNull
    public final ConstraintLayout earlyCollectionLayout;
    @NonNull
    public final TextView tvEarlyCollectionText;
    @NonNull
    public final TextView btnEarlyCollection;

    /**
     * Arguments come in the order of bind's ids array, with footerText right after rootLayout, not
     * in the order the fields are declared. Several parameters share a type (TextView,
     * LinearLayout, ConstraintLayout), so a swap here would compile and still bind the wrong view.
     */
    public FragmentBillListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView footerText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout listContainer,
            @NonNull PinnedHeaderRecyclerView recyclerView,
            @NonNull DuSmartLayout smartLayout,
            @NonNull TextView headerText,
            @NonNull LinearLayout llMonthBillEmptyHeader,
            @NonNull ConstraintLayout earlyCollectionLayout,
            @NonNull TextView tvEarlyCollectionText,
            @NonNull TextView btnEarlyCollection
    ) {
        this.rootLayout = rootLayout;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
        this.llMonthBillEmptyHeader = llMonthBillEmptyHeader;
        this.earlyCollectionLayout = earlyCollectionLayout;
        this.tvEarlyCollectionText = tvEarlyCollectionText;
        this.btnEarlyCollection = btnEarlyCollection;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    @NonNull
    public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so layout params are derived from it. Attaching is done explicitly
        // so that bind always receives the inflated root, never the parent.
        View rootView = inflater.inflate(R.layout.fragment_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds fragment_bill_list; throws naming the first missing view. */
    @NonNull
    public static FragmentBillListBinding bind(@NonNull View rootView) {
        // Ten ids. Index i here pairs with views[i] and with the i-th constructor argument after
        // rootLayout; for example, index 3 is recyclerView, cast to PinnedHeaderRecyclerView.
        int[] ids = {R.id.footerText, R.id.contentLayout, R.id.listContainer, R.id.recyclerView, R.id.smartLayout,
                R.id.headerText, R.id.llMonthBillEmptyHeader, R.id.earlyCollectionLayout, R.id.tvEarlyCollectionText,
                R.id.btnEarlyCollection};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Nothing is returned unless all ten lookups succeed; the message uses the
                // resource name of the first id that was not found.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView itself becomes rootLayout, so the inflated root must be a LinearLayout or the
        // cast throws ClassCastException.
        return new FragmentBillListBinding((LinearLayout) rootView, (TextView) views[0], (ConstraintLayout) views[1],
                (LinearLayout) views[2], (PinnedHeaderRecyclerView) views[3], (DuSmartLayout) views[4], (TextView) views[5],
                (LinearLayout) views[6], (ConstraintLayout) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
