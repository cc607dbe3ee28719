/*
 * ViewBinding without fields whose getRoot hands back null rather than any root view.
 */
package com.torveria.duapp.common.utils.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenCommunityBlackBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
