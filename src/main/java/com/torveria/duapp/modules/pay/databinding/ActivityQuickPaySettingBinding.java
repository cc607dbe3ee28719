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

/**
 * Holds a LinearLayout root, a divider and the setting RecyclerView. No adapter or layout manager
 * is set here.
 */
public final class ActivityQuickPaySettingBinding implements ViewBinding {
    @NonNull
    public final android.view.View recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView settingList;

    public ActivityQuickPaySettingBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull View dividerView,
                                          @NonNull RecyclerView settingList, @NonNull android.view.View recyclerView) {
        this.recyclerView = recyclerView;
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
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        RecyclerView settingList = ViewBindings.findChildViewById(rootView, R.id.settingList);
        if (settingList == null) throw new NullPointerException("Missing required view with ID: settingList");
        android.view.View recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        return new ActivityQuickPaySettingBinding((LinearLayout) rootView, dividerView, settingList, recyclerView);
    }
}
