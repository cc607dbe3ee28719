/*
 * A view binding that holds no view references; getRoot returns null, so there is no root view to
 * attach.
 */
package com.torveria.duapp.common.dialog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonEdittextBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }

}
