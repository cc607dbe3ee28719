/*
 * Implements ViewBinding without any view fields, constructor, inflate method or bind method.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonOrderDetailLabelBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
