/*
 * Binds the quick-bind bank header layout, a ShapeConstraintLayout root with four required
 * TextViews. inflate builds the layout and calls bind. bind looks up subtitleText, titleText,
 * tvBankNum and tvTitle by their own ids and passes them to the constructor. A missing child
 * throws at once with its name.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutQbBankHeaderBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView tvBankNum;
    /**
     * Found by the id tvTitle, separate from titleText below, which has the id titleText. The two
     * are different views.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The root comes first, then the four texts in bind's lookup order. All four texts share the
     * type TextView, so swapped arguments would still compile.
     */
    public LayoutQbBankHeaderBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull android.widget.TextView tvBankNum, @NonNull android.widget.TextView tvTitle) {
        this.tvBankNum = tvBankNum;
        this.tvTitle = tvTitle;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutQbBankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQbBankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, and addView attaches it on request. A true attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_qb_bank_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQbBankHeaderBinding bind(@NonNull View rootView) {
        // Checked in order subtitleText, titleText, tvBankNum, tvTitle. Example: if titleText and
        // tvTitle are both missing, only titleText is reported.
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.widget.TextView tvBankNum = ViewBindings.findChildViewById(rootView, R.id.tvBankNum);
        if (tvBankNum == null) throw new NullPointerException("Missing required view with ID: tvBankNum");
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
        return new LayoutQbBankHeaderBinding((ShapeConstraintLayout) rootView, subtitleText, titleText, tvBankNum, tvTitle);
    }
}
