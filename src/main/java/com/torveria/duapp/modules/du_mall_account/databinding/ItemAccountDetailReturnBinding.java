/*
 * Implements ViewBinding with no fields and no factory method. getRoot returns null, so no view is
 * reachable through it.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAccountDetailReturnBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
