package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Keeps the date, status and result views of one match-record row.
 */
public final class LayoutMatchRecordItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ShapeTextView statusText;
    @NonNull
    public final TextView resultText;

    /**
     * rootView is the third argument, not the first. dateText and resultText are both TextView, so
     * swapping them compiles silently.
     */
    public LayoutMatchRecordItemBinding(@NonNull TextView dateText, @NonNull TextView resultText, @NonNull ConstraintLayout rootView, @NonNull ShapeTextView statusText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.statusText = statusText;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }


    @NonNull
    public static LayoutMatchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_match_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchRecordItemBinding bind(@NonNull View rootView) {
        TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dateText);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: dateText");
        TextView resultText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.resultText);
        if (resultText == null) throw new NullPointerException("Missing required view with ID: resultText");
        ShapeTextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusText == null) throw new NullPointerException("Missing required view with ID: statusText");
        return new LayoutMatchRecordItemBinding(dateText, resultText, (ConstraintLayout) rootView, statusText);
    }
}
