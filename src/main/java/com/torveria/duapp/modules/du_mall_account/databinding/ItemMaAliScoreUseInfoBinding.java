/*
 * Holds the views of a score-use info row: a ShapeConstraintLayout root, two DuImageLoaderView
 * images and three TextViews. The constructor stores each view once in a final field, and getRoot
 * hands back the root so callers can attach or measure the whole row. The class has no inflate or
 * bind step, so whoever constructs it must pass views it has already found, in the constructor's
 * order.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemMaAliScoreUseInfoBinding implements ViewBinding {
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

    public ItemMaAliScoreUseInfoBinding(@NonNull ShapeConstraintLayout rootView,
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
