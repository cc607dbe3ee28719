/*
 * Binds the phone code base layout, whose root is a PlaceholderLayout holding a CodeEditText, a
 * top View and four text views for title, subtitle, timer and error. bind looks up the children
 * one by one inside a labelled block. Each miss breaks out to a single throw, and a binding is
 * returned only when all six are found.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.tcc.phone.base.CodeEditText;

public final class ActivityTccPhoneCodeBaseBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout rootLayout;

    @NonNull
    public final CodeEditText codeEditText;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView titleTextView;

    public ActivityTccPhoneCodeBaseBinding(@NonNull PlaceholderLayout rootLayout,
                                            @NonNull CodeEditText codeEditText, @NonNull View topView,
                                            @NonNull TextView errorTextView, @NonNull TextView subTitleTextView,
                                            @NonNull TextView timeTextView, @NonNull TextView titleTextView) {
        this.rootLayout = rootLayout;
        this.codeEditText = codeEditText;
        this.topView = topView;
        this.errorTextView = errorTextView;
        this.subTitleTextView = subTitleTextView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTccPhoneCodeBaseBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child view for the error message.
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it still names the lookup that
            // failed. For example, if the CodeEditText is found but R.id.top is not, the message
            // names the top resource.
            id = R.id.codeEditText;
            CodeEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            // The root is cast only after the first child is found, so a root of the wrong type
            // throws ClassCastException here rather than the missing-view error.
            PlaceholderLayout rootLayout = (PlaceholderLayout) rootView;
            id = R.id.top;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            // When several views are absent, the lookup order in this block, not the constructor
            // order, decides which one is reported.
            id = R.id.tvSubTile;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ActivityTccPhoneCodeBaseBinding(rootLayout, codeEditText, topView,
                    errorTextView, subTitleTextView, timeTextView, titleTextView);
        }
        // This local missingId shares its name with the label above, but Java keeps labels in a
        // separate namespace, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
