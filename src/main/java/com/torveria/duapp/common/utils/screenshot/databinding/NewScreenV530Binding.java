/*
 * ViewBinding with no fields whose getRoot returns null, so it supplies no root view.
 */
package com.torveria.duapp.common.utils.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewScreenV530Binding implements ViewBinding {


    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
