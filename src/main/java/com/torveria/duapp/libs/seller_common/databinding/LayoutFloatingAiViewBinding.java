/*
 * A ViewBinding with no bound views; getRoot returns null.
 */
package com.torveria.duapp.libs.seller_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFloatingAiViewBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
