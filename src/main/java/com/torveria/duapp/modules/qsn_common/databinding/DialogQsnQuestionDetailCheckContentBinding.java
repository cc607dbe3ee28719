/*
 * View-binding type with no view fields and no bind or inflate factory. It only supplies the
 * getRoot method the interface requires.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogQsnQuestionDetailCheckContentBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
