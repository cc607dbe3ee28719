package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCoUserServiceInfoViewBinding implements ViewBinding {

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The ScrollView is the root that getRoot returns, and contentLayout is stored as a separate
     * reference.
     */
    public DialogCoUserServiceInfoViewBinding(@NonNull ScrollView scrollView,
                                              @NonNull LinearLayout contentLayout) {
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }
}
