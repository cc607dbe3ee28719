package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Same shape as the Ali score row: a root and five final children, fixed once the constructor
 * returns.
 */
public final class ItemMaWxOnlyScoreUseInfoBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView imageFirst;

    @NonNull
    public final DuImageLoaderView imageSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Arguments are positional. Swapping the two images or any two of the text views compiles but
     * wires each field to the other view.
     */
    public ItemMaWxOnlyScoreUseInfoBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull DuImageLoaderView imageFirst, @NonNull DuImageLoaderView imageSecond,
            @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
