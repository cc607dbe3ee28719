/*
 * Holds the views of a freight-detail layout: a ConstraintLayout root with a divider, a
 * LinearLayout container, a label, a value text and a FontText detail. The class offers only its
 * constructor for creating instances, and getRoot returns the stored root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class ViewPayableFreightDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvFreightLabel;
    @NonNull
    public final FontText tvFreightDetail;
    @NonNull
    public final TextView tvFreightValue;

    /**
     * Arguments are positional and do not follow the field declaration order. tvFreightLabel and
     * tvFreightValue are both TextView, so passing them in swapped order still compiles but binds
     * the label and value the wrong way round.
     */
    public ViewPayableFreightDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull LinearLayout container,
                                            @NonNull TextView tvFreightLabel, @NonNull TextView tvFreightValue, @NonNull FontText tvFreightDetail) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.container = container;
        this.tvFreightLabel = tvFreightLabel;
        this.tvFreightValue = tvFreightValue;
        this.tvFreightDetail = tvFreightDetail;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
