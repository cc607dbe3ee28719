package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with an account text and an unbind text. The fields are final and set
 * only by the constructor.
 */
public final class ActivityAlipayUnbindAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView unbindText;

    /**
     * Both TextViews share a type, so swapping them still compiles.
     */
    public ActivityAlipayUnbindAccountBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull TextView accountText,
                                              @NonNull TextView unbindText
    ) {
        this.rootLayout = rootLayout;
        this.accountText = accountText;
        this.unbindText = unbindText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
