/*
 * A ViewBinding with no view fields, constructor or factory; its getRoot returns null instead of a
 * view.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DuCommonSearchBrandZoneBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }

}
