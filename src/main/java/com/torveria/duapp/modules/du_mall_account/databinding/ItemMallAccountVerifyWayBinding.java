/*
 * Holds a verify-way row with a ConstraintLayout root and one label TextView. The constructor
 * stores both and then copies the root into rootLayout, so rootView, rootLayout and getRoot all
 * give the same view. This class has no inflate or bind method.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMallAccountVerifyWayBinding implements ViewBinding {

    /** The name its callers read for rootView. */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    public ItemMallAccountVerifyWayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
        this.rootLayout = this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
