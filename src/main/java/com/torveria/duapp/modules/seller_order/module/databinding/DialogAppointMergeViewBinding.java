/*
 * Inflates or wraps the merge dialog layout and exposes its list and text views through a
 * two-stage bind. bind first finds recyclerView, firstTextView and secondTextView and passes them
 * to the constructor. It then looks up tvDesc, tvMergeTime and rvProduct and assigns them straight
 * into the new object. Every lookup throws a NullPointerException naming its id when absent. A
 * binding created only through the constructor therefore has the last three fields null.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogAppointMergeViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    /**
     * These three fields are not final and are written by bind after construction. They are
     * non-null only on bindings returned from bind or inflate.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvDesc;
    @androidx.annotation.NonNull
    public android.widget.TextView tvMergeTime;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvProduct;

    public DialogAppointMergeViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static DialogAppointMergeViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogAppointMergeViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the layout parameters. Attaching
        // happens next and requires a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_appoint_merge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogAppointMergeViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups return plain Views that are cast only when the constructor is called, so a wrong
        // class surfaces as ClassCastException on that line.
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        // The root must be a LinearLayout for this cast to succeed.
        DialogAppointMergeViewBinding binding = new DialogAppointMergeViewBinding((android.widget.LinearLayout) rootView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) firstTextViewView, (android.widget.TextView) secondTextViewView);
        // The remaining views are found only once the constructor views are all present, so a
        // missing tvDesc is reported only after those three passed.
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        if (binding.tvDesc == null) throw new NullPointerException("Missing required view with ID: tvDesc");
        binding.tvMergeTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMergeTime);
        if (binding.tvMergeTime == null) throw new NullPointerException("Missing required view with ID: tvMergeTime");
        binding.rvProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvProduct);
        if (binding.rvProduct == null) throw new NullPointerException("Missing required view with ID: rvProduct");
        return binding;
    }
}
