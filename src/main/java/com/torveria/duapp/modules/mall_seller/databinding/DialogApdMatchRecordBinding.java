/*
 * Binds the dialog_apd_match_record layout: a ConstraintLayout root and one RecyclerView found by
 * ID. inflate expands the layout and calls bind. bind throws NullPointerException if the
 * recyclerRecord ID is absent and otherwise returns a binding holding both views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogApdMatchRecordBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final RecyclerView recyclerRecord;

   /**
    * Both fields are assigned once. getRoot hands back rootLayout, never recyclerRecord.
    */
   public DialogApdMatchRecordBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull RecyclerView recyclerRecord) {
       this.rootLayout = rootLayout;
       this.recyclerRecord = recyclerRecord;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    /**
     * Passing parent only sets the root's layout params; the root is attached only when
     * attachToParent is true, and a null parent with true throws at addView.
     */
    @NonNull
    public static DialogApdMatchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_apd_match_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApdMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * findChildViewById searches below rootView only, so a root that itself carries the
     * recyclerRecord ID still counts as absent and throws.
     */
    @NonNull
    public static DialogApdMatchRecordBinding bind(@NonNull View rootView) {
        RecyclerView recyclerRecord = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerRecord);
        if (recyclerRecord == null) throw new NullPointerException("Missing required view with ID: recyclerRecord");
        // A root that is not a ConstraintLayout fails this cast with ClassCastException after the
        // lookup has passed.
        return new DialogApdMatchRecordBinding((ConstraintLayout) rootView, recyclerRecord);
    }
}
