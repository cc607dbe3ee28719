/*
 * Binding with no view fields; getRoot returns null, so it supplies no view to attach.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnViewCheckOpt3Binding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
