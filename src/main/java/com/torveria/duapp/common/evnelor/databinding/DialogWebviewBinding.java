/*
 * View binding stub for a web view dialog; it binds no child views and inflates no layout.
 */
package com.torveria.duapp.common.evnelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWebviewBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
