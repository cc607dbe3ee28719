/*
 * Holds a ConstraintLayout root and one TextView, reachable as filterText or tvContent. The class
 * has no inflate or bind method, so callers pass both views to the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBeingSellFilterHoverBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView filterText;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView tvContent;

    public DialogBeingSellFilterHoverBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull TextView filterText) {
        this.rootLayout = rootLayout;
        this.filterText = filterText;
        // Both names point at the same TextView, so text set through one shows through the other.
        this.tvContent = this.filterText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
