package com.torveria.duapp.common.dialog.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_privacy; PrivacyDialog finds the views and builds it.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView agreeTv;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final TextView disagreeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPrivacy;

    public DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
                                @NonNull ScrollView contentScroll, @NonNull TextView disagreeTv,
                                @NonNull TextView titleTv, @NonNull TextView tvContent,
                                @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.agreeTv = agreeTv;
        this.contentScroll = contentScroll;
        this.disagreeTv = disagreeTv;
        this.titleTv = titleTv;
        this.tvContent = tvContent;
        this.tvPrivacy = tvPrivacy;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
