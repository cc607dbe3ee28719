/*
 * View-binding type with no view fields and no bind or inflate factory. It only supplies the
 * getRoot method the interface requires.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnViewCheckOpt3Binding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
