/*
 * ViewBinding that keeps no view references; its getRoot returns null instead of a root view.
 */
package com.torveria.duapp.common.utils.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 社区截屏
 */
public final class ScreenCommunityBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
