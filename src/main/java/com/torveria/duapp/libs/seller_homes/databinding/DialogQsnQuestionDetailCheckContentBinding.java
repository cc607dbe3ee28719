/*
 * Declares the ViewBinding for the question-detail check content layout with no view fields or
 * bind; only getRoot is implemented.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogQsnQuestionDetailCheckContentBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
