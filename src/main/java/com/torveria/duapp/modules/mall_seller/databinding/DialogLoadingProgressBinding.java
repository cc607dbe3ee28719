/*
 * Implements ViewBinding through a single getRoot override; it holds no views and offers no
 * inflate or bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingProgressBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
