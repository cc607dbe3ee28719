/*
 * ViewBinding with no fields; getRoot returns null, so nothing holds or inflates a view tree here.
 */
package com.torveria.duapp.common.utils.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 商品详情截屏
 */
public final class ProductDetailScreenV2Binding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
