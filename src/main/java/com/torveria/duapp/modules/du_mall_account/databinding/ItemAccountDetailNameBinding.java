/*
 * Holds a ConstraintLayout root and two TextViews for an item layout. It has no inflate or bind,
 * so a caller supplies the views; the constructor stores them and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAccountDetailNameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * The two TextView parameters share a type, so only their order decides which becomes first
     * and which second.
     */
    public ItemAccountDetailNameBinding(@NonNull ConstraintLayout rootLayout,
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
