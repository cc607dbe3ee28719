/*
 * Wraps a LinearLayout root as a ViewBinding. With no inflate or bind here, the caller supplies
 * the view, and getRoot returns it unchanged.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPayPickUpFreightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityPayPickUpFreightBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
