package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Keeps the date, status and result views of one match-record row.
 */
public final class LayoutMatchRecordItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ShapeTextView statusText;
    @NonNull
    public final TextView resultText;

    /**
     * rootView is the third argument, not the first. dateText and resultText are both TextView, so
     * swapping them compiles silently.
     */
    public LayoutMatchRecordItemBinding(@NonNull TextView dateText, @NonNull TextView resultText, @NonNull ConstraintLayout rootView, @NonNull ShapeTextView statusText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.statusText = statusText;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
