package com.torveria.duapp.modules.pay.databinding;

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
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView settingList;

    public ActivityQuickPaySettingBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull View dividerView,
                                          @NonNull RecyclerView settingList
    ) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.settingList = settingList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
