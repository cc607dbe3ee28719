/*
 * getRoot is its only member and returns null; nothing is inflated or bound by this type.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCategoryFilterBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }

}
