/*
 * Holds the views of a merchant category selection screen: a LinearLayout root, two text views and
 * a confirm button.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectMerchantCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final Button confirmButton;

    /**
     * The first parameter, typed Button, is stored as confirmButton. rootLayout comes second and
     * is what getRoot returns, so callers must pass arguments in exactly this order.
     */
    public ActivitySelectMerchantCategoryBinding(@NonNull Button rootView,
                                                  @NonNull LinearLayout rootLayout, @NonNull TextView firstTextView,
                                                  @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.confirmButton = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
