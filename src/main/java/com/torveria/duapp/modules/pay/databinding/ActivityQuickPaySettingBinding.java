/*
 * Binds the activity_quick_pay_setting layout, whose root is a LinearLayout, to a divider view and
 * a RecyclerView of settings. inflate creates the tree, optionally attaches it and calls bind,
 * which requires both children.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityQuickPaySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * dividerView is filled from the view with id include, and settingList from id recyclerView;
     * the field names do not match those ids.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView settingList;

    /**
     * Stores the root and the two children without checks; bind is where their presence is
     * ensured.
     */
    public ActivityQuickPaySettingBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull View dividerView,
                                          @NonNull RecyclerView settingList) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.settingList = settingList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityQuickPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_quick_pay_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuickPaySettingBinding bind(@NonNull View rootView) {
        // The same views that QuickPaySettingActivity.createViewBinding finds.
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.include);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: include");
        RecyclerView settingList = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (settingList == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        return new ActivityQuickPaySettingBinding((LinearLayout) rootView, dividerView, settingList);
    }
}
