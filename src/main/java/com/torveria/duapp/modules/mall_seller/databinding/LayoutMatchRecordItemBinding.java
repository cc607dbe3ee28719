/*
 * Binds the children of layout_match_record_item to typed fields. The three-argument inflate
 * builds the tree, and bind finds tvTime, tvInfo and tvTag by id, throwing a NullPointerException
 * that names the first missing id, then casts the root to ConstraintLayout. The one-argument
 * inflate forwards with no parent.
 */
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

public final class LayoutMatchRecordItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTime;
    /**
     * A ShapeTextView rather than a plain TextView, so bind's typed lookup fails with
     * ClassCastException if tvTag holds another class.
     */
    @NonNull
    public final ShapeTextView tvTag;
    @NonNull
    public final TextView tvInfo;

    /**
     * rootView is the third argument, not the first. tvTime and tvInfo are both TextView, so
     * swapping them compiles silently.
     */
    public LayoutMatchRecordItemBinding(@NonNull TextView tvTime, @NonNull TextView tvInfo, @NonNull ConstraintLayout rootView, @NonNull ShapeTextView tvTag) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvTag = tvTag;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }


    @NonNull
    public static LayoutMatchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the layout params, but attachment is done by hand below so that bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_match_record_item, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, the root gets no layout params from its layout attributes.
     */
    @NonNull
    public static LayoutMatchRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchRecordItemBinding bind(@NonNull View rootView) {
        // Typed locals make the generic lookup cast on assignment, so a wrong widget class throws
        // before the null check runs.
        TextView tvTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTime);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: tvTime");
        TextView tvInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvInfo);
        if (tvInfo == null) throw new NullPointerException("Missing required view with ID: tvInfo");
        ShapeTextView tvTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTag);
        if (tvTag == null) throw new NullPointerException("Missing required view with ID: tvTag");
        // The arguments follow the constructor's order, with the root in third place.
        return new LayoutMatchRecordItemBinding(tvTime, tvInfo, (ConstraintLayout) rootView, tvTag);
    }
}
