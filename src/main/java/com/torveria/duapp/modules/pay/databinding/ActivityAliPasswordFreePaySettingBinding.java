/*
 * Binds the activity_ali_password_free_pay_setting layout, rooted in a ConstraintLayout, to four
 * typed child references. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, and then pass the root to bind. bind looks up each child by id and throws on
 * the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

public final class ActivityAliPasswordFreePaySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The fields do not follow the ids. blankView holds the view with id include, titleText the
     * one with id tvSubTitle, statusText the one with id tvTitle, and actionText the one with id
     * tvUnSign.
     */
    @NonNull
    public final View blankView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;

    public ActivityAliPasswordFreePaySettingBinding(@NonNull ConstraintLayout rootLayout,
                                                    @NonNull View blankView,
                                                    @NonNull TextView titleText,
                                                    @NonNull TextView statusText,
                                                    @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.blankView = blankView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityAliPasswordFreePaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent before bind runs, so a missing child throws with the root
     * already inside parent. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityAliPasswordFreePaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ali_password_free_pay_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and stop at the first null, whose id name is written into the
     * message as fixed text. The final cast requires the layout root to be a ConstraintLayout.
     */
    @NonNull
    public static ActivityAliPasswordFreePaySettingBinding bind(@NonNull View rootView) {
        // The same views that AliPasswordFreePaySettingActivity.createViewBinding finds.
        View blankView = ViewBindings.findChildViewById(rootView, R.id.include);
        if (blankView == null) throw new NullPointerException("Missing required view with ID: include");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: tvSubTitle");
        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (statusText == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        TextView actionText = ViewBindings.findChildViewById(rootView, R.id.tvUnSign);
        if (actionText == null) throw new NullPointerException("Missing required view with ID: tvUnSign");
        return new ActivityAliPasswordFreePaySettingBinding((ConstraintLayout) rootView, blankView, titleText, statusText, actionText);
    }
}
