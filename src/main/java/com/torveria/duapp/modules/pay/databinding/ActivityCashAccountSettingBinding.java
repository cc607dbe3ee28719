package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

/**
 * The root here is the PlaceholderLayout itself, and getRoot returns it. The title and save
 * TextViews are held alongside it.
 */
public final class ActivityCashAccountSettingBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView saveText;

    public ActivityCashAccountSettingBinding(@NonNull PlaceholderLayout placeholderLayout,
                                             @NonNull TextView titleText,
                                             @NonNull TextView saveText
    ) {
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.placeholderLayout;
    }
}
