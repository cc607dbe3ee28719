package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and its child views. No inflate or bind is defined in this class, so
 * instances come only from the public constructor.
 */
public final class ActivityAliPasswordFreePaySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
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
                                                    @NonNull TextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.blankView = blankView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * Always returns rootLayout, the view a host must attach.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
