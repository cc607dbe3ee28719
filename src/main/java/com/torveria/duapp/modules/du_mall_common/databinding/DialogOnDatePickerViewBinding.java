/*
 * Binds the dialog_on_date_picker_view layout: a LinearLayout root holding two RecyclerViews found
 * by id as startDateList and endDateList. inflate creates the tree and defers to bind, which
 * throws if either list is absent. The two lists are also exposed as datePicker and timePicker,
 * which hold the same objects rather than copies.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogOnDatePickerViewBinding implements ViewBinding {

    @NonNull
    public final RecyclerView endDateList;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView startDateList;

    /** The same view under the name the dialog reads. */
    @NonNull
    public final RecyclerView datePicker;

    /** The same view under the name the dialog reads. */
    @NonNull
    public final RecyclerView timePicker;

    /**
     * The two RecyclerView arguments bind by position: the first becomes startDateList and
     * datePicker, and the second becomes endDateList and timePicker.
     */
    public DialogOnDatePickerViewBinding(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootLayout = linearLayout;
        this.startDateList = recyclerView;
        this.endDateList = recyclerView2;
        this.datePicker = this.startDateList;
        this.timePicker = this.endDateList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogOnDatePickerViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnDatePickerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is added to parent below only when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_on_date_picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnDatePickerViewBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order, so the first id not found is the one named in the
        // thrown NullPointerException.
        View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.startDateList);
        if (recyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.startDateList));
        }
        View recyclerView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.endDateList);
        if (recyclerView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.endDateList));
        }
        return new DialogOnDatePickerViewBinding((LinearLayout) rootView, (RecyclerView) recyclerViewView, (RecyclerView) recyclerView2View);
    }
}
