/*
 * Satisfies the ViewBinding interface through getRoot alone, with no stored views or constructor
 * parameters.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOtherProductProV2Binding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
