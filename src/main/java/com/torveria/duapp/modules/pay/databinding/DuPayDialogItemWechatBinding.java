/*
 * Declares a ViewBinding with only getRoot; it has no view fields and no factory methods.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DuPayDialogItemWechatBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
