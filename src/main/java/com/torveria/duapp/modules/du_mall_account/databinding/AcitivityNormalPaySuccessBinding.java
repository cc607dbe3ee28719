/*
 * Holds the three views of a layout whose root is a ConstraintLayout with two TextViews, and gives
 * the root to ViewBinding callers through getRoot. Nothing here looks views up, so a caller must
 * find each view and pass it to the constructor.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AcitivityNormalPaySuccessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public AcitivityNormalPaySuccessBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull TextView firstTextView,
                                            @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
